/*
 * Lets an owner declare the number of persons living in the apartment. The list first shows one
 * declaration, and tapping its month gives a lock message. The modify screen opens on the next
 * month and refuses, in turn, a count without the confirmation box, an empty count and 11. A count
 * of 3 is then accepted, and the list gains the new month above the old one.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.evdazo.ebloc.ro.ui.home.persons.ModifyPersonsActivity;
import com.evdazo.ebloc.ro.ui.home.persons.PersonsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePersonsTest {
    @Test
    public void ownerDeclaresPersonsForTheOpenMonthAfterEachCheck() {
        HomeRun.logInHome("proprietar@example.com", "proprietar123");

        Activity persons = HomeRun.tapHome(R.id.persons_cv);
        assertTrue(persons instanceof PersonsActivity);
        // The declarations load from the server, so the texts are read only once loading ends.
        AppRun.waitFor(() -> !((PersonsActivity) persons).isLocalLoading());
        assertEquals("2", text(persons.findViewById(R.id.nr_pers_tv)));
        assertEquals(List.of("Începând cu luna", "Februarie 2025", "2 Persoane"), HomeRun.texts(persons.findViewById(R.id.declaratii_rv)));

        HomeRun.tapText(persons.findViewById(R.id.declaratii_rv), "Februarie 2025");
        assertEquals(persons.getString(R.string.persons_error_lock), HomeRun.message());
        HomeRun.answer(true);

        persons.findViewById(R.id.modifica_btn).performClick();
        Activity modify = AppRun.follow();
        assertTrue(modify instanceof ModifyPersonsActivity);
        // The modify screen offers the month after the last declaration: March after February.
        assertEquals("Martie 2025", text(modify.findViewById(R.id.month_tv)));
        EditText count = modify.findViewById(R.id.current_pers_et);

        count.setText("3");
        assertEquals(modify.getString(R.string.persons_number_no_check), send(modify));
        // The box ticked here stays ticked for the empty and too-large checks that follow.
        modify.findViewById(R.id.checkbox_rl).performClick();
        count.setText("");
        assertEquals(modify.getString(R.string.persons_error_nr_pers_empty_value), send(modify));
        count.setText("11");
        assertEquals(modify.getString(R.string.persons_error_nr_pers_wrong_value), send(modify));

        count.setText("3");
        modify.findViewById(R.id.modifica_btn).performClick();
        AppRun.waitFor(modify::isFinishing);
        // Six texts means two rows of three ("Începând cu luna", month, count), so this waits
        // until the new declaration has joined the list.
        AppRun.waitFor(() -> HomeRun.texts(persons.findViewById(R.id.declaratii_rv)).size() == 6);
        assertEquals(List.of("Începând cu luna", "Martie 2025", "3 Persoane", "Începând cu luna", "Februarie 2025", "2 Persoane"), HomeRun.texts(persons.findViewById(R.id.declaratii_rv)));
    }

    /**
     * Presses the modify button, reads the message box and dismisses it with OK.
     */
    private static String send(Activity modify) {
        modify.findViewById(R.id.modifica_btn).performClick();
        AppRun.idle();
        String message = HomeRun.message();
        HomeRun.answer(true);
        return message;
    }
}
