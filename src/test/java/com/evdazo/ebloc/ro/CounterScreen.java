package com.evdazo.ebloc.ro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.base.views.IosDialog;
import com.evdazo.ebloc.ro.ui.counter.CounterData;
import com.evdazo.ebloc.ro.ui.counter.CounterFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** What a person does and sees on the counters tab (CounterFragment), for the Counter* tests. */
final class CounterScreen {
    private static Activity main;

    private CounterScreen() {
    }

    /**
     * Logs in, taps Counters in the bottom menu and waits for the tab's answer from the server. The tests of a class
     * share the app's singletons, so a login left by an earlier test is ended first.
     */
    static Activity open(String user, String password) {
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        main = AppRun.logIn(user, password);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        main.findViewById(R.id.bottom_counters_Rl).performClick();
        TextView title = main.findViewById(R.id.toolbar_title_tv);
        waitUntil(() -> main.getString(R.string.counter).equals(title.getText().toString()) && page() != null
                && (list().getChildCount() > 0 || page().findViewById(R.id.missing_counters_cv).isShown())
                && !CounterFragment.getInstance().isLocalLoading());
        return main;
    }

    /** Lets time pass on the main looper (delayed posts, toasts) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        AppRun.waitFor(condition, 50, () -> "timed out");
    }

    static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The counters tab of the main screen shown now. */
    static View page() {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CounterFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    static ListView list() {
        return page().findViewById(R.id.counters_list_lv);
    }

    /** The list row of the counter with this title (Apă rece, Apă caldă...), scrolled into view. */
    static View row(String title) {
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((CounterData) list.getAdapter().getItem(i)).getCounterTypeTitle())) {
                if (i < list.getFirstVisiblePosition() || i > list.getLastVisiblePosition()) {
                    list.setSelection(i);
                    pass(100);
                }
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row " + title + " in " + AppRun.texts(page()));
    }

    /** Taps the row's header: opens it (saving the row open before) or closes it (saving it). */
    static void tapHeader(String title) {
        row(title).findViewById(R.id.header_ll).performClick();
        pass(100);
    }

    /** Opens the row if closed and types the new index in its field. */
    static void type(String title, String index) {
        if (!row(title).findViewById(R.id.dropdown_section_cl).isShown()) {
            tapHeader(title);
        }
        EditText field = row(title).findViewById(R.id.index_current_et);
        field.requestFocus();
        field.setText(index);
        pass(100);
    }

    static void save(String title) {
        row(title).findViewById(R.id.save_bt).performClick();
        pass(100);
    }

    /** Opens the row and reads what it shows: previous index, current index, consumption. */
    static List<String> shown(String title) {
        if (!row(title).findViewById(R.id.dropdown_section_cl).isShown()) {
            tapHeader(title);
        }
        View row = row(title);
        List<String> out = new ArrayList<>();
        for (int id : new int[] {R.id.index_precedent_et, R.id.index_current_et, R.id.consum_et}) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The message of the message box on screen, or null. */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof IosDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(R.id.dialog_message_tv)).getText().toString() : null;
    }

    /** Presses the box's button: the positive one (Da / OK) or the negative one (Nu). */
    static void answer(boolean positive) {
        ShadowDialog.getLatestDialog().findViewById(positive ? R.id.positive_rl : R.id.negative_rl).performClick();
        pass(100);
    }

    static String toast(Activity main) {
        TextView toast = main.findViewById(R.id.custom_toast_tv);
        return toast.isShown() ? toast.getText().toString() : null;
    }

    /** Opens the month (or apartment) sheet and taps the line with this text. */
    static void pick(int selectorId, String line) {
        page().findViewById(selectorId).performClick();
        pass(100);
        RecyclerView lines = ShadowDialog.getLatestDialog()
                .findViewById(selectorId == R.id.month_rl ? R.id.month_rv : R.id.apartment_rv);
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (AppRun.texts(lines.getChildAt(i)).contains(line)) {
                View item = lines.getChildAt(i);
                (selectorId == R.id.month_rl ? item.findViewById(R.id.item_month_rl) : item).performClick();
                pass(100);
                return;
            }
        }
        throw new AssertionError("no line " + line + " in " + AppRun.texts(lines));
    }

    /**
     * Taps what opens another screen, as Android does it: the screen underneath (the main screen) pauses, the new one
     * starts, then the one underneath stops. Returns the new screen.
     */
    static Activity opened(Runnable tap) {
        return opened(main, tap);
    }

    static Activity opened(Activity under, Runnable tap) {
        tap.run();
        waitUntil(() -> next() != null);
        controller(under).pause();
        Activity opened = AppRun.follow();
        controller(under).stop();
        return opened;
    }

    /** The next screen the app started; the system's permission screen is left out (the tests answer it). */
    private static Intent next() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.peekNextStartedActivity();
    }

    /**
     * A screen the main screen opened (for a result) has finished: it pauses, the main screen restarts and gets its
     * result, resumes, and the finished screen goes. Returns the screen the result opened, if any.
     */
    static Activity closed(Activity finished) {
        return closed(finished, main);
    }

    static Activity closed(Activity finished, Activity under) {
        waitUntil(finished::isFinishing);
        controller(finished).pause();
        controller(under).restart();
        shadowOf(under).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        controller(under).resume();
        controller(finished).stop().destroy();
        pass(100);
        return next() != null ? opened(under, () -> { }) : null;
    }

    static ActivityController<?> controller(Activity activity) {
        return ReflectionHelpers.getField(Shadow.extract(activity), "controller");
    }

    /** Picks a month in the month sheet and waits for the server's indexes of that month. */
    static void month(String label) {
        pick(R.id.month_rl, label);
        waitUntil(() -> label.equals(((TextView) page().findViewById(R.id.month_tv)).getText().toString())
                && list().getChildCount() > 0);
    }

}
