/*
 * Checks that two counter options in general settings change what the counters tab does, driving
 * the app through CounterScreen. Each test logs in, flips one option with toggle, then acts on the
 * tab. toggle opens the side menu, Settings and General settings as screens stacked on the main
 * one, and closes them innermost first with closed, so each screen underneath is restarted and
 * resumed before the next back press.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.closed;
import static com.evdazo.ebloc.ro.CounterScreen.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import com.evdazo.ebloc.ro.ui.counter.CountersSaveCache;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** General settings' counter options (scan button, excess-consumption warning) change what the counters tab does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterSettingsTest {
    @Test
    public void ownerTurnsTheScanButtonOn() {
        Activity main = CounterScreen.open("proprietar@example.com", "proprietar123");
        // The scan card starts hidden for this user, so the assertion after the toggle shows the
        // option is what makes it appear.
        assertFalse(CounterScreen.page().findViewById(R.id.barcode_read_cv).isShown());
        toggle(main, R.id.contoare_scan_rl, R.id.contoare_scan_cb, true);
        assertTrue(CounterScreen.page().findViewById(R.id.barcode_read_cv).isShown());
    }

    @Test
    public void withTheWarningOffAnImprobableIndexIsSavedWithoutAQuestion() {
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        // The option is turned off before the index is typed and saved, so the save below runs
        // with the warning already off.
        toggle(main, R.id.contoare_exagerat_rl, R.id.contoare_exagerat_cb, false);
        CounterScreen.type("Apă rece", "150");
        CounterScreen.save("Apă rece");
        assertNull(CounterScreen.message());
        assertEquals("Indexul 150 a fost salvat.", CounterScreen.toast(main));
        // Waits until the save cache reports -1 for this counter id before switching months, so
        // leaving the month does not race the save.
        CounterScreen.waitUntil(() -> CountersSaveCache.getInstance().getCachedValueForCounterId("1_101_1") == -1);
        // Going to the other month and back makes the tab read that month's indexes again, so the
        // values checked come from what was saved: 150,000 − 125,250 = 24,750 consumption.
        CounterScreen.month("Februarie 2025");
        CounterScreen.month("Martie 2025");
        assertEquals(Arrays.asList("125,250", "150,000", "24,750"), CounterScreen.shown("Apă rece"));
    }

    /** Side menu, Settings, General settings: taps the option's line, sees its box change, and goes back twice. */
    private static void toggle(Activity main, int line, int box, boolean checked) {
        Activity settings = opened(() -> {
            main.findViewById(R.id.hamburger_menu_Iv).performClick();
            main.findViewById(R.id.side_Panel_item_Settings_Rl).performClick();
        });
        Activity general = opened(settings, () -> settings.findViewById(R.id.general_settings_rl).performClick());
        // The box must start opposite to the wanted state, so the single tap on the line below is
        // what flips it.
        assertEquals(!checked, ((CheckBox) general.findViewById(box)).isChecked());
        general.findViewById(line).performClick();
        assertEquals(checked, ((CheckBox) general.findViewById(box)).isChecked());
        general.findViewById(R.id.back_icon_iv).performClick();
        // The general screen closes onto Settings first; Settings then closes onto the main screen
        // through the one-argument closed.
        closed(general, settings);
        settings.findViewById(R.id.back_icon_iv).performClick();
        closed(settings);
    }
}
