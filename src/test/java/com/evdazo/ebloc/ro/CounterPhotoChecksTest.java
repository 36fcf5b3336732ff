/*
 * Runs a meter that needs a photo (Ap. 2, cold water) through the capture screen, using the
 * CameraX and MediaStore shadows from CounterCamera. It covers leaving without a photo, taking
 * one, retaking it after the camera permission is withdrawn, and attaching it so the index is
 * saved. It ends by removing the camera and checking the no-camera message. opened and closed hand
 * back the activity that a step starts, or null when none starts.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.CounterScreen.answer;
import static com.evdazo.ebloc.ro.CounterScreen.closed;
import static com.evdazo.ebloc.ro.CounterScreen.message;
import static com.evdazo.ebloc.ro.CounterScreen.opened;
import static com.evdazo.ebloc.ro.CounterScreen.pick;
import static com.evdazo.ebloc.ro.CounterScreen.row;
import static com.evdazo.ebloc.ro.CounterScreen.save;
import static com.evdazo.ebloc.ro.CounterScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import com.evdazo.ebloc.ro.ui.counter.CaptureCounterImageActivity;
import com.evdazo.ebloc.ro.ui.counter.CountersSaveCache;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Counters tab, photos: a required photo, leaving the camera without one, retaking, a phone without camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CounterCamera.ShadowImageCapture.class, CounterCamera.ShadowMedia.class})
public class CounterPhotoChecksTest {
    @Test
    public void requiredPhotoIsAskedForRetakenThenSavedAndAPhoneWithoutCameraSaysSo() {
        // The camera is installed and allowed before the main screen opens, so the first capture
        // screen starts without a permission request.
        CounterCamera.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = CounterScreen.open("admin@example.com", "admin123");
        pick(R.id.apartment_rl, "Ap. 2 - Popa Andrei");
        type("Apă rece", "305");
        save("Apă rece");
        assertEquals(main.getString(R.string.counters_error_image_required), message());
        // Confirming the photo-required message opens the capture screen; ready waits for CameraX
        // to open the camera before back is pressed.
        Activity capture = opened(() -> answer(true));
        CounterCamera.ready(capture);
        capture.onBackPressed();
        assertEquals(main.getString(R.string.counters_error_confirm_exit), message());
        answer(false);
        // Declining the exit question keeps the capture screen open; confirming it finishes the
        // screen and starts nothing after it.
        assertFalse(capture.isFinishing());
        capture.onBackPressed();
        answer(true);
        assertNull(closed(capture));

        save("Apă rece");
        capture = opened(() -> answer(true));
        CounterCamera.shoot(capture);
        Activity preview = closed(capture);
        // retaken after the camera permission was taken back: the app asks for it, and the camera opens once allowed
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        preview.findViewById(R.id.refacere_btn).performClick();
        // Without the permission, retaking closes the preview and starts nothing; the request is
        // made from the main screen and is answered there by hand.
        assertNull(closed(preview));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        capture = opened(() -> main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED}));
        assertTrue(capture instanceof CaptureCounterImageActivity);
        CounterCamera.shoot(capture);
        preview = closed(capture);
        preview.findViewById(R.id.attach_btn).performClick();
        closed(preview);
        // The toast waits on the upload; the reloaded row then shows 305,000 after 301,000, a
        // difference of 4,000.
        CounterScreen.waitUntil(() -> "Indexul 305 a fost salvat.".equals(CounterScreen.toast(main)));
        CounterScreen.waitUntil(() -> CountersSaveCache.getInstance().getCachedValueForCounterId("1_102_1") == -1);
        CounterScreen.month("Februarie 2025");
        CounterScreen.month("Martie 2025");
        pick(R.id.apartment_rl, "Ap. 2 - Popa Andrei");
        assertEquals(Arrays.asList("301,000", "305,000", "4,000"), CounterScreen.shown("Apă rece"));

        // The camera is removed while the permission stays granted. The hot-water camera button
        // still starts a capture screen, which shows the no-camera message and closes once it is
        // confirmed.
        CounterCamera.remove();
        pick(R.id.apartment_rl, "Ap. 1 - Ionescu Maria");
        CounterScreen.shown("Apă caldă");
        capture = opened(() -> row("Apă caldă").findViewById(R.id.camera_rl).performClick());
        assertEquals(main.getString(R.string.counters_no_camera), message());
        answer(true);
        assertNull(closed(capture));
    }
}
