package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.month;
import static com.evdazo.ebloc.ro.CounterScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import com.evdazo.ebloc.ro.ui.counter.CountersSaveCache;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A meter whose readings the server is synchronising (its data: lock_sync 1) answers lock_sync: the app keeps the
 * unsent index and sends it again. Its own class, as the app keeps retrying for as long as the test JVM runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterLockSyncTest {
    @Test
    public void indexRefusedWhileSyncingIsKeptAndSentAgain() {
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        CounterScreen.pick(R.id.apartment_rl, "Ap. 3 - Exemplu Service SRL");
        CounterScreen.type("Apă rece", "47");
        CounterScreen.save("Apă rece");
        assertEquals("Indexul 47 a fost salvat.", CounterScreen.toast(main));
        CounterScreen.pass(4000);
        assertNull(CounterScreen.message());

        month("Februarie 2025");
        month("Martie 2025");
        CounterScreen.pick(R.id.apartment_rl, "Ap. 3 - Exemplu Service SRL");
        assertEquals(Arrays.asList("45,000", "47,000", "2,000"), shown("Apă rece"));
        assertEquals(47000, CountersSaveCache.getInstance().getCachedValueForCounterId("1_103_1"));
    }
}
