/*
 * Exercises the receipts page as an administrator with no printer paired. It moves between the
 * user's own receipts and everyone's, between single days and all days, and between months. The
 * first test reads the newest day's totals, switches to everyone's receipts to bring in the
 * imported CH 3, then to all days, and finds the day report refused without a printer. The second
 * opens receipt details: the imported receipt can't be deleted or printed. A February receipt is
 * shown in full and deleted, after which its month is empty and the final amount drops by its sum.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.ReceiptRun.answer;
import static com.evdazo.ebloc.ro.ReceiptRun.closed;
import static com.evdazo.ebloc.ro.ReceiptRun.dialog;
import static com.evdazo.ebloc.ro.ReceiptRun.open;
import static com.evdazo.ebloc.ro.ReceiptRun.receiptsPage;
import static com.evdazo.ebloc.ro.ReceiptRun.tap;
import static com.evdazo.ebloc.ro.ReceiptRun.tapRow;
import static com.evdazo.ebloc.ro.ReceiptRun.text;
import static com.evdazo.ebloc.ro.ReceiptRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.evdazo.ebloc.ro.ui.receipts.ReceiptsFragment;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The receipts page (months, days, the day's receipts, only mine) and a receipt's details, with no printer paired. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptListTest {
    @After
    public void logOut() {
        ReceiptRun.logOut();
    }

    /**
     * Returns the latest dialog's decor view, which is read right after the day or month picker
     * opens, so it is the picker just shown.
     */
    private static View sheet() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void listsTheMonthsDaysAndReceiptsOfADay() {
        Activity main = ReceiptRun.logIn("admin@example.com", "admin123", R.id.side_Panel_item_receipts_Rl);
        // Waits for the first load, which shows only the user's own receipts.
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 2"));
        List<String> mine = visible(receiptsPage());
        assertEquals("Martie 2025", text(receiptsPage(), R.id.month_and_year_tv));
        assertEquals("Miercuri, 05 Martie 2025", text(receiptsPage(), R.id.day_tv));
        // 310,00 Lei is the total of the user's own receipts on that day.
        assertEquals("310,00 Lei", text(receiptsPage(), R.id.total_income_tv));
        assertFalse(mine.contains("CH 3"));

        // everyone's receipts: the imported one too
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 3"));
        // 460,00 - 310,00 shows that the imported CH 3 adds 150,00.
        assertEquals("460,00 Lei", text(receiptsPage(), R.id.total_income_tv));

        // every day of the month
        tap(receiptsPage(), R.id.day_rl);
        // Row 1 of the day list is the all-days entry, as day_tv then shows TOATE_ZILELE_ELEMENT.
        tapRow(sheet(), R.id.day_rv, 1);
        ReceiptRun.waitForReceipts(() -> text(receiptsPage(), R.id.day_tv).equals(ReceiptsFragment.TOATE_ZILELE_ELEMENT)
                && visible(receiptsPage()).contains("CH 3"));
        assertTrue(visible(receiptsPage()).contains("CH 2"));

        // the day report needs a printer
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        // Back to the user's own receipts before asking for the report.
        ReceiptRun.waitForReceipts(() -> !visible(receiptsPage()).contains("CH 3"));
        tap(receiptsPage(), R.id.print_raport_iv);
        assertEquals(main.getString(R.string.raport_no_printer), dialog());
    }

    @Test
    public void detailsShowTheReceiptWhichCanBeDeletedUnlessImported() {
        Activity main = ReceiptRun.logIn("admin@example.com", "admin123", R.id.side_Panel_item_receipts_Rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 2"));
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 3"));

        // In everyone's receipts, the first row is the imported CH 3.
        Activity imported = open(main, () -> tapRow(receiptsPage(), R.id.receipts_rv, 0));
        AppRun.waitFor(() -> imported.findViewById(R.id.actions_ll).isShown());
        tap(imported, R.id.delete_receipt_bt);
        assertEquals(main.getString(R.string.receipt_delete_confirm), dialog());
        answer(true);
        // Confirming the delete brings receipts_deny_imported instead of removing the receipt.
        AppRun.waitFor(() -> dialog().equals(main.getString(R.string.receipts_deny_imported)));
        answer(true);
        tap(imported, R.id.print_receipt_bt);
        assertEquals(main.getString(R.string.receipt_no_printer), dialog());
        answer(true);
        tap(imported, R.id.back_icon_iv);
        closed(imported, main);

        // another month
        tap(receiptsPage(), R.id.month_and_year_rl);
        // Months are listed newest first, so row 1 is February.
        assertEquals(List.of("Martie 2025", "Februarie 2025"), visible(sheet().findViewById(R.id.month_rv)));
        tapRow(sheet(), R.id.month_rv, 1);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 1"));
        assertEquals("200,00 Lei", text(receiptsPage(), R.id.total_income_tv));
        // Deleting the 200,00 receipt below takes the final amount from 1 860,00 down to 1 660,00.
        assertEquals("1 860,00 Lei", text(receiptsPage(), R.id.final_amount_tv));
        Activity details = open(main, () -> tapRow(receiptsPage(), R.id.receipts_rv, 0));
        AppRun.waitFor(() -> details.findViewById(R.id.actions_ll).isShown());
        List<String> shown = visible(details.getWindow().getDecorView());
        assertEquals("Chitanța CH 1", text(details, R.id.title_tv));
        assertEquals("Popa Andrei", text(details, R.id.receipt_received_from_tv));
        assertEquals("200,00 Lei", text(details, R.id.receipt_sum_number_tv));
        assertTrue(shown.contains("Întreținere"));
        tap(details, R.id.delete_receipt_bt);
        answer(true);
        // The details screen finishes by itself once the delete has gone through.
        AppRun.waitFor(details::isFinishing);
        closed(details, main);
        // With CH 1 gone, the page shows fragment_receipts_no_receipts.
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains(main.getString(R.string.fragment_receipts_no_receipts)));
        assertFalse(visible(receiptsPage()).contains("CH 1"));
        // the delete's answer writes "LEI" and the reload that follows it "Lei" (both as the first commit has them)
        assertEquals("1 660,00 LEI", text(receiptsPage(), R.id.final_amount_tv).toUpperCase());
    }
}
