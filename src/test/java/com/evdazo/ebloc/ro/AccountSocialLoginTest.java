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
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Google and Facebook sign-in are outside services: the login screen starts their sign-in intents, and the test answers
 * them with the account the service would return (Google and Facebook ids of stubs/server/data.json). Facebook's Graph
 * server, which the app asks for the account's e-mail and name, is played too.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSocialLoginTest {
    @After
    public void close() {
        MainScreenTest.closeScreens();
    }

    /** Taps the Google card and answers the sign-in intent with the account of that id and address. */
    private static Activity googleSignIn(String id, String email) {
        Activity login = AppRun.launch();
        assertTrue(login.findViewById(R.id.facebook_login_cv).isShown());
        login.findViewById(R.id.google_login_cv).performClick();
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(signIn);

        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email,
                "Maria Ionescu", "Maria", "Ionescu", null, Long.MAX_VALUE / 2000, id, new HashSet<>());
        Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, answer);
        return login;
    }

    @Test
    public void googleSignInLogsInTheAccountWithThatGoogleId() {
        googleSignIn("google-ionescu-1", "proprietar@example.com");
        assertTrue(AppRun.waitForActivity() instanceof MainActivity);
        assertEquals(2, AuthRepository.getInstance().getIdUser());
    }

    @Test
    public void googleSignInOfANewAddressCreatesTheAccountAndSaysSo() {
        Activity login = googleSignIn("google-nou-1", "nou@example.com");
        AppRun.waitFor(() -> AppRun.dialogMessage() != null);
        assertEquals(login.getString(R.string.account_created, "nou@example.com"), AppRun.dialogMessage());
        AppRun.pressDialog(true);
        assertTrue(AppRun.waitForActivity() instanceof MainActivity);
    }

    /**
     * Facebook's Graph server as far as the log-in asks it: /me answers the account. The sandbox has no network, so
     * any other https address stays unreachable. (Set once: each test class runs in its own JVM.)
     */
    private static void playGraph(String me) {
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws UnknownHostException {
                if (!url.getHost().startsWith("graph.") || !url.getPath().endsWith("/me")) {
                    throw new UnknownHostException(url.getHost());
                }
                return new HttpURLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }

                    @Override
                    public int getResponseCode() {
                        return HTTP_OK;
                    }

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(me.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        });
    }

    @Test
    public void facebookLogInLogsInTheAccountWithThatFacebookId() throws Exception {
        playGraph("{\"id\":\"facebook-contabil-7\",\"name\":\"Elena Stoica\",\"email\":\"contabil@example.com\"}");
        Activity login = AppRun.launch();
        login.findViewById(R.id.facebook_login_cv).performClick();
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", signIn.getComponent().getClassName());

        // Facebook's answer: a token of the account for the request the app sent
        Object request = signIn.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("token-contabil", FacebookSdk.getApplicationId(), "facebook-contabil-7",
                Collections.singleton("email"), null, null, AccessTokenSource.WEB_VIEW, new Date(Long.MAX_VALUE / 2), null, null);
        Method result = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult",
                request.getClass(), AccessToken.class);
        result.setAccessible(true);
        Intent answer = new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) result.invoke(null, request, token));
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, answer);
        assertTrue(AppRun.waitForActivity() instanceof MainActivity);
        assertEquals(7, AuthRepository.getInstance().getIdUser());
    }
}
