package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import java.util.HashSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Google sign-in is an outside service: the login screen starts its sign-in intent, and the test answers it with the
 * account the service would return (the owner's Google id of stubs/server/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSocialLoginTest {
    @After
    public void close() {
        MainScreenTest.closeScreens();
    }

    @Test
    public void googleSignInLogsInTheAccountWithThatGoogleId() {
        Activity login = AppRun.launch();
        assertTrue(login.findViewById(R.id.facebook_login_cv).isShown());
        login.findViewById(R.id.google_login_cv).performClick();
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(signIn);

        GoogleSignInAccount account = GoogleSignInAccount.zaa("google-ionescu-1", null, "proprietar@example.com",
                "Maria Ionescu", "Maria", "Ionescu", null, Long.MAX_VALUE / 2000, "google-ionescu-1", new HashSet<>());
        Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, answer);
        assertTrue(AppRun.waitForActivity() instanceof MainActivity);
        assertEquals(2, AuthRepository.getInstance().getIdUser());
    }
}
