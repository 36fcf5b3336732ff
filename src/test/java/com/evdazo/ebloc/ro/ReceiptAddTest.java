/*
 * Drives the add-receipt page as an administrator with no printer paired. It uses ReceiptRun
 * helpers that log in on a chosen side-menu page, open and close screens, and read and answer
 * dialogs. The first test pays an owner's debts plus an advance and finds the new receipt on the
 * receipts page. It then picks the same owner again and finds nothing owed and the series number
 * moved on. The second test checks the message for each invalid form state, then submits a series
 * number that is already used and expects the server to refuse it.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.ReceiptRun.addPage;
import static com.evdazo.ebloc.ro.ReceiptRun.answer;
import static com.evdazo.ebloc.ro.ReceiptRun.chooseOwner;
import static com.evdazo.ebloc.ro.ReceiptRun.closed;
import static com.evdazo.ebloc.ro.ReceiptRun.dialog;
import static com.evdazo.ebloc.ro.ReceiptRun.open;
import static com.evdazo.ebloc.ro.ReceiptRun.receiptsPage;
import static com.evdazo.ebloc.ro.ReceiptRun.rows;
import static com.evdazo.ebloc.ro.ReceiptRun.tap;
import static com.evdazo.ebloc.ro.ReceiptRun.tapRow;
import static com.evdazo.ebloc.ro.ReceiptRun.text;
import static com.evdazo.ebloc.ro.ReceiptRun.type;
import static com.evdazo.ebloc.ro.ReceiptRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.ui.addReceipt.searchOwners.SearchOwnersActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a receipt at the cash desk (no printer paired): owner, debts, advance, the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptAddTest {
    @After
    public void logOut() {
        ReceiptRun.logOut();
    }

    @Test
    public void receiptWithAdvanceShowsInTheListAndClearsTheDebts() {
        Activity main = ReceiptRun.logIn("admin@example.com", "admin123", R.id.side_Panel_item_add_receipts_Rl);
        chooseOwner(main, "Popa");
        // Choosing the owner fills in the next series number and the total the owner owes.
        assertEquals("Ap. 2 - Popa Andrei", text(addPage(), R.id.owner_tv));
        assertEquals("CH 4", text(addPage(), R.id.series_and_nr_value_et));
        assertEquals("495,00", text(addPage(), R.id.total_pay_tv));
        // Entering 600 against the 495,00 owed leaves money over for an advance.
        type(addPage(), R.id.available_amount_et, "600");

        Activity debts = open(main, () -> tap(addPage(), R.id.select_debt_button));
        // The debts screen starts with the whole 600,00 still to be assigned.
        assertEquals("600,00", text(debts, R.id.remaining_amount_tv));
        tapRow(debts, R.id.debts_rv, 0);
        tapRow(debts, R.id.debts_rv, 1);
        // With two debts selected, 600 - 495 = 105,00 is left, so these two rows make up the whole
        // 495,00 owed.
        assertEquals("105,00", text(debts, R.id.remaining_amount_tv));
        Activity advance = open(debts, () -> tap(debts, R.id.select_debt_button));
        // The advance screen takes over the 105,00 that the debts did not use.
        assertEquals("105,00", text(advance, R.id.remaining_sum_tv));
        // the rest goes to the first fund offered, the maintenance
        tap(advance, R.id.advance_rl);
        assertTrue(advance.findViewById(R.id.advance_rv).isShown());
        assertEquals("105,00", text(advance, R.id.remaining_sum_tv));
        // Adding from the advance screen also closes the debts screen underneath it, which brings
        // the test back to main.
        ReceiptRun.tapAndClose(advance, R.id.add_receipt_btn, debts);
        closed(debts, main);
        // The owner field showing select_ap again means the form was reset after the save.
        AppRun.waitFor(() -> text(addPage(), R.id.owner_tv).equals(main.getString(R.string.select_ap)));
        assertTrue(ReceiptRun.shownDialogs().contains(main.getString(R.string.adding_receipt)));

        // the receipts page, everyone's receipts: the months are read again and the newest day shows the new receipt
        ReceiptRun.openReceipts(main);
        // Switches from the user's own receipts to everyone's.
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 4"));
        // The receipt carries the full 600,00, debts and advance together.
        assertTrue(visible(receiptsPage()).contains("600,00 Lei"));

        // the same owner again: nothing left to pay
        tap(main, R.id.side_Panel_item_add_receipts_Rl);
        chooseOwner(main, "Popa");
        assertEquals("0,00", text(addPage(), R.id.total_pay_tv));
        assertEquals(0, rows(addPage(), R.id.debts_rv));
        // CH 4 was used above, so the next number offered is CH 5.
        assertEquals("CH 5", text(addPage(), R.id.series_and_nr_value_et));
    }

    @Test
    public void eachMistakeInTheFormShowsItsMessage() {
        Activity main = ReceiptRun.logIn("admin@example.com", "admin123", R.id.side_Panel_item_add_receipts_Rl);
        // With no owner chosen, the debts button asks for one, and answering yes opens the owner
        // search.
        tap(addPage(), R.id.select_debt_button);
        assertEquals(main.getString(R.string.select_ap_name), dialog());
        Activity owners = open(main, () -> answer(true));
        assertTrue(owners instanceof SearchOwnersActivity);
        type(owners, R.id.search_owners_search_et, "Ionescu");
        tapRow(owners, R.id.owners_rv, 0);
        closed(owners, main);
        // Waits until the series field is filled, which shows that the chosen owner's data has
        // loaded.
        AppRun.waitFor(() -> !text(addPage(), R.id.series_and_nr_value_et).isEmpty());

        // Each case is the series text, the amount and the expected dialog: an empty series, a
        // 51-character series, a number that isn't numeric, then a well-formed series with amount
        // 0. The cases run in order on the same form, each typing over the previous values.
        String[][] cases = {
            {"", "0", main.getString(R.string.series_missing)},
            {"CH 123456789012345678901234567890123456789012345678", "0", main.getString(R.string.wrong_series_length)},
            {"CH A", "0", main.getString(R.string.wrong_series_nr_format)},
            {"CH 9", "0", main.getString(R.string.input_amount_to_pay)},
        };
        for (String[] c : cases) {
            type(addPage(), R.id.series_and_nr_value_et, c[0]);
            type(addPage(), R.id.available_amount_et, c[1]);
            tap(addPage(), R.id.select_debt_button);
            // The series text serves as the failure message, so it names the case that failed.
            assertEquals(c[0], c[2], dialog());
            // Each dialog is dismissed before the next case types into the form.
            answer(true);
        }

        // a series and number already used, for all the owner owes: the server refuses it, and the owner list still
        // shows the owner as owing
        type(addPage(), R.id.series_and_nr_value_et, "CH 1");
        // 370,50 is the whole amount owed, so selecting every debt through the header leaves 0,00.
        type(addPage(), R.id.available_amount_et, "370,50");
        Activity debts = open(main, () -> tap(addPage(), R.id.select_debt_button));
        tap(debts, R.id.header_selection_rl);
        assertEquals("0,00", text(debts, R.id.remaining_amount_tv));
        ReceiptRun.tapAndClose(debts, R.id.select_debt_button, main);
        // The refusal arrives only after the debts screen has closed, so the test waits for the
        // dialog to appear.
        AppRun.waitFor(() -> !dialog().isEmpty());
        assertEquals(main.getString(R.string.duplicate_series_and_nr_error), dialog());
        answer(true);
        Activity again = open(main, () -> tap(addPage(), R.id.owner_cv));
        type(again, R.id.search_owners_search_et, "Ionescu");
        RecyclerView list = again.findViewById(R.id.owners_rv);
        visible(list);
        assertEquals(again.getColor(R.color.text_grey),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.owner_name_tv)).getCurrentTextColor());
    }
}
