/*
 * Exercises the general settings screen through AccountSettingsTest.openSetting. One test flips
 * two options by clicking their rows, then closes and reopens the screen to see both stored
 * inverted. The other shows that a different account gets a message box instead of turning the
 * excess warning off.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import com.evdazo.ebloc.ro.ui.settings.general.GeneralSettingsActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings > general: the excess-consumption warning and the scan button options. */
@RunWith(RobolectricTestRunner.class)
public class SettingsGeneralTest {
    @After
    public void close() {
        new AccountSettingsTest().close();
    }

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    @Test
    public void bothOptionsAreToggledAndKeptForTheNextVisit() {
        Activity a = AccountSettingsTest.openSetting("proprietar@example.com", "proprietar123", R.id.general_settings_rl);
        assertTrue(a instanceof GeneralSettingsActivity);
        // The starting states are read, not assumed, so the test holds whichever values earlier
        // runs left stored.
        boolean excess = checked(a, R.id.contoare_exagerat_cb);
        boolean scan = checked(a, R.id.contoare_scan_cb);
        a.findViewById(R.id.contoare_exagerat_rl).performClick();
        a.findViewById(R.id.contoare_scan_rl).performClick();
        close();

        Activity again = AccountSettingsTest.openSetting("proprietar@example.com", "proprietar123", R.id.general_settings_rl);
        assertEquals(!excess, checked(again, R.id.contoare_exagerat_cb));
        assertEquals(!scan, checked(again, R.id.contoare_scan_cb));
    }

    @Test
    public void aSpecialClientCannotTurnTheExcessWarningOff() {
        Activity a = AccountSettingsTest.openSetting("casier@example.com", "casier123", R.id.general_settings_rl);
        // Brings the warning to checked first, so the click below is an attempt to switch it off.
        if (!checked(a, R.id.contoare_exagerat_cb)) {
            a.findViewById(R.id.contoare_exagerat_rl).performClick();
        }
        a.findViewById(R.id.contoare_exagerat_rl).performClick();
        // AccountSettingsTest.box supplies the text of the box shown, and the checkbox must still
        // be checked afterwards.
        assertEquals(a.getString(R.string.no_deactivate_option), AccountSettingsTest.box());
        assertTrue(checked(a, R.id.contoare_exagerat_cb));
    }
}
