/*
 * Checks that once the session is ended on the server from outside the app, opening the activity
 * log again sends the app back to the login screen.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLogRulesTest {
    @Test
    public void aSessionEndedElsewhereTakesTheLogBackToTheLoginScreen() throws Exception {
        Activity[] main = new Activity[1];
        ActivityLogTest.openLog(main);
        // Leaves the log first, so that the click on the Log item below reopens it and makes it
        // ask the server again.
        main[0].findViewById(R.id.side_Panel_item_home_Rl).performClick();
        // Ends the session through the server's logout call with the session id the app holds, as
        // another device would.
        ActivityLogTest.server("AppLogout.php?debug=0&session_id=" + AuthRepository.getInstance().getSessionId());

        main[0].findViewById(R.id.side_Panel_item_Log_Rl).performClick();
        assertTrue(AppRun.waitForActivity() instanceof LoginActivity);
    }
}
