/*
 * Opens the barcode scanner from the Counters tab with the shadow camera installed, answers its
 * permission request and feeds it a decoded code the way the zxing decoder would. A known series
 * selects its apartment and opens the matching meter row. An unknown code or a refused camera
 * closes the scanner and shows a message on the main screen. The two private helpers carry out the
 * permission answer and the decode.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.answer;
import static com.evdazo.ebloc.ro.CounterScreen.closed;
import static com.evdazo.ebloc.ro.CounterScreen.message;
import static com.evdazo.ebloc.ro.CounterScreen.opened;
import static com.evdazo.ebloc.ro.CounterScreen.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import com.evdazo.ebloc.ro.ui.counter.BarCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Counters tab: scanning a meter's barcode (BarCodeActivity with the zxing scanner view; the scanner is the phone's
 * camera, and the code it reads is handed to the view as its decoder hands it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterScanTest {
    @Test
    public void scannedSeriesOpensItsApartmentAndMeter() {
        CounterCamera.install();
        CounterScreen.open("admin@example.com", "admin123");
        Activity scanner = opened(() -> CounterScreen.page().findViewById(R.id.bt_scan_code).performClick());
        assertTrue(scanner instanceof BarCodeActivity);
        camera(scanner, true);
        scanned(scanner, "AR-10201");
        closed(scanner);

        // AR-10201 leads to cold water in Ap. 2: the apartment label changes, that row is expanded
        // and its current-index field has focus.
        assertEquals("Ap. 2 - Popa Andrei", ((TextView) CounterScreen.page().findViewById(R.id.apartment_tv)).getText().toString());
        assertTrue(row("Apă rece").findViewById(R.id.dropdown_section_cl).isShown());
        assertTrue(row("Apă rece").findViewById(R.id.index_current_et).hasFocus());
    }

    @Test
    public void unknownCodeAndRefusedCameraShowTheirMessages() {
        CounterCamera.install();
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        Activity scanner = opened(() -> CounterScreen.page().findViewById(R.id.bt_scan_code).performClick());
        camera(scanner, true);
        scanned(scanner, "AR-99999");
        closed(scanner);
        // The unknown code still closes the scanner; the error appears on the main screen
        // afterwards.
        assertEquals(main.getString(R.string.barcode_error), message());
        answer(true);

        scanner = opened(() -> CounterScreen.page().findViewById(R.id.bt_scan_code).performClick());
        // Denying the permission closes the scanner by itself, with the rights message on the main
        // screen.
        camera(scanner, false);
        closed(scanner);
        assertEquals(main.getString(R.string.barcode_rights_error), message());
    }

    /** The system's permission question on the scanner screen, answered by the person. */
    private static void camera(Activity scanner, boolean allow) {
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        }
        // The shadow permission state is set first, so a check made inside the callback agrees
        // with the result passed in; 250 is the request code the callback is given.
        scanner.onRequestPermissionsResult(250, new String[] {Manifest.permission.CAMERA},
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Lets 100 ms pass for work that the callback posts.
        CounterScreen.pass(100);
    }

    /**
     * The scanner reads a code: the library's decoder thread posts the decoded result to the barcode view's handler,
     * which hands it to the screen's BarcodeCallback.
     */
    private static void scanned(Activity scanner, String code) {
        DecoratedBarcodeView view = scanner.findViewById(R.id.zxing_barcode_scanner);
        // resultHandler is not public, so it is read by reflection from the library's barcode
        // view.
        Handler results = ReflectionHelpers.getField(view.getBarcodeView(), "resultHandler");
        // The message carries the success id and a CODE_128 result with no raw bytes or points, as
        // the decoder thread would post it.
        Message.obtain(results, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null)).sendToTarget();
        // Lets the handler deliver the message to the screen's callback.
        CounterScreen.pass(100);
    }
}
