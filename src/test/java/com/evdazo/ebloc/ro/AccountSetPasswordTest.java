/*
 * Robolectric tests for the set-password link of an e-mail. open logs out, then starts
 * StartActivity with a browsable VIEW intent whose query is the link's parameters. It waits until
 * one of four signs shows that the validation has answered, and returns the screen that follows,
 * or the start screen itself when nothing new was started. The first test takes a valid link
 * through recreation, the field checks and a successful save, then logs in with the new password.
 * The second test expects an expired link to end in a message box.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.StartActivity;
import com.evdazo.ebloc.ro.ui.login.SetPasswordActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The set-password link of an e-mail (page 7, links of stubs/server/data.json for the owner). */
@RunWith(RobolectricTestRunner.class)
public class AccountSetPasswordTest {
    @After
    public void close() {
        // No screen is recorded here; the log-in the first test leaves behind is cleared by open's
        // own log-out when the next link is opened.
        MainScreenTest.closeScreens();
    }

    /** Opens a link with nobody logged in and returns the screen that shows once the server has validated it. */
    private static Activity open(String query) {
        // The repositories are shared by the tests, so a log-in left from earlier is cleared
        // before the link is opened.
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        AppRun.installProviders();
        // The class name targets StartActivity directly, and the BROWSABLE category makes the
        // intent look like one coming from a link.
        Activity screen = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/app?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName()));
        // the validation may already have answered and opened its screen while the start settled
        AppRun.waitFor(() -> screen instanceof SetPasswordActivity || !AuthRepository.getInstance().getDeepLinkValidationResult().getResult().isEmpty()
                || ShadowDialog.getLatestDialog() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainScreenTest.later(1000);
        Activity next = AppRun.follow();
        // When follow finds no newly started screen, the start screen is returned, either because
        // it is already SetPasswordActivity or because it is showing the message itself.
        return next != null ? next : screen;
    }

    @Test
    public void linkOpensSetPasswordWhichRefusesEmptyAndMismatchThenLogsInWithTheNewPassword() {
        // Page 7 for user id 2, together with the link's stamp, gen and key values.
        Activity opened = open("page=7&login_user_id=2&stamp=a1b2c3d4&gen=1740823200&key=k7set");
        assertTrue(opened instanceof SetPasswordActivity);
        // turned: the screen is created again and still holds the link
        Activity a = AppRun.recreate(opened);
        assertEquals("proprietar@example.com", ((TextView) a.findViewById(R.id.set_password_email_text)).getText().toString());
        TextInputLayout newPassword = a.findViewById(R.id.set_password_new_password);
        TextInputLayout confirm = a.findViewById(R.id.set_password_password_confirm);

        a.findViewById(R.id.set_password_btn).performClick();
        // String.valueOf turns a null error into the text "null", so a missing error fails as a
        // mismatch instead of throwing.
        assertEquals(a.getString(R.string.change_password_no_new_password), String.valueOf(newPassword.getError()));
        ((EditText) a.findViewById(R.id.set_password_new_password_text)).setText("parolaNoua1");
        ((EditText) a.findViewById(R.id.set_password_password_confirm_text)).setText("parolanoua1");
        a.findViewById(R.id.set_password_btn).performClick();
        // The new-password error is cleared once that field is filled, and the passwords that
        // differ only in case are refused, so the comparison is case-sensitive.
        assertNull(newPassword.getError());
        assertEquals(a.getString(R.string.change_password_no_confirmation), String.valueOf(confirm.getError()));

        ((EditText) a.findViewById(R.id.set_password_password_confirm_text)).setText("parolaNoua1");
        a.findViewById(R.id.set_password_btn).performClick();
        // Matching passwords save and lead to the main screen logged in as user 2, the id the link
        // carried.
        assertTrue(AppRun.waitForActivity() instanceof MainActivity);
        assertEquals(2, AuthRepository.getInstance().getIdUser());

        // the new password logs in
        AuthRepository.getInstance().logOut();
        // The screens of the first session are closed before logIn, so the new password is tested
        // from a fresh start.
        MainScreenTest.closeScreens();
        assertTrue(AppRun.logIn("proprietar@example.com", "parolaNoua1") instanceof MainActivity);
    }

    @Test
    public void anExpiredLinkShowsItsMessageOnTheLoginScreen() {
        // This link differs in its stamp, gen and key values and is expected to be refused as
        // expired.
        Activity a = open("page=7&login_user_id=2&stamp=e5e5e5e5&gen=1600000000&key=k7old");
        AppRun.waitFor(() -> AppRun.dialogMessage() != null);
        // The expected text is read from the returned screen, since open may return the start
        // screen when it shows the box itself.
        assertEquals(a.getString(R.string.reset_pass_expired), AppRun.dialogMessage());
    }
}
