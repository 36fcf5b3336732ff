/*
 * Drives the users page of Home as the administrator, in three steps. First it checks the add
 * form's refusals. Then it adds a user to a second apartment and deletes that user. Last, it
 * checks that a third apartment refuses any add. Each screen is reached by a tap from the one
 * before and left by its back icon, so screens are opened and closed in stack order. The form's
 * messages are read through send, which fills the form, taps add, reads the box and answers it
 * before the next check.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.homeView;
import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.evdazo.ebloc.ro.ui.home.users.AddUserActivity;
import com.evdazo.ebloc.ro.ui.home.users.UsersActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeUsersTest {
    @Test
    public void adminAddsAndRemovesAnApartmentUserAfterEachCheckAndStatus() {
        Activity main = HomeRun.logInHome("admin@example.com", "admin123");

        UsersActivity firstUsers = (UsersActivity) HomeRun.tapHome(R.id.users_cv);
        // Names are read only after loading stops; read earlier, the list could still be empty and
        // the containsAll check would fail.
        AppRun.waitFor(() -> !firstUsers.isLocalLoading());
        // The assertion's message is the list of names found, so a failure shows what the list
        // held.
        assertTrue(names(firstUsers).toString(), names(firstUsers).containsAll(List.of("Ionescu Maria", "proprietar@example.com")));

        firstUsers.findViewById(R.id.add_user_btn).performClick();
        AddUserActivity checks = (AddUserActivity) AppRun.follow();
        // The five checks run on one form, in this order: missing e-mail, malformed e-mail, a
        // blank name (a single space counts as blank), a user the apartment already has, and an
        // e-mail answered with the e-mail error.
        assertEquals(checks.getString(R.string.users_add_require_no_email_error), send(checks, "", "Vecin Nou"));
        assertEquals(checks.getString(R.string.users_add_require_email_invalid), send(checks, "vecin@", "Vecin Nou"));
        assertEquals(checks.getString(R.string.users_add_require_no_username), send(checks, "vecin@example.com", " "));
        assertEquals(checks.getString(R.string.users_add_error_exists), send(checks, "proprietar@example.com", "Ionescu Maria"));
        assertEquals(checks.getString(R.string.users_add_error_email), send(checks, "blocat@example.com", "Marin Dan"));
        checks.findViewById(R.id.back_icon_iv).performClick();
        HomeRun.destroyFinished(checks);
        HomeRun.returnTo(firstUsers);
        firstUsers.findViewById(R.id.back_icon_iv).performClick();
        HomeRun.returnTo(main);

        // The rest acts on the second apartment, which stays chosen after the add and the delete.
        HomeRun.pickApartment("Ap. 2 - Popa Andrei");
        UsersActivity users = (UsersActivity) HomeRun.tapHome(R.id.users_cv);
        AppRun.waitFor(() -> !users.isLocalLoading());
        users.findViewById(R.id.add_user_btn).performClick();
        AddUserActivity add = (AddUserActivity) AppRun.follow();
        // Tapping title_rl opens a list of titles; idle lets it show before pick looks for the
        // entry, and the label then shows the chosen title.
        add.findViewById(R.id.title_rl).performClick();
        AppRun.idle();
        HomeRun.pick(add.getString(R.string.title_user_dna));
        assertEquals(add.getString(R.string.title_user_dna), text(add.findViewById(R.id.title_tv)));
        fill(add, "vecin@example.com", "Vecin Nou");
        add.findViewById(R.id.add_user_btn).performClick();
        // A successful add closes the form, so waiting for isFinishing is the sign that the add
        // went through.
        AppRun.waitFor(add::isFinishing);
        HomeRun.returnTo(users);
        // The list and the Home counter update later, hence the waits; a count of 2 means Home has
        // reloaded the chosen apartment's users after the add.
        AppRun.waitFor(() -> names(users).contains("Vecin Nou"));
        AppRun.waitFor(() -> text(homeView(R.id.users_tv)).equals("Utilizatori: 2"));
        assertEquals("Ap. 2 - Popa Andrei", text(homeView(R.id.apartment_tv)));

        // Tapping the row opens a sheet whose texts include the user's e-mail; delete then asks
        // for confirmation with a message naming that e-mail, and answering yes goes on with the
        // removal.
        HomeRun.tapText(users.findViewById(R.id.users_rv), "Vecin Nou");
        assertTrue(HomeRun.dialogTexts().contains("vecin@example.com"));
        HomeRun.sheet().findViewById(R.id.delete_user_bt).performClick();
        AppRun.idle();
        assertTrue(HomeRun.message().contains("vecin@example.com"));
        HomeRun.answer(true);
        // The wait also needs loading to stop, so the two checks below read the reloaded list: the
        // other user of this apartment stays, and the first apartment's owner is not listed.
        AppRun.waitFor(() -> !users.isLocalLoading() && !names(users).contains("Vecin Nou"));
        assertTrue(names(users).contains("Marin Dan"));
        assertFalse(names(users).contains("Ionescu Maria"));

        users.findViewById(R.id.back_icon_iv).performClick();
        HomeRun.returnTo(main);
        // Back on Home the counter falls to 1 after the delete; the wait also needs Home to stop
        // loading before another apartment is picked.
        AppRun.waitFor(() -> text(homeView(R.id.users_tv)).equals("Utilizatori: 1") && !HomeRun.home().isLocalLoading());
        assertEquals("Ap. 2 - Popa Andrei", text(homeView(R.id.apartment_tv)));
        HomeRun.pickApartment("Ap. 3 - Exemplu Service SRL");
        UsersActivity locked = (UsersActivity) HomeRun.tapHome(R.id.users_cv);
        AppRun.waitFor(() -> !locked.isLocalLoading());
        locked.findViewById(R.id.add_user_btn).performClick();
        AddUserActivity addLocked = (AddUserActivity) AppRun.follow();
        // On the third apartment even a well-formed add is refused with users_add_error_old, read
        // through the same send helper.
        assertEquals(add.getString(R.string.users_add_error_old), send(addLocked, "vecin@example.com", "Vecin Nou"));
    }

    /**
     * Collects the texts of the users list's rows; it runs again on each call, so it can serve as
     * a wait condition.
     */
    private static List<String> names(Activity users) {
        return HomeRun.texts(users.findViewById(R.id.users_rv));
    }

    /**
     * Only sets the two fields; callers tap add themselves.
     */
    private static void fill(Activity add, String email, String name) {
        ((EditText) add.findViewById(R.id.email_tiet)).setText(email);
        ((EditText) add.findViewById(R.id.username_text)).setText(name);
    }

    /** Fills the form, taps add and returns the box's message (after a server answer if one is asked). */
    private static String send(AddUserActivity add, String email, String name) {
        fill(add, email, name);
        add.findViewById(R.id.add_user_btn).performClick();
        String message = HomeRun.waitForMessage();
        // The box is answered before returning, so the next check on the same form does not find
        // this message.
        HomeRun.answer(true);
        return message;
    }
}
