/*
 * Takes a meter photo end to end. The camera button asks for the permission, the capture screen
 * shoots the shadow JPEG, and the preview attaches it, sending it with the index typed beforehand.
 * After a month reload, the camera button opens the stored photo in the same preview screen, now
 * with a close button.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.month;
import static com.evdazo.ebloc.ro.CounterScreen.row;
import static com.evdazo.ebloc.ro.CounterScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import com.evdazo.ebloc.ro.ui.counter.CaptureCounterImageActivity;
import com.evdazo.ebloc.ro.ui.counter.CountersSaveCache;
import com.evdazo.ebloc.ro.ui.counter.ImagePreviewActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Counters tab: photo of a meter (CameraX capture, preview, attach, AppContoareSetIndexes, AppDownloadAttach target 4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CounterCamera.ShadowImageCapture.class, CounterCamera.ShadowMedia.class})
public class CounterPhotoTest {
    @Test
    public void photoTakenIsAttachedSavedWithTheIndexAndOpensLater() {
        CounterCamera.install();
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        type("Apă rece", "133");
        // The click triggers the permission request, and granting it and feeding the result back
        // to the main screen starts the capture screen, so all three steps run inside opened.
        Activity capture = CounterScreen.opened(() -> {
            row("Apă rece").findViewById(R.id.camera_rl).performClick();
            // the system asks; the person allows the camera
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        });
        assertTrue(capture instanceof CaptureCounterImageActivity);
        CounterCamera.shoot(capture);

        Activity preview = CounterScreen.closed(capture);
        assertTrue(preview instanceof ImagePreviewActivity);
        assertTrue(preview.findViewById(R.id.attach_btn).isShown());
        // The preview holds a 1000 px wide bitmap for the 800x600 shot; the stored photo opened
        // later is expected to have the same width.
        assertEquals(1000, CounterCamera.picture(preview));
        preview.findViewById(R.id.attach_btn).performClick();
        CounterScreen.closed(preview);
        CounterScreen.waitUntil(() -> "Indexul 133 a fost salvat.".equals(CounterScreen.toast(main)));
        // Waiting for -1 from the save cache keeps the reload from starting before the send is
        // done.
        CounterScreen.waitUntil(() -> CountersSaveCache.getInstance().getCachedValueForCounterId("1_101_1") == -1);

        month("Februarie 2025");
        month("Martie 2025");
        // 133 − 125,250 = 7,750 in the reloaded March row.
        assertEquals(Arrays.asList("125,250", "133,000", "7,750"), CounterScreen.shown("Apă rece"));
        Activity saved = CounterScreen.opened(() -> row("Apă rece").findViewById(R.id.camera_rl).performClick());
        assertTrue(saved instanceof ImagePreviewActivity);
        assertTrue(saved.findViewById(R.id.close_btn).isShown());
        assertEquals(1000, CounterCamera.picture(saved));
    }
}
