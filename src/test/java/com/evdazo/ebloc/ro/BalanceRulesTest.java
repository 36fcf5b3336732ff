/*
 * Covers edge cases of the Solduri screens, each test starting from the administrator's balances
 * page through BalanceTest.openBalances: a supplier document with no PDF viewer on the device, a
 * staircase fund for an apartment with no operations of its own, and a session ended on the server
 * before a fund's operations open. The @After hook calls closeScreens, which logs out and destroys
 * the screens the test opened, so the shared repositories are not left with screens listening to
 * them.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.solduri.FondOperationsActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BalanceRulesTest {
    @After
    public void tearDown() {
        BalanceTest.closeScreens();
    }

    @Test
    public void withoutAViewerAppAnInvoicesDocumentShowsTheMessage() {
        // installPdfViewer is not called here, so no app on the device accepts the PDF view
        // intent.
        View page = BalanceTest.openBalances();
        page.findViewById(R.id.datorii_rl).performClick();
        Activity debts = AppRun.follow();
        BalanceTest.tapRow(debts.findViewById(R.id.sold_debts_rv), "Lift Exemplu SRL");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.vizualizare_bt).performClick();

        // Waits until a new dialog has replaced the bottom sheet; only then is the message box on
        // screen to be read.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        assertEquals("Nu există pe acest dispozitiv nicio aplicație care să poată deschide fișiere PDF.", AppRun.dialogMessage());
    }

    @Test
    public void aStaircaseFundListsTheStaircasesOperationsOnlyWhenAsked() {
        View page = BalanceTest.openBalances();
        page.findViewById(R.id.apartment_cv).performClick();
        BalanceTest.tap(BalanceTest.sheet(), "Ap. 3 - Exemplu Service SRL");
        // The staircase B balance shows only once the funds of apartment 3 have loaded, so its
        // text marks that the switch is done.
        AppRun.waitFor(() -> AppRun.texts(page).contains("Sold Scara B"));
        BalanceTest.tap(page, "Fond de reparații");
        Activity ops = AppRun.follow();

        // the apartment has no operations of its own in this fund
        AppRun.waitFor(() -> ops.findViewById(R.id.no_data_cv).getVisibility() == View.VISIBLE);
        // Switches the list from the apartment's own operations to those of its staircase.
        BalanceTest.tap(ops.findViewById(R.id.for_asoc_cv), "Operațiuni la nivel de scară");
        RecyclerView list = ops.findViewById(R.id.operations_rv);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(BalanceTest.rows(list).containsAll(List.of("Reparație ușă Scara B", "- 30,00 lei")));
        assertEquals(View.GONE, ops.findViewById(R.id.no_data_cv).getVisibility());
    }

    @Test
    public void aSessionEndedElsewhereTakesFundOperationsBackToTheLoginScreen() throws Exception {
        View page = BalanceTest.openBalances();
        ActivityLogTest.server("AppLogout.php?debug=0&session_id=" + AuthRepository.getInstance().getSessionId());
        BalanceTest.tap(page, "Fond de rulment");
        Activity shown = AppRun.follow();
        // Depending on when the server's refusal arrives, the operations screen may open first;
        // the test then waits for the next activity the app starts.
        if (shown instanceof FondOperationsActivity) {
            shown = AppRun.waitForActivity();
        }
        assertTrue(shown instanceof LoginActivity);
    }
}
