/*
 * Drives the Counters tab as a signed-in user and checks which typed indexes reach the server and
 * which are stopped by a dialog. Each test types into a meter row, saves, reads the toast or
 * dialog, then switches to February and back to March so the rows reload and show what was stored.
 * A row reads back as previous index, current index and difference.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.answer;
import static com.evdazo.ebloc.ro.CounterScreen.message;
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
        // An administrator sees the scan button and the owner's name after the apartment number;
        // the owner test's list has neither.
        assertEquals(Arrays.asList("Martie 2025", "Sc. A", "Ap. 1 - Ionescu Maria", "Scanează codul de bare", "Apă rece", "Apă caldă"),
                AppRun.texts(CounterScreen.page()));
        // March starts with no current cold-water index, so the current and difference cells are
        // empty.
        assertEquals(Arrays.asList("125,250", "", ""), shown("Apă rece"));

        type("Apă rece", "131,4");
        // Opening the other meter's row saves the cold-water index already typed; the toast shows
        // 131,4 with three decimals.
        tapHeader("Apă caldă");
        assertEquals("Indexul 131,400 a fost salvat.", toast(main));
        type("Apă caldă", "67,05");
        CounterScreen.pass(3000);
        save("Apă caldă");
        assertEquals("Indexul 67,050 a fost salvat.", toast(main));
        // Waits until the save cache returns -1 for hot water, so the send is done before the
        // month reloads. The lock-sync test reads 47000 there while a refused index is kept.
        CounterScreen.waitUntil(() -> CountersSaveCache.getInstance().getCachedValueForCounterId("1_101_2") == -1);

        month("Februarie 2025");
        // February is the month before: 125,250 − 120,500 = 4,750.
        assertEquals(Arrays.asList("120,500", "125,250", "4,750"), shown("Apă rece"));
        month("Martie 2025");
        // After the reload, 131,400 − 125,250 = 6,150, from the index typed as 131,4.
        assertEquals(Arrays.asList("125,250", "131,400", "6,150"), shown("Apă rece"));
        assertEquals(Arrays.asList("64,100", "67,050", "2,950"), shown("Apă caldă"));
    }

    @Test
    public void eachWrongIndexShowsItsMessageAndNothingIsSaved() {
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        String before = shown("Apă rece").get(1);

        // The values go through each check in turn: 300 is over the limit, 10 is under it, 120 is
        // below the previous 125,250, 150 is an improbable jump, and the last one is empty.
        // answer(true) closes an error; answer(false) declines a confirmation.
        type("Apă rece", "300");
        save("Apă rece");
        assertEquals(main.getString(R.string.save_on_invalid_counter_maxim), message());
        answer(true);
        type("Apă rece", "10");
        save("Apă rece");
        assertEquals(main.getString(R.string.save_on_invalid_counter_minim), message());
        answer(true);
        type("Apă rece", "120");
        save("Apă rece");
        assertEquals(main.getString(R.string.confirm_negative_counter_value), message());
        answer(false);
        type("Apă rece", "150");
        save("Apă rece");
        assertEquals(main.getString(R.string.save_on_improbable_counter) + " 150 ?", message());
        answer(false);
        type("Apă rece", "");
        save("Apă rece");
        assertEquals(main.getString(R.string.confirm_empty_counter_value), message());
        answer(false);

        CounterScreen.pick(R.id.apartment_rl, "Ap. 2 - Popa Andrei");
        type("Apă rece", "305");
        save("Apă rece");
        assertEquals(main.getString(R.string.counters_error_image_required), message());
        answer(false);

        month("Februarie 2025");
        month("Martie 2025");
        CounterScreen.pick(R.id.apartment_rl, "Ap. 1 - Ionescu Maria");
        // Nothing typed above was stored: after the reload, the current index equals the one read
        // at the start.
        assertEquals(before, shown("Apă rece").get(1));
    }

    @Test
    public void ownerMayNotLowerAnIndexAndMaySaveAMeterWithoutIndex() {
        Activity main = CounterScreen.open("proprietar@example.com", "proprietar123");
        assertEquals(Arrays.asList("Martie 2025", "Sc. A", "Ap. 1", "Apă rece", "Apă caldă"),
                AppRun.texts(CounterScreen.page()));
        type("Apă rece", "120");
        save("Apă rece");
        assertEquals(main.getString(R.string.save_on_invalid_counter_negativ), message());
        answer(true);

        type("Apă caldă", "66");
        save("Apă caldă");
        CounterScreen.waitUntil(() -> CountersSaveCache.getInstance().getCachedValueForCounterId("1_101_2") == -1);
        CounterScreen.pass(3000);
        type("Apă caldă", "");
        save("Apă caldă");
        assertEquals(main.getString(R.string.confirm_empty_counter_value), message());
        answer(true);
        // Confirming an empty index saves it as empty, so after the reload hot water has no
        // current index in place of 66.
        assertEquals(main.getString(R.string.index_salvat_vid), toast(main));
        CounterScreen.waitUntil(() -> CountersSaveCache.getInstance().getCachedValueForCounterId("1_101_2") == -1);

        month("Februarie 2025");
        month("Martie 2025");
        assertEquals(Arrays.asList("64,100", "", ""), shown("Apă caldă"));
    }
}
