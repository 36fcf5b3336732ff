/*
 * Process-wide singleton that switches the camera flash torch through the camera2 CameraManager.
 * The constructor picks the first camera reporting an available flash. If there is none, or the
 * camera list cannot be read, flashCameraId stays NO_FLASH and both switch methods return without
 * effect. isEnabled tracks the torch state: the switch methods and onSystemEventEnabled update it,
 * and toggle uses it to choose between on and off.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class Torchlight {

    public static final String NO_FLASH = "NO_FLASH";
    private final Context context;
    private Boolean isEnabled = false;
    /**
     * NO_FLASH marks that no flash camera was found; a successful lookup replaces it with a real
     * camera id.
     */
    protected String flashCameraId = NO_FLASH;
    private final CameraManager cameraManager;
    private static Torchlight instance = null;

    private Torchlight(Context context) {
        this.context = context;
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            for (String cameraId : cameraIdList) {
                // FLASH_INFO_AVAILABLE comes back as a Boolean that is unboxed for the test; the
                // first camera with a flash wins.
                if (cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) {

                    // This is the camera id
                    flashCameraId = cameraId;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The context from the first call is kept for the life of the instance; contexts passed later
     * are ignored.
     */
    public static Torchlight getInstance(Context context) {
        if (instance == null) {
            synchronized (Torchlight.class) {
                if (instance == null) {
                    instance = new Torchlight(context);
                }
            }
        }
        return instance;
    }

    private boolean noFlashSupport() {
        return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public boolean isOn() {
        return isEnabled;
    }

    public void switchOn() {
        // Returns without effect when the device lacks the flash feature or no flash camera was
        // found.
        if (noFlashSupport() || flashCameraId.equals(NO_FLASH)) {
            return;
        }
        try {
            cameraManager.setTorchMode(flashCameraId, true);
            isEnabled = true;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // A failed switch-on leaves the tracked state off.
            isEnabled = false;
        }
    }

    /**
     * Lets an outside report of the torch state overwrite the tracked flag, so toggle picks the
     * right direction after a change made elsewhere.
     */
    public void onSystemEventEnabled(boolean flashEnabled) {
        isEnabled = flashEnabled;
    }

    private void switchOff() {
        if (noFlashSupport() || flashCameraId.equals(NO_FLASH)) {
            return;
        }
        try {
            cameraManager.setTorchMode(flashCameraId, false);
            // On failure, isEnabled is left unchanged.
            isEnabled = false;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles based on the tracked flag, not by querying the camera.
     */
    public void toggle() {
        if (isEnabled) {
            switchOff();
        } else {
            switchOn();
        }
    }

}
