/*
 * Logs in through HomeRun as the admin and checks the home screen's barcode card twice. The first
 * tap opens ShowBarCodeActivity. The test reads back its client-code label and decodes the drawn
 * barcode's pixels with ZXing. Tapping the barcode card then finishes that screen. After switching
 * to another association and apartment, the same tap only shows the payments_not_available message
 * and starts no screen.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.homeView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.evdazo.ebloc.ro.ui.home.showBarCode.ShowBarCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics makes Robolectric draw real pixels into bitmaps, which the decoding below needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBarcodeTest {
    @Test
    public void barcodeScreenShowsTheClientCodeAndApartmentWithoutCodeHasNoBarcode() throws Exception {
        Activity main = HomeRun.logInHome("admin@example.com", "admin123");

        Activity screen = HomeRun.tapHome(R.id.barcode_cv);
        assertTrue(screen instanceof ShowBarCodeActivity);
        assertEquals("Cod client: M5A0101", HomeRun.text(screen.findViewById(R.id.cod_client_tv)));
        // The barcode image is read only after 1600 ms of main-looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Bitmap barcode = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.bar_code_iv)).getDrawable()).getBitmap();
        // The decoded text wraps the client code: "123" + "M5A0101" + "000000".
        assertEquals("123M5A0101000000", decode(barcode));
        screen.findViewById(R.id.bar_code_cv).performClick();
        assertTrue(screen.isFinishing());

        HomeRun.switchAssociation(main, "Asociația de Proprietari Vlahuță 12", "Ap. 5 - Dumitru Vasile");
        HomeRun.pickApartment("Ap. 7 - Apartament nou");
        homeView(R.id.barcode_cv).performClick();
        AppRun.idle();
        assertEquals(main.getString(R.string.payments_not_available), HomeRun.message());
        assertEquals(null, AppRun.follow());
    }

    /**
     * ZXing's decode throws NotFoundException when it finds no format in the image, which fails
     * the test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
