/*
 * Scans one barcode with the embedded ZXing scanner view and returns its text to the caller with
 * result code 200 under the "BARCODE" extra. When the camera permission is denied, or the user
 * declines at the permission prompt, it finishes with the same code and an empty "BARCODE" string.
 * The torch state is kept in the "e-bloc" SharedPreferences and restored on each onResume, while
 * torchIsOn follows what the scanner reports through its TorchListener. onResume restores the
 * torch, registers the single-scan callback and only then starts the camera through the permission
 * check. onPause turns the torch off and pauses the camera.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityBarcodeBinding;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.CountersRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

public class BarCodeActivity extends BaseSliderActivity {

    private ActivityBarcodeBinding binding;

    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static int cameraPermissionReqCode = 250;

    private AssociationRepository associationRepository;
    private CountersRepository countersRepository;

    /**
     * Set only by the scanner's TorchListener, so the torch button acts on the state the scanner
     * last reported rather than on the preference.
     */
    private boolean torchIsOn = false;

    /**
     * Created in onResume; the torch button writes the chosen state through it so the next
     * onResume can restore it.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBarcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getBaseContext(), findViewById(R.id.close_fl), R.dimen.sp_40, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getBaseContext(), findViewById(R.id.close_fl), R.dimen.sp_40, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        associationRepository = AssociationRepository.getInstance();
        countersRepository = CountersRepository.getInstance();

        DecoratedBarcodeView barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        //Clears the status text of "barcodeScannerView"
        barcodeScannerView.setStatusText(" ");
        // Same preferences file and "counter_camera_torch" key that the torch button writes, so a
        // torch left on is switched on again here.
        SharedPreferences preferences = EBlocApp.getAppContext().getSharedPreferences("e-bloc", Context.MODE_PRIVATE);
        editor = preferences.edit();
        //If the camera torch was turned on, set it on
        if (preferences.getBoolean("counter_camera_torch", false)) {
            barcodeScannerView.setTorchOn();
            binding.btTorch.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_white_border_transparent_button));
        } else {
            barcodeScannerView.setTorchOff();
            binding.btTorch.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_blue_button));
        }
        //The barcodeScannerView calls the barcodeResult function as a callback.
        barcodeScannerView.decodeSingle(callback);

        //Open camera with permission
        openCameraWithPermission();
    }

    @Override
    protected void onPause() {
        // The torch is switched off without changing the saved preference, so returning to this
        // screen turns it back on if it was on before.
        super.onPause();
        //When exiting the app or going to another screen, turn the torch off and pause the camera
        binding.zxingBarcodeScanner.setTorchOff();
        binding.zxingBarcodeScanner.pause();
    }

    @Override
    protected void bind() {
        // Taps on the close controls and the torch button are ignored while isChildActivityOpen()
        // reports true.
        binding.closeFl.setOnClickListener(v -> {
            if (isChildActivityOpen()) {
                return;
            }
            finish();
        });

        binding.closeIb.setOnClickListener(v -> {
            if (isChildActivityOpen()) {
                return;
            }
            finish();
        });

        binding.btTorch.setOnClickListener(v -> {
            if (isChildActivityOpen()) {
                return;
            }
            // The decision reads torchIsOn rather than the preference, and the new state is saved
            // with apply so it persists without blocking this click.
            if (torchIsOn) {//If torch is on, turn it off
                binding.zxingBarcodeScanner.setTorchOff();
                binding.btTorch.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_blue_button));
                editor.putBoolean("counter_camera_torch", false);
                editor.apply();
            } else {//If torch is off, turn it on
                binding.zxingBarcodeScanner.setTorchOn();
                binding.btTorch.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_white_border_transparent_button));
                editor.putBoolean("counter_camera_torch", true);
                editor.apply();
            }
        });

        // Keeps torchIsOn in step with every torch change, including the ones made in onResume,
        // onPause and the button handler.
        binding.zxingBarcodeScanner.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                torchIsOn = true;
            }

            @Override
            public void onTorchOff() {
                torchIsOn = false;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_barcode;
    }

    //If the camera permission is not granted, the app asks for it
    private void openCameraWithPermission() {
        // Three paths: already granted starts the camera at once; a refusal the system wants
        // explained shows a dialog; otherwise the system permission prompt is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.zxingBarcodeScanner.resume();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // One action returns an empty barcode with code 200 and closes; the other marks a
                // child activity open and opens this app's details page in system settings.
                AppUtils.messageBoxQuestion(this, R.string.camera_permission_denied, R.string.button_no, R.string.button_setari, true,
                        () -> {
                            Intent intent = new Intent();
                            intent.putExtra("BARCODE", "");
                            setResult(200, intent);
                            finish();
                        },
                        () -> {
                            setChildActivityOpen();
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            i.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(i);
                        });
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraPermissionReqCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Result of the camera permission request
        if (requestCode == cameraPermissionReqCode) {
            // An empty grantResults, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.zxingBarcodeScanner.resume();
            } else {
                //The user denied the camera permission
                Log.d("EBLOC_BARCODE_READER", "Something wrong with permissions");
                // The caller gets code 200 with an empty "BARCODE" value here, the same as after a
                // scan, so only the empty text marks that no scan took place.
                Intent intent = new Intent();
                intent.putExtra("BARCODE", "");
                setResult(200, intent);
                finish();
            }
        }
    }

    /**
     * Registered through decodeSingle, so it fires for the first decoded barcode only;
     * possibleResultPoints is left empty and draws nothing.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // The camera is paused before the result is set and the activity finishes.
            binding.zxingBarcodeScanner.pause();
            Intent intent = new Intent();
            intent.putExtra("BARCODE", result.getText());
            setResult(200, intent);
            finish();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };
}
