/*
 * Tests the notifications screen, whose checkboxes sit behind a loading overlay. open waits until
 * loading_fl is hidden, and each row click is followed by waiting for that row's progress bar to
 * hide. Reopening after close checks that both flipped values come back when the screen loads
 * again.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import com.evdazo.ebloc.ro.ui.settings.notitications.NotificationsActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings > notifications: the e-mail and app flags shown from the server and toggled there. */
@RunWith(RobolectricTestRunner.class)
public class SettingsNotificationsTest {
    @After
    public void close() {
        new AccountSettingsTest().close();
    }

    private static Activity open() {
        Activity a = AccountSettingsTest.openSetting("proprietar@example.com", "proprietar123", R.id.notifications_container);
        assertTrue(a instanceof NotificationsActivity);
        // The checkbox states are only read once the loading overlay stops showing.
        AppRun.waitFor(() -> a.findViewById(R.id.loading_fl).getVisibility() != View.VISIBLE);
        return a;
    }

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    @Test
    public void theEmailAndAppFlagsAreToggledAndReadBackAfterReopening() {
        Activity a = open();
        boolean email = checked(a, R.id.email_intretinere_cb);
        boolean app = checked(a, R.id.app_intretinere_cb);
        a.findViewById(R.id.email_intretinere_rl).performClick();
        // The second row is clicked only after the first row's progress bar hides, so the toggles
        // go one at a time.
        AppRun.waitFor(() -> a.findViewById(R.id.email_intretinere_pb).getVisibility() != View.VISIBLE);
        a.findViewById(R.id.app_intretinere_rl).performClick();
        AppRun.waitFor(() -> a.findViewById(R.id.app_intretinere_pb).getVisibility() != View.VISIBLE);
        // MainScreenTest.later(500) gives the toggles a further half second before the email box
        // is read.
        MainScreenTest.later(500);
        assertEquals(!email, checked(a, R.id.email_intretinere_cb));

        close();
        Activity again = open();
        assertEquals(!email, checked(again, R.id.email_intretinere_cb));
        assertEquals(!app, checked(again, R.id.app_intretinere_cb));
    }
}
