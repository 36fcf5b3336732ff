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
        MainScreenTest.closeScreens();
    }

    /** Opens a link with nobody logged in and returns the screen that shows once the server has validated it. */
    private static Activity open(String query) {
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        AppRun.installProviders();
        Activity screen = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/app?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName()));
        AppRun.waitFor(() -> !AuthRepository.getInstance().getDeepLinkValidationResult().getResult().isEmpty()
                || ShadowDialog.getLatestDialog() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainScreenTest.later(1000);
        Activity next = AppRun.follow();
        return next != null ? next : screen;
    }

    @Test
    public void anExpiredLinkShowsItsMessageOnTheLoginScreen() {
        Activity a = open("page=7&login_user_id=2&stamp=e5e5e5e5&gen=1600000000&key=k7old");
        AppRun.waitFor(() -> AppRun.dialogMessage() != null);
        assertEquals(a.getString(R.string.reset_pass_expired), AppRun.dialogMessage());
    }
}
