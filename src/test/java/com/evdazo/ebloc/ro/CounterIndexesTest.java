package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.month;
import static com.evdazo.ebloc.ro.CounterScreen.save;
import static com.evdazo.ebloc.ro.CounterScreen.shown;
import static com.evdazo.ebloc.ro.CounterScreen.tapHeader;
import static com.evdazo.ebloc.ro.CounterScreen.toast;
import static com.evdazo.ebloc.ro.CounterScreen.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.evdazo.ebloc.ro.ui.counter.CountersSaveCache;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Counters tab: submitting meter indexes (AppContoareGetIndexLuni, AppContoareGetIndex, AppContoareSetIndexes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterIndexesTest {
    @Test
    public void indexesTypedForTwoMetersAreSavedAndShownOnTheNextLoad() {
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        assertEquals(Arrays.asList("Martie 2025", "Sc. A", "Ap. 1 - Ionescu Maria", "Scanează codul de bare", "Apă rece", "Apă caldă"),
                CounterScreen.texts(CounterScreen.page()));
        assertEquals(Arrays.asList("125,250", "", ""), shown("Apă rece"));

        type("Apă rece", "131,4");
        tapHeader("Apă caldă");
        assertEquals("Indexul 131,400 a fost salvat.", toast(main));
        type("Apă caldă", "67,05");
        CounterScreen.pass(3000);
        save("Apă caldă");
        assertEquals("Indexul 67,050 a fost salvat.", toast(main));
        CounterScreen.waitUntil(() -> CountersSaveCache.getInstance().getCachedValueForCounterId("1_101_2") == -1);

        month("Februarie 2025");
        assertEquals(Arrays.asList("120,500", "125,250", "4,750"), shown("Apă rece"));
        month("Martie 2025");
        assertEquals(Arrays.asList("125,250", "131,400", "6,150"), shown("Apă rece"));
        assertEquals(Arrays.asList("64,100", "67,050", "2,950"), shown("Apă caldă"));
    }
}
