/*
 * Runs cash-desk printing against a paired Bluetooth device whose output is captured by a
 * ReceiptRun.Paper, so the assertions read the text sent to the printer. logInAtTheCashDesk pairs
 * the device before each log in, creates the Paper on its first call only, and waits until
 * PrintBase reports the printer connected. The one Paper is kept in a static field across the
 * tests, so each test notes the captured length before printing and reads only what follows it.
 * The tests print an added receipt, a day report once its conditions are met, and a receipt
 * printed again from its details with the cashier's name enabled.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.ReceiptRun.addPage;
import static com.evdazo.ebloc.ro.ReceiptRun.chooseOwner;
import static com.evdazo.ebloc.ro.ReceiptRun.closed;
import static com.evdazo.ebloc.ro.ReceiptRun.dialog;
import static com.evdazo.ebloc.ro.ReceiptRun.open;
import static com.evdazo.ebloc.ro.ReceiptRun.receiptsPage;
import static com.evdazo.ebloc.ro.ReceiptRun.tap;
import static com.evdazo.ebloc.ro.ReceiptRun.tapRow;
import static com.evdazo.ebloc.ro.ReceiptRun.text;
import static com.evdazo.ebloc.ro.ReceiptRun.type;
import static com.evdazo.ebloc.ro.ReceiptRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.widget.CheckBox;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.ui.receipts.ReceiptsFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Printing on a paired Bluetooth receipt printer (a 58 mm ESC/POS printer): the test reads what reaches the printer.
 * The printer stays switched on and connected between the tests of this class, as it would at a cash desk.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrintTest {
    /**
     * Shared by all the tests in the class; its text grows with everything printed since it was
     * created.
     */
    private static ReceiptRun.Paper paper;

    private static Activity logInAtTheCashDesk(int page) {
        // The printer is paired again on each call, with the same name and address each time.
        BluetoothDevice printer = ReceiptRun.pairPrinter("PRINTER-58", "00:11:22:33:44:55");
        // Only the first test creates the Paper, and the later tests keep reading from it.
        if (paper == null) {
            paper = new ReceiptRun.Paper(printer);
        }
        Activity main = ReceiptRun.logIn("admin@example.com", "admin123", page);
        // Waits until the app reports the printer connected before the test goes on.
        AppRun.waitFor(PrintBase::getPrinterConnected);
        return main;
    }

    @After
    public void logOut() {
        ReceiptRun.logOut();
    }

    @Test
    public void addedReceiptIsPrintedTwice() {
        Activity main = logInAtTheCashDesk(R.id.side_Panel_item_add_receipts_Rl);
        assertEquals("PRINTER-58", text(addPage(), R.id.printer_name_tv));
        assertTrue(((CheckBox) addPage().findViewById(R.id.print_chit_cb)).isChecked());
        chooseOwner(main, "Ionescu");
        type(addPage(), R.id.available_amount_et, "370");
        Activity debts = open(main, () -> tap(addPage(), R.id.select_debt_button));
        tap(debts, R.id.header_selection_rl);
        // The offset is taken before the submit, so output from earlier tests is left out.
        int from = paper.text().length();
        ReceiptRun.tapAndClose(debts, R.id.select_debt_button, main);

        // Waits from that offset for the closing line, here twice, once for each printed copy.
        String printed = paper.waitFor(from, "Va multumim !", 2);
        System.out.println(printed);
        // CHITANTA CH 4 appears twice, once for the receipt and once for its copy.
        assertEquals(2, ReceiptRun.Paper.occurrences(printed, "CHITANTA CH 4\n"));
        assertTrue(printed.contains("IONESCU MARIA\n"));
        // The 370,00 paid splits as 320,50 + 49,50 over the two funds.
        assertTrue(printed.contains("Intretinere Feb 25        320,50\n"));
        assertTrue(printed.contains("Fond reparatii Feb 25      49,50\n"));
        assertTrue(printed.contains("Total     370,00\n"));
        assertTrue(ReceiptRun.shownDialogs().contains(main.getString(R.string.adding_receipt)));
        // Both progress dialogs were shown during the add: the save, then the wait for the
        // printer.
        assertTrue(ReceiptRun.shownDialogs().contains(main.getString(R.string.waiting_for_printer)));
    }

    @Test
    public void dayReportPrintsTheDaysOwnReceipts() {
        Activity main = logInAtTheCashDesk(R.id.side_Panel_item_receipts_Rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 2"));

        // the report is for one day and the user's own receipts only
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 3"));
        tap(receiptsPage(), R.id.print_raport_iv);
        assertEquals(main.getString(R.string.raport_utilizator_curent), dialog());
        ReceiptRun.answer(true);
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        ReceiptRun.waitForReceipts(() -> !visible(receiptsPage()).contains("CH 3"));
        // With all days chosen (row 1), the report is refused with raport_toate_zilele.
        tap(receiptsPage(), R.id.day_rl);
        Dialog days = ShadowDialog.getLatestDialog();
        tapRow(days.getWindow().getDecorView(), R.id.day_rv, 1);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains(ReceiptsFragment.TOATE_ZILELE_ELEMENT));
        tap(receiptsPage(), R.id.print_raport_iv);
        assertEquals(main.getString(R.string.raport_toate_zilele), dialog());
        ReceiptRun.answer(true);

        tap(receiptsPage(), R.id.day_rl);
        // Row 0 returns to a single day, and with only the user's own receipts shown the report
        // prints.
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.day_rv, 0);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 2"));
        int from = paper.text().length();
        tap(receiptsPage(), R.id.print_raport_iv);
        // Reads from the offset until one Listat: line has been printed.
        String printed = paper.waitFor(from, "Listat: ", 1);
        System.out.println(printed);
        assertTrue(printed.contains("SUMAR CHITANTE\n"));
        assertTrue(printed.contains("Data: 05 Martie 2025\n"));
        assertTrue(printed.contains("CH 2\n"));
        // CH 3 is not among the user's own receipts, so it stays out of the report.
        assertTrue(!printed.contains("CH 3"));
        // the report's printing thread waits for the printer before it takes new print jobs again
        AppRun.waitFor(() -> AddReceiptRepository.getInstance().getAddReceiptStage() == 0);
    }

    @Test
    public void receiptIsPrintedAgainFromItsDetailsWithTheCashiersName() {
        Activity main = logInAtTheCashDesk(R.id.side_Panel_item_receipts_Rl);
        // settings: the cashier's name goes on the receipt
        Activity settings = open(main, () -> tap(main, R.id.side_Panel_item_Settings_Rl));
        Activity printerSettings = open(settings, () -> tap(settings, R.id.printer_settings_rl));
        // The row is tapped only when the box is unchecked, so the option ends on whatever the
        // earlier tests left is turned into on.
        if (!((CheckBox) printerSettings.findViewById(R.id.cashier_name_cb)).isChecked()) {
            tap(printerSettings, R.id.cashier_name_rl);
        }
        tap(printerSettings, R.id.back_icon_iv);
        closed(printerSettings, settings);
        tap(settings, R.id.back_icon_iv);
        closed(settings, main);

        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 2"));
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains("CH 3"));
        // an imported receipt has no cashier: it can't be printed with the cashier's name
        Activity imported = open(main, () -> tapRow(receiptsPage(), R.id.receipts_rv, 0));
        AppRun.waitFor(() -> imported.findViewById(R.id.actions_ll).isShown());
        assertEquals("Chitanța CH 3", text(imported, R.id.title_tv));
        // With the cashier option on, printing the imported receipt gives receipt_cashier_missing
        // instead.
        tap(imported, R.id.print_receipt_bt);
        assertEquals(main.getString(R.string.receipt_cashier_missing), dialog());
        ReceiptRun.answer(true);
        tap(imported, R.id.back_icon_iv);
        closed(imported, main);

        // Row 1 is CH 2, the user's own receipt.
        Activity details = open(main, () -> tapRow(receiptsPage(), R.id.receipts_rv, 1));
        AppRun.waitFor(() -> details.findViewById(R.id.actions_ll).isShown());
        int from = paper.text().length();
        tap(details, R.id.print_receipt_bt);
        String printed = paper.waitFor(from, "Va multumim !", 1);
        System.out.println(printed);
        assertTrue(printed.contains("CHITANTA CH 2\n"));
        // The Casier line appears because the cashier option was enabled above.
        assertTrue(printed.contains("Casier: Popescu Ion\n"));
    }
}
