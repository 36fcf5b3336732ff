/*
 * Works the printer settings screen, opened from the side menu through Settings, with paired
 * Bluetooth printers. The first test chooses one of two printers, picks a paper width and flips
 * every print option, then reopens the screen to find all of it kept and the add page naming the
 * chosen printer. With the Bluetooth adapter disabled, the screen shows no printer and refuses the
 * paper width. The second test logs in as another account whose cashier and hour options stay on
 * when tapped. closeSettings walks back through both settings screens, and chosen reads which
 * printer rows are marked.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.ReceiptRun.addPage;
import static com.evdazo.ebloc.ro.ReceiptRun.answer;
import static com.evdazo.ebloc.ro.ReceiptRun.closed;
import static com.evdazo.ebloc.ro.ReceiptRun.dialog;
import static com.evdazo.ebloc.ro.ReceiptRun.open;
import static com.evdazo.ebloc.ro.ReceiptRun.tap;
import static com.evdazo.ebloc.ro.ReceiptRun.tapRow;
import static com.evdazo.ebloc.ro.ReceiptRun.text;
import static com.evdazo.ebloc.ro.ReceiptRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings > printer: the paired printers, the paper width and the print options. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptPrinterSettingsTest {
    /**
     * The check boxes are in the same order as the rows tapped in the first test, so index i in
     * both refers to one option.
     */
    private static final int[] OPTIONS = {R.id.print_double_cb, R.id.cashier_name_cb, R.id.complet_title_cb, R.id.print_hour_cb};

    @After
    public void logOut() {
        ReceiptRun.logOut();
    }

    private static Activity openPrinterSettings(Activity main) {
        Activity settings = open(main, () -> tap(main, R.id.side_Panel_item_Settings_Rl));
        return open(settings, () -> tap(settings, R.id.printer_settings_rl));
    }

    private static void closeSettings(Activity printerSettings, Activity main) {
        // The screen beneath is looked up before the back tap, while printerSettings is still
        // open.
        Activity settings = ReceiptRun.screenUnder(printerSettings);
        tap(printerSettings, R.id.back_icon_iv);
        closed(printerSettings, settings);
        tap(settings, R.id.back_icon_iv);
        closed(settings, main);
    }

    private static boolean checked(Activity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    /** The printers the list marks as chosen. */
    private static String chosen(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.printer_list_rv);
        visible(list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.findViewById(R.id.checked_iv).getVisibility() == View.VISIBLE) {
                names.append(text(row, R.id.printer_name_tv));
            }
        }
        return names.toString();
    }

    @Test
    public void choosesThePrinterItsPaperWidthAndThePrintOptions() {
        ReceiptRun.pairPrinter("PRINTER-58", "00:11:22:33:44:55");
        ReceiptRun.pairPrinter("PRINTER-80", "00:11:22:33:44:66");
        Activity main = ReceiptRun.logIn("admin@example.com", "admin123", R.id.side_Panel_item_add_receipts_Rl);
        Activity printerSettings = openPrinterSettings(main);
        assertTrue(visible(printerSettings.findViewById(R.id.printer_list_rv)).containsAll(
                java.util.List.of("PRINTER-58", "00:11:22:33:44:55", "PRINTER-80", "00:11:22:33:44:66")));
        tapRow(printerSettings.getWindow().getDecorView(), R.id.printer_list_rv, "PRINTER-80");
        assertEquals("PRINTER-80", chosen(printerSettings));

        tap(printerSettings, R.id.paper_width_cv);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(java.util.List.of("58 mm", "80 mm", "110 mm"), visible(sheet.findViewById(R.id.paper_width_rv)));
        tapRow(sheet, R.id.paper_width_rv, "80 mm");
        // The chosen width shows on the settings screen as soon as the sheet's row is tapped.
        assertEquals("80 mm", text(printerSettings, R.id.print_width_tv));

        // Each option's state is recorded before its row is tapped once, so after reopening each
        // box must show the opposite.
        boolean[] before = new boolean[OPTIONS.length];
        for (int i = 0; i < OPTIONS.length; i++) {
            before[i] = checked(printerSettings, OPTIONS[i]);
        }
        for (int row : new int[] {R.id.double_print_rl, R.id.cashier_name_rl, R.id.complet_title_rl, R.id.print_hour_rl}) {
            tap(printerSettings, row);
        }
        closeSettings(printerSettings, main);
        // The add page names the printer chosen in the settings.
        assertEquals("PRINTER-80", text(addPage(), R.id.printer_name_tv));

        // opened again: all as chosen
        Activity again = openPrinterSettings(main);
        assertEquals("PRINTER-80", chosen(again));
        assertEquals("80 mm", text(again, R.id.print_width_tv));
        for (int i = 0; i < OPTIONS.length; i++) {
            // An option that was checked before must now be unchecked, and an unchecked one
            // checked.
            assertEquals(!before[i], checked(again, OPTIONS[i]));
        }

        // with Bluetooth off there is no printer to set the paper for
        shadowOf(ReceiptRun.app().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        closeSettings(again, main);
        Activity off = openPrinterSettings(main);
        assertEquals(main.getString(R.string.no_bluetooth), text(off, R.id.printer_info_tv));
        tap(off, R.id.paper_width_cv);
        assertEquals(main.getString(R.string.paper_width_noprinter), dialog());
    }

    @Test
    public void specialClientCannotTurnOffTheCashierOrTheHour() {
        Activity main = ReceiptRun.logIn("casier@example.com", "casier123", R.id.side_Panel_item_add_receipts_Rl);
        Activity printerSettings = openPrinterSettings(main);
        // Each pair is a row and its check box: the box starts checked, tapping the row brings
        // no_deactivate_option, and the box is still checked after the dialog is dismissed.
        for (int[] option : new int[][] {{R.id.cashier_name_rl, R.id.cashier_name_cb}, {R.id.print_hour_rl, R.id.print_hour_cb}}) {
            assertTrue(checked(printerSettings, option[1]));
            tap(printerSettings, option[0]);
            assertEquals(main.getString(R.string.no_deactivate_option), dialog());
            answer(true);
            assertTrue(checked(printerSettings, option[1]));
        }
    }
}
