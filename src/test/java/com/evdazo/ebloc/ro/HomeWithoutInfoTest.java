/*
 * Logs in as the cashier and checks the apartment Home shows and the association name in the main
 * screen's header, before and after switching to the second association.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.homeView;
import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user without the Info page (the cashier: Home and receipts) keeps Home and the association's titles. */
@RunWith(RobolectricTestRunner.class)
public class HomeWithoutInfoTest {
    @Test
    public void homeAndTitlesShowTheChosenAssociation() {
        Activity main = HomeRun.logInHome("casier@example.com", "casier123");
        // Right after login Home shows the first apartment.
        assertEquals("Ap. 1 - Ionescu Maria", text(homeView(R.id.apartment_tv)));
        assertEquals("Asociația de Proprietari Bloc M5", text(main.findViewById(R.id.owners_association_Tv)));

        // The switch names both the association and the apartment of it that Home is expected to
        // show afterwards.
        HomeRun.switchAssociation(main, "Asociația de Proprietari Turnului 3", "Ap. 7 - Tudor Ion");
        assertEquals("Asociația de Proprietari Turnului 3", text(main.findViewById(R.id.owners_association_Tv)));
        assertEquals("Asociația de Proprietari Turnului 3", text(main.findViewById(R.id.association_Tv)));
    }
}
