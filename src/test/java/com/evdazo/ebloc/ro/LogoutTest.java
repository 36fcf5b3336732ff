/*
 * Checks that Exit asks first and, once confirmed, opens the login screen and ends the session on
 * the server. The session id is read while logged in. appGetInfo then queries the server directly
 * with that id, before and after, so the server's state is checked without going through the app.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    /** What the server answers AppGetInfo for a session, read as another client would. */
    static String appGetInfo(String sessionId) throws Exception {
        // The server's base URL comes from the app.server.url system property, which the test run
        // must set.
        URL url = new URL(System.getProperty("app.server.url") + "/ajax/AppGetInfo.php?debug=0&session_id=" + sessionId);
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void exitAsksThenLogsOutAndEndsTheSession() throws Exception {
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        // Waiting for the tabs makes sure login has finished, so the session id read next is that
        // of this login.
        LoginTest.tabs(main);
        String session = AuthRepository.getInstance().getSessionId();
        assertTrue(appGetInfo(session).contains("\"result\":\"ok\""));

        main.findViewById(R.id.side_Panel_item_Exit_Rl).performClick();
        assertEquals(main.getString(R.string.confirm_logout), AppRun.dialogMessage());
        AppRun.pressDialog(true);

        assertTrue(AppRun.waitForActivity() instanceof LoginActivity);
        AppRun.waitFor(() -> {
            try {
                // The server answers nologin once the session has ended, which can happen after
                // the login screen shows, hence the wait. A failed read is rethrown unchecked
                // because the lambda cannot throw a checked exception.
                return appGetInfo(session).contains("nologin");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
