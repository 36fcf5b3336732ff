package com.evdazo.ebloc.ro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.ui.base.views.IosDialog;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the payment tests share: the activity stack as Android keeps it (a screen goes to the background while the
 * one it started is open, and gets that one's result back), the WebView's part of the bank pages, and dialogs.
 */
public final class PayRun {
    private PayRun() {
    }

    /** A WebView that remembers what the screen posted (Robolectric's loads nothing). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    /** Runs the main looper, moving the clock on, until the condition holds (network answers come on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        AppRun.waitFor(condition, 100, () -> "timed out");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lets time pass on the main looper (animations, delayed posts) and answers arrive. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> controller(Activity activity) {
        return (ActivityController<Activity>) ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** The oldest intent the app started that no one has taken yet, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the screen starts an activity and returns its intent (the request its result answers). */
    public static Intent request() {
        waitFor(() -> started() != null);
        return started();
    }

    /** Opens the activity the screen started, the screen going to the background as on a device. */
    public static Activity open(Activity parent) {
        waitFor(() -> started() != null);
        controller(parent).pause().stop();
        return AppRun.follow();
    }

    /** The child has finished: its result goes back to the screen that started it, which comes to the front again. */
    public static void back(Activity parent, Intent request, Activity child) {
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " is still open");
        }
        controller(child).pause().stop().destroy();
        if (request != null) {
            shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        controller(parent).restart().resume();
        settle();
    }

    static WebView webView(Activity activity) {
        return activity.findViewById(R.id.the_web_view);
    }

    /**
     * The WebView's part of the bank pages: posts what the screen posted to the replacement server, which records the
     * payment and redirects to its end page; that end page is handed to the screen's WebViewClient.
     */
    public static String postAndFinish(Activity payScreen) throws Exception {
        PostingWebView web = (PostingWebView) Shadow.extract(webView(payScreen));
        HttpURLConnection c = (HttpURLConnection) new URL(web.postedUrl).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(web.postedData);
        }
        String location = c.getHeaderField("Location");
        c.getResponseCode();
        c.disconnect();
        String end = System.getProperty("app.server.url") + location;
        finishPage(payScreen, end);
        return end;
    }

    /** Hands the page the bank ends on to the screen's WebViewClient, as the WebView does when it finishes loading. */
    public static void finishPage(Activity payScreen, String url) {
        WebView view = webView(payScreen);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        settle();
    }

    /** The form the screen posted to the bank's page. */
    public static String posted(Activity payScreen) {
        PostingWebView web = (PostingWebView) Shadow.extract(webView(payScreen));
        return web.postedData == null ? null : new String(web.postedData, StandardCharsets.UTF_8);
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The message of the IosDialog on screen, or null when none is showing. */
    public static String message() {
        Dialog d = dialog();
        return d instanceof IosDialog ? ((TextView) d.findViewById(R.id.dialog_message_tv)).getText().toString() : null;
    }

    /** Presses the dialog's positive (or only) button. */
    public static void ok() {
        dialog().findViewById(R.id.positive_rl).performClick();
        settle();
    }

    /** Opens the payment page from the bottom menu and waits for the server's answer. */
    public static View openPayments(Activity main) {
        waitFor(() -> PaymentFragment.getInstance().getActivity() == main);
        main.findViewById(R.id.bottom_payments_Rl).performClick();
        waitFor(() -> PaymentFragment.getInstance().getView() != null && !PaymentFragment.getInstance().isLocalLoading()
                && ((RecyclerView) PaymentFragment.getInstance().getView().findViewById(R.id.apartments_payments_rv)).getChildCount() > 0);
        return PaymentFragment.getInstance().getView();
    }

    /** The debts list of one apartment's card on the payment page. */
    public static RecyclerView debtsOf(View page, String apartment) {
        return row(page.findViewById(R.id.apartments_payments_rv), apartment).findViewById(R.id.debts_rv);
    }

    /** Types the total to pay and confirms it on the keyboard. */
    public static void typeTotal(View page, String amount) {
        EditText total = page.findViewById(R.id.total_et);
        total.requestFocus();
        total.setText(amount);
        total.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** Picks one apartment in the payment page's apartment sheet. */
    public static void pickApartment(View page, String apartment) {
        page.findViewById(R.id.apartment_rl).performClick();
        settle();
        row(dialog().findViewById(R.id.apartment_rv), apartment).performClick();
        settle();
    }

    /** The child of a list (or of a row) that shows the text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ViewGroup && AppRun.texts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row with " + text + " in " + AppRun.texts(list));
    }

    /** Types into a field as a person does: focus, text, then leaving the field. */
    public static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        settle();
    }
}
