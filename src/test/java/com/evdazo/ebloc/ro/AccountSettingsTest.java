/*
 * Robolectric tests for the account screen reached from Settings: changing the password, the names
 * and title, and the e-mail, resetting the password, and deleting the account. openSetting logs
 * in, opens Settings from the side menu, taps a row and records both screens, so the @After method
 * can log out and destroy them. box waits for a message dialog, returns its text and closes it,
 * and type fills a text field. Each test first triggers the screen's own checks, then the server's
 * refusals, then a success, and checks the result again through a new log-in. The @After method is
 * also called in the middle of tests to start a new session.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.settings.SettingsActivity;
import com.evdazo.ebloc.ro.ui.settings.changePassword.ChangePasswordActivity;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings > account (ChangePasswordActivity): password, names and title, e-mail, reset, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Holds every screen openSetting opened, the Settings screen followed by the row's screen; it
     * is static because the helpers are static.
     */
    private static final List<Activity> OPEN = new ArrayList<>();

    /** The tests of a class share the repositories: screens left open would still take their answers. */
    @After
    public void close() {
        // Logging out first means that the next log-in, in this test or in the next one, starts
        // from a logged-out state.
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        for (Activity a : OPEN) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        }
        OPEN.clear();
        MainScreenTest.closeScreens();
    }

    /** Logs in, opens Settings from the side menu and the settings row with the given id. */
    static Activity openSetting(String user, String password, int row) {
        Activity main = MainScreenTest.logIn(user, password);
        main.findViewById(R.id.side_Panel_item_Settings_Rl).performClick();
        MainScreenTest.later(300);
        Activity settings = AppRun.follow();
        assertTrue(settings instanceof SettingsActivity);
        // The row id chooses the settings entry; every test here passes change_password_container,
        // which opens the account screen.
        settings.findViewById(row).performClick();
        Activity screen = AppRun.follow();
        // The Settings screen is kept as well as the row's screen, because it is still open
        // beneath it.
        OPEN.add(settings);
        OPEN.add(screen);
        return screen;
    }

    static String box() {
        // The third condition waits for a dialog that has the message view, so a dialog without
        // it, such as the password prompt of the e-mail change, is not mistaken for the answer.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_tv) != null);
        String message = AppRun.dialogMessage();
        AppRun.pressDialog(true);
        return message;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void passwordChangeRefusesEmptyMismatchAndWrongOldThenOnlyTheNewOneLogsIn() {
        Activity a = openSetting("casier@example.com", "casier123", R.id.change_password_container);
        assertTrue(a instanceof ChangePasswordActivity);
        TextInputLayout oldPassword = a.findViewById(R.id.old_password);
        TextInputLayout confirm = a.findViewById(R.id.password_confirm);
        // With every field empty, the error goes to the new password, so the empty old password
        // does not stop the two local checks that come first.
        a.findViewById(R.id.change_password_btn).performClick();
        assertEquals(a.getString(R.string.change_password_no_new_password), String.valueOf(((TextInputLayout) a.findViewById(R.id.new_password)).getError()));
        type(a, R.id.new_password_text, "casierNou1");
        type(a, R.id.password_confirm_text, "casierNou2");
        // Different new and confirmation values put the error on the confirmation field.
        a.findViewById(R.id.change_password_btn).performClick();
        assertEquals(a.getString(R.string.change_password_no_confirmation), String.valueOf(confirm.getError()));
        type(a, R.id.old_password_text, "gresit");
        type(a, R.id.password_confirm_text, "casierNou1");
        a.findViewById(R.id.change_password_btn).performClick();
        // A wrong old password is only known once the server answers, so the error is waited for
        // and not read at once.
        AppRun.waitFor(() -> oldPassword.getError() != null);
        assertEquals(a.getString(R.string.old_password_wrong), oldPassword.getError().toString());

        type(a, R.id.old_password_text, "casier123");
        type(a, R.id.new_password_text, "casierNou1");
        type(a, R.id.password_confirm_text, "casierNou1");
        a.findViewById(R.id.change_password_btn).performClick();
        // All three fields are retyped, and the correct old password leads to the success box.
        assertEquals(a.getString(R.string.change_password_succesfull), box());

        // Called directly to log out and destroy the screens, so the log-in below starts a new
        // session.
        close();
        Activity login = AppRun.launch();
        type(login, R.id.username_text, "casier@example.com");
        type(login, R.id.password_text, "casier123");
        login.findViewById(R.id.login_cv).performClick();
        TextInputLayout password = login.findViewById(R.id.password);
        AppRun.waitFor(() -> password.getError() != null);
        // The old password is now refused with password_wrong.
        assertEquals(login.getString(R.string.password_wrong), password.getError().toString());
        MainScreenTest.closeScreens();
        // Only the new password reaches the main screen.
        assertTrue(AppRun.logIn("casier@example.com", "casierNou1") instanceof com.evdazo.ebloc.ro.ui.mainScreen.MainActivity);
    }

    @Test
    public void namesAndTitleAreSavedAndTheEmailChangeChecksItsAddressAndPassword() {
        Activity a = openSetting("admin@example.com", "admin123", R.id.change_password_container);
        TextInputLayout name = a.findViewById(R.id.username);
        // A name of one space is refused like an empty one.
        type(a, R.id.username_text, " ");
        a.findViewById(R.id.save_names_btn).performClick();
        assertEquals(a.getString(R.string.change_username_no_name), String.valueOf(name.getError()));
        type(a, R.id.username_text, "Popescu-Nou");
        type(a, R.id.middle_name_text, "Ion");
        a.findViewById(R.id.save_names_btn).performClick();
        // Names are saved with their own button, separately from the e-mail and the password.
        assertEquals(a.getString(R.string.change_names_succesfull), box());

        // e-mail: the same address and an invalid one are refused before the password box
        type(a, R.id.new_email_tiet, "admin@example.com");
        a.findViewById(R.id.ch_email_btn).performClick();
        // Entering the current address again is refused before any password is asked for.
        assertEquals(a.getString(R.string.change_email_same), box());
        type(a, R.id.new_email_tiet, "admin@nou");
        a.findViewById(R.id.ch_email_btn).performClick();
        // An address the screen considers malformed is refused the same way.
        assertEquals(a.getString(R.string.change_email_input_error), box());
        // the account has rights on whole associations: it can't be deleted
        a.findViewById(R.id.delete_account_btn).performClick();
        // The first press confirms the delete question, and box then reads the server's refusal
        // for this account.
        AppRun.pressDialog(true);
        assertEquals(a.getString(R.string.delete_account_acces_error), box());

        // the saved names come back with the next log-in
        close();
        // After logging out, the reopened screen shows the saved names, and its title is still
        // title_user_dl, since this test does not change it.
        Activity again = openSetting("admin@example.com", "admin123", R.id.change_password_container);
        assertEquals("Popescu-Nou", ((TextView) again.findViewById(R.id.username_text)).getText().toString());
        assertEquals("Ion", ((TextView) again.findViewById(R.id.middle_name_text)).getText().toString());
        assertEquals(again.getString(R.string.title_user_dl), ((TextView) again.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void theEmailChangeAsksForThePasswordSendsAResetAndMergesWithAnExistingAccount() {
        Activity a = openSetting("plata@example.com", "plata123", R.id.change_password_container);
        type(a, R.id.new_email_tiet, "plata.noua@example.com");
        a.findViewById(R.id.ch_email_btn).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The prompt's text contains the current address and the requested one, in that order.
        assertEquals(a.getString(R.string.change_email_insert_pass_info, "plata@example.com", "plata.noua@example.com"),
                ((TextView) ask.findViewById(R.id.confirm_pass_tv)).getText().toString());
        ask.findViewById(R.id.send_tv).performClick();
        // Sending with an empty password gives a message box and makes no change.
        assertEquals(a.getString(R.string.change_email_no_password_error), box());
        ((EditText) ask.findViewById(R.id.password_text)).setText("gresit");
        ask.findViewById(R.id.send_tv).performClick();
        // A wrong password is refused with its own message.
        assertEquals(a.getString(R.string.change_email_wrong_password_error), box());
        // the box's "forgot password" sends a reset link to the current address
        a.findViewById(R.id.ch_email_btn).performClick();
        // The prompt is opened again for its forgot-password link, and the reset message names the
        // current address.
        ShadowDialog.getLatestDialog().findViewById(R.id.forgot_password_tv).performClick();
        assertTrue(box().contains("plata@example.com"));

        a.findViewById(R.id.ch_email_btn).performClick();
        ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password_text)).setText("plata123");
        ask.findViewById(R.id.send_tv).performClick();
        // With the right password the change succeeds, and the shown current address becomes the
        // new one.
        assertEquals(a.getString(R.string.change_email_result_ok), box());
        assertEquals("plata.noua@example.com", ((TextView) a.findViewById(R.id.old_email_tiet)).getText().toString());

        // an address another account has: the two become one and the app asks to log in again
        close();
        // A new session logs in with the changed address and the unchanged password.
        a = openSetting("plata.noua@example.com", "plata123", R.id.change_password_container);
        type(a, R.id.new_email_tiet, "contabil@example.com");
        a.findViewById(R.id.ch_email_btn).performClick();
        ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.password_text)).setText("plata123");
        ask.findViewById(R.id.send_tv).performClick();
        // Choosing an address another account already uses gives the merge message and then the
        // login screen.
        assertEquals(a.getString(R.string.change_email_result_merge), box());
        assertTrue(AppRun.waitForActivity() instanceof LoginActivity);
    }

    @Test
    public void deletingTheAccountLogsOutAndItCannotLogInAgain() {
        Activity a = openSetting("proprietar@example.com", "proprietar123", R.id.change_password_container);
        a.findViewById(R.id.delete_account_btn).performClick();
        // Deleting asks for confirmation first; pressing the positive button confirms it.
        assertEquals(a.getString(R.string.delete_account_confirm), AppRun.dialogMessage());
        AppRun.pressDialog(true);
        assertEquals(a.getString(R.string.delete_account_success_msg), box());
        assertTrue(AppRun.waitForActivity() instanceof LoginActivity);
        // After a successful delete the repository reports no logged-in user.
        assertTrue(!AuthRepository.getInstance().getLoggedStatus());

        MainScreenTest.closeScreens();
        Activity login = AppRun.launch();
        type(login, R.id.username_text, "proprietar@example.com");
        type(login, R.id.password_text, "proprietar123");
        login.findViewById(R.id.login_cv).performClick();
        TextInputLayout user = login.findViewById(R.id.username);
        AppRun.waitFor(() -> user.getError() != null);
        // Logging in again puts an error on the address field rather than the password field: the
        // address no longer belongs to any account.
        assertEquals(login.getString(R.string.user_email_wrong), user.getError().toString());
    }
}
