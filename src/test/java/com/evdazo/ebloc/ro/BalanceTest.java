/*
 * Tests the administrator's Solduri screens: totals and funds per apartment, bank accounts, debts
 * to suppliers and fund operations, with their PDF documents handed to a viewer app. It also
 * supplies helpers that other test classes reuse. openBalances and logIn start a session and note
 * each activity created; closeScreens logs out and destroys those activities, and it runs after
 * each test. rows, tapRow, tap and sheet read and press the screen as a person would.
 * installPdfViewer registers a viewer for PDF intents, and viewedDocument takes the intent the app
 * sends to it and reads the file behind it.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.solduri.BankAccountsActivity;
import com.evdazo.ebloc.ro.ui.solduri.FondOperationsActivity;
import com.evdazo.ebloc.ro.ui.solduri.SoldDebtsActivity;
import com.evdazo.ebloc.ro.ui.solduri.SolduriFragment;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    /** Logs in as the administrator and opens Solduri from the side menu, once its funds show. */
    static View openBalances() {
        // Uses this class's logIn, which records the screens that open before handing over to
        // AppRun.logIn.
        Activity main = logIn("admin@example.com", "admin123");
        LoginTest.tabs(main);
        main.findViewById(R.id.side_Panel_item_Solduri_Rl).performClick();
        View page = SolduriFragment.getInstance().getView();
        // Waits for the fund list, since the balances arrive from the server after the page is
        // shown.
        AppRun.waitFor(() -> AppRun.texts(page).contains("Fond de rulment"));
        return page;
    }

    /**
     * Activities created since logIn registered its callback and not yet destroyed; a static list
     * shared by all tests of the class and emptied by closeScreens.
     */
    private static final List<Activity> OPEN = new ArrayList<>();

    /** Logs in from the app's start; the screens that open are noted, for closeScreens. */
    static Activity logIn(String user, String password) {
        // Each test has its own data folder, while FileProvider keeps the folders of the first app it was created in.
        try {
            // Reads the private static cache through reflection and empties it, so the next
            // FileProvider lookup builds its paths from the current application; a missing field
            // ends the test with IllegalStateException.
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A new callback is registered on each call, before AppRun.logIn, so the login screen is
        // recorded too.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                OPEN.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Keeps OPEN to the screens still alive, so closeScreens does not destroy one
                // twice.
                OPEN.remove(activity);
            }
        });
        return AppRun.logIn(user, password);
    }

    /**
     * The tests of a class share the app's singletons: a test ends by logging out and closing its screens as leaving
     * the app would, so that they stop listening to the shared repositories (Robolectric keeps them alive).
     */
    static void closeScreens() {
        // Logs out only when a session is active; a test that already logged out skips this step.
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        // Loops over a copy, because destroying an activity fires onActivityDestroyed, which
        // removes it from OPEN during the loop.
        for (Activity activity : new ArrayList<>(OPEN)) {
            // Runs the activity's destroy step directly through the instrumentation, without
            // waiting on the looper.
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        OPEN.clear();
    }

    @After
    public void tearDown() {
        closeScreens();
    }

    /** The texts of a list's rows, scrolling through it as a person would. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView lays out only the rows near the visible area, so each position is
            // scrolled to and the looper run before its view is looked up.
            list.scrollToPosition(i);
            AppRun.idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            // A position that still has no view is skipped rather than failing the read.
            if (row != null) {
                out.addAll(AppRun.texts(row));
            }
        }
        return out;
    }

    /** Scrolls a list to the row showing the text and taps it. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            // find ignores views that are not VISIBLE, so a row counts only when the text is shown
            // in it.
            if (row != null && AppRun.find(row, text) != null) {
                tap(row, text);
                return;
            }
        }
        // When no row matches, the message lists the texts of all rows, collected by scrolling
        // through the list again.
        throw new AssertionError("no row \"" + text + "\" in " + rows(list));
    }

    /** Taps the shown text as a person would: the click goes to the nearest clickable view holding it. */
    static void tap(View root, String text) {
        View view = AppRun.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppRun.texts(root));
        }
        // Climbs through the parents until one is clickable, for example from a label inside a row
        // up to the row's container.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the looper so that what the click posts, such as a sheet or a started activity, is
        // in place before the caller looks.
        AppRun.idle();
    }

    /** The content of the bottom sheet (or box) shown last. */
    static View sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog has been dismissed, instead of reading the content of
        // a closed one.
        assertTrue(dialog.isShowing());
        AppRun.idle();
        return dialog.getWindow().getDecorView();
    }

    /** The host's part: a viewer app for PDF files is installed on the device. */
    static void installPdfViewer() {
        // A made-up viewer component; only its intent filter matters: ACTION_VIEW for
        // application/pdf in the default category, the category an implicit view intent is
        // resolved with.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        IntentFilter filter = IntentFilter.create(Intent.ACTION_VIEW, "application/pdf");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers the activity first, so the filter added next has an activity to belong to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /** Waits for the intent handed to the viewer app and returns the file behind its content URI (the cache folder). */
    static String viewedDocument(Activity screen) throws Exception {
        // Waits, because the document may still be fetched when the button's click returns.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.evdazo.ebloc.ro.provider", view.getData().getAuthority());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("cache", view.getData().getPathSegments().get(0));
        // Reads the file as UTF-8 text, so a test can check for a phrase the document holds.
        return new String(Files.readAllBytes(new File(screen.getCacheDir(), view.getData().getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void balancesShowTheTotalsAndTheFundsOfTheChosenApartment() {
        View page = openBalances();
        // Apartment 1 is the one chosen when the page opens.
        assertEquals("Ap. 1 - Ionescu Maria", ((TextView) page.findViewById(R.id.apartment_tv)).getText().toString());
        // Amounts are shown with a space between thousands and a comma before the decimals, e.g. 1
        // 860,00 lei.
        assertEquals("1 860,00 lei", ((TextView) page.findViewById(R.id.casa_amount_tv)).getText().toString());
        assertEquals("20 034,00 lei", ((TextView) page.findViewById(R.id.banca_amount_tv)).getText().toString());
        assertEquals("5 120,00 lei", ((TextView) page.findViewById(R.id.datorii_amount_tv)).getText().toString());
        // rulment: apartment and association; reparatii: apartment and staircase
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).containsAll(List.of("Fond de rulment", "100,00 lei", "170,00 lei",
                "Fond de reparații", "Sold Scara A", "50,00 lei")));

        page.findViewById(R.id.apartment_cv).performClick();
        tap(sheet(), "Ap. 3 - Exemplu Service SRL");
        // Waits for the staircase B balance, which shows only after the funds of apartment 3 load;
        // the apartment label is checked after that.
        AppRun.waitFor(() -> AppRun.texts(page).contains("Sold Scara B"));
        assertEquals("Ap. 3 - Exemplu Service SRL", ((TextView) page.findViewById(R.id.apartment_tv)).getText().toString());
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).containsAll(List.of("0,00 lei", "170,00 lei", "- 30,00 lei")));
    }

    @Test
    public void bankAccountsListTheAssociationsAccounts() {
        View page = openBalances();
        page.findViewById(R.id.banca_rl).performClick();
        // The bank button starts a new screen, which follow starts and returns.
        Activity accounts = AppRun.follow();
        assertTrue(accounts instanceof BankAccountsActivity);
        List<String> seen = AppRun.visibleTexts(accounts);
        assertTrue(seen.toString(), seen.containsAll(List.of("Cont curent", "RO49AAAA1B31007593840000", "15 234,00 lei",
                "Cont fond reparații", "RO09BBBB1B31007593840001", "4 800,00 lei", "Banca Exemplu")));
    }

    @Test
    public void debtsToSuppliersListAndOpenAnInvoicesDocument() throws Exception {
        installPdfViewer();
        View page = openBalances();
        page.findViewById(R.id.datorii_rl).performClick();
        Activity debts = AppRun.follow();
        assertTrue(debts instanceof SoldDebtsActivity);
        RecyclerView list = debts.findViewById(R.id.sold_debts_rv);
        assertTrue(rows(list).toString(), rows(list).containsAll(List.of("Gaz Exemplu SRL", "2 200,00 lei", "Salarii", "900,00 lei",
                "Lift Exemplu SRL", "L-42", "400,00 lei")));

        tapRow(list, "Gaz Exemplu SRL");
        // For this debt the sheet hides the view button; the sheet is dismissed before the next
        // row is tapped, so sheet() reads the new one.
        assertEquals(View.GONE, sheet().findViewById(R.id.vizualizare_bt).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        tapRow(list, "Lift Exemplu SRL");
        View sheet = sheet();
        assertTrue(AppRun.texts(sheet).toString(), AppRun.texts(sheet).containsAll(List.of("Factura nr. L-42", "Lift Exemplu SRL", "400,00 lei", "Revizie lift ianuarie")));
        sheet.findViewById(R.id.vizualizare_bt).performClick();
        // viewedDocument looks for the file in the debts screen's cache folder.
        assertTrue(viewedDocument(debts).contains("Factură L-42, Lift Exemplu SRL"));
    }

    @Test
    public void fundOperationsPageFilterAndOpenTheirDocuments() throws Exception {
        installPdfViewer();
        View page = openBalances();
        tap(page, "Fond de rulment");
        Activity ops = AppRun.follow();
        assertTrue(ops instanceof FondOperationsActivity);
        RecyclerView list = ops.findViewById(R.id.operations_rv);
        // At first only the apartment's own operation is listed.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).toString(), rows(list).containsAll(List.of("Încasare fond de rulment", "Chitanță CH 1", "100,00 lei")));

        // the association's operations come in two pages (February, then January)
        tap(ops.findViewById(R.id.for_asoc_cv), "Operațiuni la nivel de asociație");
        // Waits for all three rows, both pages merged into one list.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(rows(list).toString(), rows(list).contains("Plată factură apă"));

        ops.findViewById(R.id.card_operation_type_cv).performClick();
        tap(sheet(), "Cheltuieli");
        // The type filter applies without a wait: of the three rows one is an expense and two are
        // receipts, while refunds match none and show the empty-filter card.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cheltuieli", ((TextView) ops.findViewById(R.id.operations_type_tv)).getText().toString());
        ops.findViewById(R.id.card_operation_type_cv).performClick();
        tap(sheet(), "Restituiri");
        assertEquals(View.VISIBLE, ops.findViewById(R.id.no_filtered_data_cv).getVisibility());
        ops.findViewById(R.id.card_operation_type_cv).performClick();
        tap(sheet(), "Încasări");
        assertEquals(2, list.getAdapter().getItemCount());
        ops.findViewById(R.id.card_operation_type_cv).performClick();
        // Resets the filter to all operations, so the water bill row can be found and tapped.
        tap(sheet(), "Toate operațiunile");

        tapRow(list, "Plată factură apă");
        View sheet = sheet();
        assertTrue(AppRun.texts(sheet).toString(), AppRun.texts(sheet).containsAll(List.of("Plată factură apă", "80,00 lei", "Factură apă februarie")));
        // The sheet's button opens the operation's document, which is handed to the viewer app.
        tap(sheet, "Vezi documentul");
        assertTrue(viewedDocument(ops).contains("Factură F-120, Apa Exemplu SA"));
    }
}
