/*
 * Logs in as the administrator, finishes the screen that opens and launches the app again,
 * expecting the kept login to open the main screen instead of the login screen.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertTrue;

import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StayLoggedInTest {
    @Test
    public void startingAgainGoesStraightToTheMainScreen() {
        AppRun.logIn("admin@example.com", "admin123").finish();
        assertTrue(AppRun.launch() instanceof MainActivity);
    }
}
