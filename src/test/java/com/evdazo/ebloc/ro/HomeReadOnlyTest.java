/*
 * Logs in as the read-only account and tries one write on each home screen: declaring persons,
 * sending an email, deleting and adding a user, and sending map feedback. Each attempt must end in
 * the refusal message for that screen. After each section, close finishes the open screens top
 * first and brings the main screen back, so the next home card is tapped from a clean main screen.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import com.evdazo.ebloc.ro.ui.home.email.EmailActivity;
import com.evdazo.ebloc.ro.ui.home.maps.MapsActivity;
import com.evdazo.ebloc.ro.ui.home.persons.PersonsActivity;
import com.evdazo.ebloc.ro.ui.home.users.AddUserActivity;
import com.evdazo.ebloc.ro.ui.home.users.UsersActivity;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A read-only account (the association's censor) sees the home screens, and every write it tries shows its message. */
@RunWith(RobolectricTestRunner.class)
public class HomeReadOnlyTest {
    @Test
    public void readOnlyAccountIsRefusedEachWriteWithItsMessage() {
        Activity main = HomeRun.logInHome("cenzor@example.com", "cenzor123");

        PersonsActivity persons = (PersonsActivity) HomeRun.tapHome(R.id.persons_cv);
        AppRun.waitFor(() -> !persons.isLocalLoading());
        persons.findViewById(R.id.modifica_btn).performClick();
        Activity modify = AppRun.follow();
        ((EditText) modify.findViewById(R.id.current_pers_et)).setText("2");
        // A count of 2 passes the form's own checks, so the refusal comes from the account's
        // rights.
        modify.findViewById(R.id.modifica_btn).performClick();
        assertEquals(main.getString(R.string.persons_error_nr_pers_readonly), answered());
        // close finishes modify and resumes persons, then finishes persons and resumes main, which
        // is left running.
        close(modify, persons, main);

        EmailActivity email = (EmailActivity) HomeRun.tapHome(R.id.email_cv);
        AppRun.waitFor(() -> !email.isLocalLoading());
        ((EditText) email.findViewById(R.id.subject_cet)).setText("Verificare");
        email.findViewById(R.id.send_btn).performClick();
        AppRun.idle();
        // The box that shows first on send is answered yes; only after that comes the refusal.
        HomeRun.answer(true);
        assertEquals(main.getString(R.string.user_not_allowed_to_send_email), answered());
        close(email, main);

        UsersActivity users = (UsersActivity) HomeRun.tapHome(R.id.users_cv);
        AppRun.waitFor(() -> !users.isLocalLoading());
        HomeRun.tapText(users.findViewById(R.id.users_rv), "Ionescu Maria");
        // Tapping the user's row opens a bottom sheet. Its delete button shows a box that is
        // confirmed before the refusal.
        HomeRun.sheet().findViewById(R.id.delete_user_bt).performClick();
        AppRun.idle();
        HomeRun.answer(true);
        assertEquals(main.getString(R.string.users_add_error_read_only), answered());
        users.findViewById(R.id.add_user_btn).performClick();
        AddUserActivity add = (AddUserActivity) AppRun.follow();
        ((EditText) add.findViewById(R.id.email_tiet)).setText("vecin@example.com");
        ((EditText) add.findViewById(R.id.username_text)).setText("Vecin Nou");
        add.findViewById(R.id.add_user_btn).performClick();
        // Adding a user is refused with the same message as deleting one.
        assertEquals(main.getString(R.string.users_add_error_read_only), answered());
        close(add, users, main);

        MapsActivity maps = (MapsActivity) HomeRun.tapHome(R.id.map_cv);
        HomeMapStandIn map = new HomeMapStandIn();
        maps.onMapReady(map.map);
        // The map takes the same path as in HomeMapTest: wait for the markers, zoom to 17 over the
        // first one, tap it and open feedback.
        AppRun.waitFor(() -> map.markers.size() == 2 && !maps.isLocalLoading());
        map.userMovesTo(new LatLng(44.4268, 26.1025), 17);
        map.tap(map.markers.get(0));
        AppRun.waitFor(() -> !maps.isLocalLoading());
        maps.findViewById(R.id.feedback_btn).performClick();
        AppRun.idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.content_et)).setText("Terminalul nu funcționează.");
        feedback.findViewById(R.id.send_tv).performClick();
        // The feedback text is valid, so the message refuses it for lack of rights.
        assertEquals(main.getString(R.string.maps_feedback_no_rights), answered());
    }

    /** Waits for the box, reads it and presses OK. */
    private static String answered() {
        // waitForMessage polls until a box shows; answering OK then clears it for the next step.
        String message = HomeRun.waitForMessage();
        HomeRun.answer(true);
        return message;
    }

    /** Leaves the screens (top first) as the back key does, each returning to the one under it, down to the main screen. */
    private static void close(Activity... screens) {
        // The last screen is only resumed, never finished. With three screens, i = 0 closes the
        // first and resumes the second, and i = 1 closes the second and resumes the third.
        for (int i = 0; i < screens.length - 1; i++) {
            screens[i].finish();
            HomeRun.destroyFinished(screens[i]);
            HomeRun.returnTo(screens[i + 1]);
        }
    }
}
