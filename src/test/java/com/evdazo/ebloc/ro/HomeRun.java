package com.evdazo.ebloc.ro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evdazo.ebloc.ro.ui.base.views.IosDialog;
import com.evdazo.ebloc.ro.ui.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the Home tests do as a person would on the home tab: log in, tap, read boxes and sheets. */
final class HomeRun {
    private HomeRun() {
    }

    /** Logs in and waits until the home tab shows the server's data for its apartment. */
    static Activity logInHome(String user, String password) {
        Activity main = AppRun.logIn(user, password);
        AppRun.waitFor(() -> home() != null && home().getView() != null
                && home().getView().findViewById(R.id.home_content_rl).getVisibility() == View.VISIBLE
                && text(home().getView().findViewById(R.id.payment_value_tv)).length() > 0);
        return main;
    }

    static HomeFragment home() {
        return HomeFragment.getInstance();
    }

    static View homeView(int id) {
        return home().getView().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a view of the home tab and follows the screen it opens, if any. */
    static Activity tapHome(int id) {
        homeView(id).performClick();
        AppRun.idle();
        return AppRun.follow();
    }

    /** The message of the box on screen (IosDialog), or null when none shows. */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof IosDialog) || !dialog.isShowing()) {
            return null;
        }
        return text(dialog.findViewById(R.id.dialog_message_tv));
    }

    /** Waits for a box and returns its message. */
    static String waitForMessage() {
        AppRun.waitFor(() -> message() != null);
        return message();
    }

    /** Presses the box's positive (yes / OK) or negative (no) button. */
    static void answer(boolean positive) {
        ShadowDialog.getLatestDialog().findViewById(positive ? R.id.positive_rl : R.id.negative_rl).performClick();
        AppRun.idle();
    }

    /** The bottom sheet on screen. */
    static BottomSheetDialog sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof BottomSheetDialog && dialog.isShowing() ? (BottomSheetDialog) dialog : null;
    }

    /** Taps the row of the shown sheet (or dialog) whose text is the given one. */
    static void pick(String rowText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapText(dialog.getWindow().getDecorView(), rowText);
    }

    /** Taps the shown view with this text: the nearest view around it that answers taps. */
    static void tapText(View root, String wanted) {
        View found = AppRun.find(root, wanted);
        if (found == null) {
            throw new AssertionError("no \"" + wanted + "\" in " + texts(root));
        }
        View target = found;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        AppRun.idle();
    }

    /** The shown texts under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown texts of the sheet or dialog on screen. */
    static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Switches the main screen to another association through the toolbar's switch icon and waits for its home data. */
    static void switchAssociation(Activity main, String name, String firstApartment) {
        main.findViewById(R.id.switch_association_ic).performClick();
        Activity search = AppRun.follow();
        tapText(search.getWindow().getDecorView(), name);
        AppRun.waitFor(() -> text(homeView(R.id.apartment_tv)).equals(firstApartment) && !home().isLocalLoading());
    }

    /** Picks an apartment in the home tab's apartment sheet and waits for its home data. */
    static void pickApartment(String name) {
        homeView(R.id.apartment_cv).performClick();
        AppRun.idle();
        pick(name);
        AppRun.waitFor(() -> text(homeView(R.id.apartment_tv)).equals(name) && !home().isLocalLoading());
    }

    /** Brings a screen back to the front after the one it started has closed, as Android does (pause, then resume). */
    static void returnTo(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "test"));
        AppRun.idle();
    }

    /** Destroys a screen that has finished, as Android does once it leaves the screen (pause, stop, destroy). */
    static void destroyFinished(Activity activity) {
        if (!activity.isFinishing()) {
            throw new AssertionError(activity + " has not finished");
        }
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "test"));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performDestroy");
        AppRun.idle();
    }

    /** Clears the record of started activities (intents to other programs the test has looked at). */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }
}
