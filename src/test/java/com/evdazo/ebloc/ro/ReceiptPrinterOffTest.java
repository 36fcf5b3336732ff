/*
 * Checks the retry path when the paired printer can't be reached. The socket's connect is blocked
 * before log in, then a receipt is added for the whole amount owed, and the unable-to-connect
 * dialog must offer retry and give up. A retry while the connect is still blocked asks again. Once
 * the connect is unblocked and PrintBase reports the printer connected, the next retry prints the
 * receipt.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.ReceiptRun.addPage;
import static com.evdazo.ebloc.ro.ReceiptRun.answer;
import static com.evdazo.ebloc.ro.ReceiptRun.chooseOwner;
import static com.evdazo.ebloc.ro.ReceiptRun.dialog;
import static com.evdazo.ebloc.ro.ReceiptRun.open;
import static com.evdazo.ebloc.ro.ReceiptRun.tap;
import static com.evdazo.ebloc.ro.ReceiptRun.text;
import static com.evdazo.ebloc.ro.ReceiptRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import com.evdazo.ebloc.ro.print.PrintBase;
import java.io.IOException;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paired printer is off (the Bluetooth link never answers) when the receipt is added: the app asks to retry, and
 * prints once the printer is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrinterOffTest {
    @Test
    public void printerThatCantBeReachedIsRetried() throws IOException {
        BluetoothDevice printer = ReceiptRun.pairPrinter("PRINTER-58", "00:11:22:33:44:55");
        // Connecting on this socket is blocked until unblockConnect is called below.
        BluetoothSocket link = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        shadowOf(link).blockConnect();
        // A fresh Paper is made here, so the printed output is read from offset 0.
        ReceiptRun.Paper paper = new ReceiptRun.Paper(printer);
        Activity main = ReceiptRun.logIn("admin@example.com", "admin123", R.id.side_Panel_item_add_receipts_Rl);
        assertEquals("PRINTER-58", text(addPage(), R.id.printer_name_tv));
        chooseOwner(main, "Ionescu");
        type(addPage(), R.id.available_amount_et, "370");
        Activity debts = open(main, () -> tap(addPage(), R.id.select_debt_button));
        tap(debts, R.id.header_selection_rl);
        ReceiptRun.tapAndClose(debts, R.id.select_debt_button, main);
        AppRun.waitFor(() -> dialog().equals(main.getString(R.string.printer_unable_to_connect)));
        assertEquals(main.getString(R.string.retry), text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.positive_tv));
        assertEquals(main.getString(R.string.give_up), text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.negative_text));

        // still off: asked again
        answer(true);
        // With the connect still blocked, the retry leads back to the same dialog.
        assertEquals(main.getString(R.string.printer_unable_to_connect), dialog());

        // switched on: the connection the app keeps trying goes through, and the retry prints
        shadowOf(link).unblockConnect();
        AppRun.waitFor(PrintBase::getPrinterConnected);
        // This retry comes after the connection is up, so the receipt prints once: CH 4 for
        // 370,00.
        answer(true);
        String printed = paper.waitFor(0, "Va multumim !", 1);
        assertTrue(printed.contains("CHITANTA CH 4\n"));
        assertTrue(printed.contains("Total     370,00\n"));
    }
}
