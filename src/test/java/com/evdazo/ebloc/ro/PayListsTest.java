/*
 * Checks what an administrator sees on the payment page and in the payment history, apartment by
 * apartment. It also checks how ticking debts, typing partial amounts and typing a total above the
 * debts change the totals. Screen text is read through AppRun.texts, so the expected strings use
 * the app's Romanian formatting with comma decimals.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.paymentHistory.PaymentHistoryDetailsActivity;
import com.evdazo.ebloc.ro.ui.paymentHistory.PaymentsHistoryFragment;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the payment pages list: the debts to pay and the payments made. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PayListsTest {
    @After
    public void logOut() {
        AuthRepository.getInstance().logOut();
    }

    @Test
    public void debtsOfEachApartmentThenPickedDebtsAndAnAdvance() {
        View page = PayRun.openPayments(AppRun.logIn("admin@example.com", "admin123"));
        List<String> shown = AppRun.texts(page);
        assertTrue(shown.containsAll(List.of("Ap. 1 - Ionescu Maria", "320,50", "50,00", "Ap. 2 - Popa Andrei", "80,00", "415,00",
                "Ap. 3 - Exemplu Service SRL", "120,00")));

        PayRun.pickApartment(page, "Ap. 2 - Popa Andrei");
        RecyclerView debts = PayRun.debtsOf(page, "Ap. 2 - Popa Andrei");
        // Ticking Ianuarie 2025 alone makes the total equal that debt, 80,00.
        PayRun.row(debts, "Ianuarie 2025").findViewById(R.id.include_checkbox_overlay).performClick();
        PayRun.settle();
        assertEquals("80,00", ((EditText) page.findViewById(R.id.total_et)).getText().toString());
        // A partial 100 on Februarie 2025 still shows the full debt as "din 415,00" and lifts the
        // total to 80,00 + 100,00 = 180,00.
        PayRun.type(PayRun.row(debts, "Februarie 2025").findViewById(R.id.amount_et), "100");
        assertTrue(AppRun.texts(PayRun.row(debts, "Februarie 2025")).contains("din 415,00"));
        assertEquals("180,00", ((EditText) page.findViewById(R.id.total_et)).getText().toString());

        // A total above all of Ap. 2's debts becomes an advance: 600,00 - 80,00 - 415,00 = 105,00.
        PayRun.typeTotal(page, "600");
        assertTrue(page.findViewById(R.id.avans_rl).isShown());
        assertEquals("105,00", AppRun.texts(page.findViewById(R.id.avans_value_tv)).get(0));
    }

    @Test
    public void paymentHistoryOfEachApartmentAndOnePaymentsDetails() {
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        // The menu is used only once the history fragment belongs to this activity, so the clicks
        // reach the right screen.
        PayRun.waitFor(() -> PaymentsHistoryFragment.getInstance().getActivity() == main);
        main.findViewById(R.id.hamburger_menu_Iv).performClick();
        main.findViewById(R.id.side_Panel_item_payments_history_Rl).performClick();
        View page = PaymentsHistoryFragment.getInstance().getView();
        RecyclerView payments = page.findViewById(R.id.payments_rv);
        PayRun.waitFor(() -> !PaymentsHistoryFragment.getInstance().isLocalLoading() && payments.getChildCount() > 0);
        // Before any choice the history shows Ap. 1 with its two payments.
        assertEquals(List.of("Sc. A", "Ap. 1 - Ionescu Maria", "Chitanţă", "CH 2", "310,00 Lei", "05 Martie 2025",
                "Plată card", "WEB 4", "250,00 Lei", "20 Februarie 2025"), AppRun.texts(page));

        page.findViewById(R.id.apartment_cv).performClick();
        PayRun.settle();
        // Switching to Ap. 2 reloads the list, so the wait is on loading and not on the child
        // count.
        PayRun.row(PayRun.dialog().findViewById(R.id.apartment_rv), "Ap. 2 - Popa Andrei").performClick();
        PayRun.waitFor(() -> !PaymentsHistoryFragment.getInstance().isLocalLoading());
        assertEquals(List.of("Sc. A", "Ap. 2 - Popa Andrei", "Chitanţă", "CH 1", "200,00 Lei", "10 Februarie 2025"), AppRun.texts(page));

        PayRun.row(payments, "CH 1").findViewById(R.id.item_payment_rl).performClick();
        Activity details = PayRun.open(main);
        PayRun.waitFor(() -> details.findViewById(R.id.details_rl).isShown());
        assertTrue(details instanceof PaymentHistoryDetailsActivity);
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).containsAll(List.of("10 Februarie 2025", "Chitanţă", "CH 1",
                "200,00 Lei", "Întreținere", "Ianuarie 2025", "200,00")));
        details.findViewById(R.id.back_icon_iv).performClick();
        // No request is passed, so back() only destroys the details screen and brings the list to
        // the front again.
        PayRun.back(main, null, details);
        assertTrue(page.isShown());
    }
}
