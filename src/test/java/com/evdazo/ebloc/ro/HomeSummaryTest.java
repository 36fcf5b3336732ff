package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.homeView;
import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeSummaryTest {
    @Test
    public void apartmentSheetFillsTheCardsAndTheCardsOpenTheirTabs() {
        Activity main = HomeRun.logInHome("admin@example.com", "admin123");
        assertEquals("Ap. 1 - Ionescu Maria", text(homeView(R.id.apartment_tv)));
        assertEquals("370,50", text(homeView(R.id.payment_value_tv)));
        assertEquals("Februarie 2025", text(homeView(R.id.month_text)));
        assertEquals("15 Martie 2025", text(homeView(R.id.due_date_value_tv)));
        assertEquals("2 Persoane", text(homeView(R.id.persons_tv)));
        assertEquals("Utilizatori: 1", text(homeView(R.id.users_tv)));
        assertEquals("Fonduri: 2", text(homeView(R.id.solduri_tv)));
        assertEquals(Arrays.asList("Încălzire", "Apă rece", "Salarii"), HomeRun.texts(homeView(R.id.legend_area_view)));

        homeView(R.id.apartment_cv).performClick();
        AppRun.idle();
        HomeRun.pick("Ap. 2 - Popa Andrei");
        AppRun.waitFor(() -> text(homeView(R.id.payment_value_tv)).equals("495,00"));
        assertEquals("3 Persoane", text(homeView(R.id.persons_tv)));
        AppRun.waitFor(() -> !HomeRun.home().isLocalLoading());

        homeView(R.id.payment_cv).performClick();
        AppRun.idle();
        assertEquals(main.getString(R.string.payment), text(main.findViewById(R.id.toolbar_title_tv)));
        homeView(R.id.solduri_cv).performClick();
        AppRun.idle();
        assertEquals(main.getString(R.string.solduri), text(main.findViewById(R.id.toolbar_title_tv)));
    }
}
