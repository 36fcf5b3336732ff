/*
 * Shows a rear-camera preview with a square frame drawn over it, and turns a tap on the capture
 * button into a JPEG in the cache directory whose name goes back to the caller in the result
 * intent. onCreate inflates the view binding and wires the buttons. Each onResume checks for a
 * camera and waits for the first layout of the frame view, which sizes the frame and preview and
 * then binds the camera use cases. The bound imageCapture, cameraControl and scaleTypeChoice are
 * shared state that the capture, flash and torch handlers read later. A captured image is decoded,
 * rotated upright, cropped to the frame, scaled to 1000x1000 and saved; flash and torch choices
 * are stored in shared preferences and restored at each bind.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityCaptureCounterImageBinding;
import com.evdazo.ebloc.ro.repositories.CountersRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureCounterImageActivity  extends BaseSliderActivity {

    /**
     * Preference key for the torch on/off choice, which bindPreview reads back when the camera is
     * bound.
     */
    public static final String COUNTER_CAMERA_TORCH_USER_OPTION = "counter_camera_torch";
    /**
     * Preference key holding an ImageCapture flash mode value, defaulting to FLASH_MODE_AUTO when
     * absent.
     */
    private final String COUNTER_CAMERA_FLASH_USER_OPTION = "counter_camera_flash";
    private final int COUNTER_CAMERA_FLASH_AUTO = 0; // cf. ImageCapture.FLASH_MODE_AUTO
    private final int COUNTER_CAMERA_FLASH_FILL = 1; // cf. ImageCapture.FLASH_MODE_ON
    private final int COUNTER_CAMERA_FLASH_OFF = 2; // cf. ImageCapture.FLASH_MODE_OFF

    /**
     * Fraction of the screen width left free on each side of the frame, so the frame takes 80% of
     * the width before any shrinking.
     */
    private static final double FRAME_SIDE_MARGIN_PERCENT = 0.1;
    /**
     * Pixels kept free under the frame when it has to shrink to fit.
     */
    private final int MIN_BOTTOM_MARGIN_CADRAN = 40;
    /**
     * Height in dp reserved for the bottom controls when checking whether the frame fits.
     */
    private final int TOOLBAR_HEIGHT_DP = 65;

    private boolean hasCamera;
    private ActivityCaptureCounterImageBinding binding;

    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ExecutorService cameraExecutor;
    /**
     * Set once the layout listener has sized the frame, so sizing and camera binding happen only
     * once per activity instance even though layout passes and resumes repeat.
     */
    private boolean heightOfFrameSet = false;

    private CameraControl cameraControl;
    private Preview preview;
    private ImageCapture imageCapture;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Mirrors the torch state; it is toggled by the torch button and replaced by the stored
     * preference in bindPreview.
     */
    private boolean torchState = false;

    private CountersRepository countersRepository;

    /**
     * Top margin of the frame in px: 20 px plus 50 dp, so 120 px at density 2.0.
     */
    private int topFrameMargin;

    /**
     * Null until the camera is bound; cropBitmap reads it to choose which axis maps preview pixels
     * to bitmap pixels.
     */
    private ScaleTypeChoice scaleTypeChoice;

    private FirebaseCrashlytics crashlytics;

    /**
     * Empty because the layout is inflated through view binding in onCreate.
     */
    @Override
    protected void bind() {}

    @Override
    public int getLayoutResId() {
        return R.layout.activity_capture_counter_image;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Everything below runs again on each resume, but the layout listener's flag keeps the
        // camera from being bound twice.
        countersRepository = CountersRepository.getInstance();

        hasCamera = checkCameraHardware();
        crashlytics = FirebaseCrashlytics.getInstance();

        // Without a camera the frame is hidden and a message box finishes the activity when
        // dismissed; the listener below checks hasCamera, so no binding is attempted.
        if (!hasCamera) {
            binding.frameSv.setVisibility(View.GONE);
            CaptureCounterImageActivity that = this;
            AppUtils.messageBoxInfo(this, R.string.counters_no_camera, () -> that.finish());
        }

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraExecutor = Executors.newSingleThreadExecutor();

        // Fires on every layout pass of the frame; only the first one with a nonzero width does
        // any work.
        binding.frameSv.addOnLayoutChangeListener((view, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas) -> {
            if(hasCamera && view.getWidth() > 0) {
                if(!heightOfFrameSet) {

                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int screenWidthInPx = metrics.widthPixels;

                    this.topFrameMargin = 20 + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

                    ConstraintLayout.LayoutParams previewViewLayoutParams = new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);

                    // The preview is made as tall as the toolbar plus the front container, so its
                    // height spans both of them.
                    previewViewLayoutParams.height = binding.toolbarRl.getHeight() + binding.frontFl.getHeight();
                    previewViewLayoutParams.width = binding.frontFl.getWidth();
                    binding.preview.setLayoutParams(previewViewLayoutParams);

                    FrameLayout.LayoutParams frameSvLayoutParams =
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    // With a 1080 px wide screen this gives 108 px side margins and an 864 x 864
                    // frame.
                    frameSvLayoutParams.setMargins(
                            (int) (screenWidthInPx * FRAME_SIDE_MARGIN_PERCENT),
                            topFrameMargin,
                            (int) (screenWidthInPx * FRAME_SIDE_MARGIN_PERCENT),
                            0);
                    frameSvLayoutParams.width = (int) (screenWidthInPx * (1 - 2 * FRAME_SIDE_MARGIN_PERCENT));
                    frameSvLayoutParams.height = frameSvLayoutParams.width;

                    heightOfFrameSet = true;

                    int bottomInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOOLBAR_HEIGHT_DP, getResources().getDisplayMetrics());

                    // Checks whether top margin, frame and bottom controls together run past the
                    // bottom of the front container.
                    if (topFrameMargin + frameSvLayoutParams.height + bottomInPx > binding.frontFl.getBottom()) {

                        // Example: margin 120, frame 864, controls 195 gives 1179; with a preview
                        // height of 1100 the difference is 1179 - 1100 + 40 = 119, so the frame
                        // becomes 745 px and each side margin grows to 108 + 59 = 167, keeping it
                        // centred.
                        int occupiedHeight = topFrameMargin + frameSvLayoutParams.height + bottomInPx;
                        // shrink the frame so that MIN_BOTTOM_MARGIN_CADRAN px remain free below it
                        int yDifference = occupiedHeight - previewViewLayoutParams.height + MIN_BOTTOM_MARGIN_CADRAN;
                        int newHeight = frameSvLayoutParams.height - yDifference;
                        int newSideMargin = (int) (screenWidthInPx * FRAME_SIDE_MARGIN_PERCENT) + (int) ((float) yDifference / 2);
                        frameSvLayoutParams.setMargins(
                                newSideMargin,
                                topFrameMargin,
                                newSideMargin,
                                0);
                        frameSvLayoutParams.width = newHeight;
                        frameSvLayoutParams.height = newHeight;
                    }

                    // Setting new layout params triggers another layout pass; the flag set above
                    // keeps this block from running again.
                    view.setLayoutParams(frameSvLayoutParams);

                    // The listener runs on the main executor because binding and setScaleType
                    // touch views. chooseScaleType comes after bindPreview since it reads the
                    // resolution of the bound preview.
                    cameraProviderFuture.addListener(() -> {
                        try {
                            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                            bindPreview(cameraProvider);
                            scaleTypeChoice = chooseScaleType();
                            binding.preview.setScaleType(scaleTypeChoice.type);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }, ContextCompat.getMainExecutor(this));
                }
            }
        });

        // The editor is shared by all flash and torch handlers, and each of them calls apply after
        // writing.
        sharedPreferences = EBlocApp.getAppContext().getSharedPreferences("e-bloc", MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCaptureCounterImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.caputureIv.setOnClickListener(v -> onCaptureIvClick());

        binding.flashModeAutoIv.setOnClickListener(v -> onFlashModoAutoIvClick());
        binding.flashModeNoFlashIv.setOnClickListener(v -> onFlashModeNoFlashIvClick());
        binding.flashModeFillIv.setOnClickListener(v -> onFlashModeFillIvClick());
        binding.torchIv.setOnClickListener(v -> onTorchIvClick());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The torch is switched off so it does not stay lit after the screen closes; the executor
        // is shut down only when a camera existed, which is the only case in which captures were
        // run on it.
        if(hasCamera) {
            // avoid having the torch on
            if (cameraControl != null) {
                cameraControl.enableTorch(false);
            }
            // Shut down our background executor
            cameraExecutor.shutdown();
        }
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    /**
     * Ignored while a capture is being processed. If the repository's current image is mandatory
     * and has no guid, the user must confirm before leaving; otherwise the activity returns a
     * cancel result at once.
     */
    protected void onBackButtonClicked() {
        if(isLocalLoading()) {
            return;
        }
        if(countersRepository.getContorImage() != null && countersRepository.getContorImage().isImageMandatory() && !countersRepository.getContorImage().hasGuid()) {
            AppUtils.messageBoxQuestion(this,
                    R.string.counters_error_confirm_exit,
                    R.string.button_no,
                    R.string.button_yes,
                    false,
                    () -> {}, // nothing -> stay
                    () -> { // exit
                        Intent intent = new Intent();
                        intent.putExtra(CounterFragment.CAPTURE_RESULT, CounterFragment.CAPTURE_RESULT_CANCEL); // 2 -> counter image not selected
                        // Every exit path uses the same result code; the CAPTURE_RESULT extra is
                        // what tells the caller whether the capture succeeded, failed or was
                        // cancelled.
                        this.setResult(1011, intent);
                        finish();
            });
        } else {
            Intent intent = new Intent();
            intent.putExtra(CounterFragment.CAPTURE_RESULT, CounterFragment.CAPTURE_RESULT_CANCEL); // 2 -> counter image not selected
            this.setResult(1011, intent);
            finish();
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    protected void onCaptureIvClick() {
        // While a capture is in progress, or before the camera is bound, further taps are ignored.
        if(isLocalLoading() || imageCapture == null) {
            return;
        }
        setLocalLoading(true);
        // The filename is a random UUID with its dashes removed plus ".jpeg". It is fixed before
        // the capture so the result can carry it.
        final String imageFilename = UUID.randomUUID().toString().replace("-", "") + ".jpeg";
        // The callback runs on the background executor. The order matters: the crop maps frame
        // coordinates from the upright preview, so rotation must come first, and the resize to a
        // fixed size comes last.
        imageCapture.takePicture(cameraExecutor, new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                super.onCaptureSuccess(image);

                Bitmap bitmap = imageProxyToBitmap(image);
                Bitmap rotatedBitmap = rotateUpBitmap(bitmap, image);
                Bitmap croppedBitmap = cropBitmap(rotatedBitmap);
                Bitmap resizedBitmap = resizeBitmap(croppedBitmap);

                boolean saved = false;
                try {
                    saveFile(resizedBitmap, imageFilename);
                    saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    setLocalLoading(false);
                    Intent intent = new Intent();
                    intent.putExtra(CounterFragment.CAPTURE_RESULT, saved ? CounterFragment.CAPTURE_RESULT_OK : CounterFragment.CAPTURE_RESULT_FAILED); // 1 -> all good, 0 -> unable to save
                    intent.putExtra("image_filename", imageFilename);
                    setResult(1011, intent);
                    finish();
                }
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                super.onError(exception);
                // On a capture error only the loading flag is cleared, so the activity stays open
                // and the user can tap again.
                setLocalLoading(false);
            }
        });
    }

    /**
     * Each flash handler applies the mode to the live use case when one is bound, updates the
     * icons and stores the choice, so the next bind starts in the same mode.
     */
    protected void onFlashModoAutoIvClick() {
        if (imageCapture != null) {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
        }
        setFlashModeImage(ImageCapture.FLASH_MODE_AUTO);
        editor.putInt(COUNTER_CAMERA_FLASH_USER_OPTION, ImageCapture.FLASH_MODE_AUTO);
        editor.apply();
    }

    protected void onFlashModeNoFlashIvClick() {
        if (imageCapture != null) {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
        }
        setFlashModeImage(ImageCapture.FLASH_MODE_OFF);
        editor.putInt(COUNTER_CAMERA_FLASH_USER_OPTION, ImageCapture.FLASH_MODE_OFF);
        editor.apply();
    }

    protected void onFlashModeFillIvClick() {
        if (imageCapture != null) {
            imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
        }
        setFlashModeImage(ImageCapture.FLASH_MODE_ON);
        editor.putInt(COUNTER_CAMERA_FLASH_USER_OPTION, ImageCapture.FLASH_MODE_ON);
        editor.apply();
    }

    /**
     * The state flips and is stored even before the camera is bound; bindPreview then applies the
     * stored value.
     */
    protected void onTorchIvClick() {
        torchState = !torchState;
        if (cameraControl != null) {
            cameraControl.enableTorch(torchState);
        }
        setTorchModeImage(torchState);
        editor.putBoolean(COUNTER_CAMERA_TORCH_USER_OPTION, torchState);
        editor.apply();
    }

    /**
     * Builds the preview and capture use cases and binds them as one group to the activity
     * lifecycle. The group uses the PreviewView's viewport, so both share the same visible crop.
     */
    @SuppressLint("UnsafeExperimentalUsageError")
    private void bindPreview(ProcessCameraProvider cameraProvider) {

        preview = new Preview.Builder().build();

        preview.setSurfaceProvider(binding.preview.getSurfaceProvider());

        int recordedFlash = sharedPreferences.getInt(COUNTER_CAMERA_FLASH_USER_OPTION, ImageCapture.FLASH_MODE_AUTO);

        setFlashModeImage(recordedFlash);

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        Size idealResolution = getIdealResolution();

        // The fixed ROTATION_0 target means sensor rotation is reported in the image info and
        // applied later by rotateUpBitmap. The JPEG quality here is 50; saveFile re-encodes the
        // processed bitmap at 100.
        imageCapture = new ImageCapture.Builder()
                .setTargetRotation(Surface.ROTATION_0)
                .setJpegQuality(50)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(recordedFlash)
                .setTargetResolution(idealResolution)
                .build();

        final ViewPort viewPort = binding.preview.getViewPort();
        UseCaseGroup useCaseGroup = new UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(imageCapture)
                .setViewPort(viewPort)
                .build();

        // The camera follows this activity's lifecycle, closing and reopening with it;
        // cameraControl is only available from the returned Camera.
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup);
        cameraControl = camera.getCameraControl();
        // The torch is restored only after binding, because enabling it needs cameraControl.
        boolean recordedTorch = sharedPreferences.getBoolean(COUNTER_CAMERA_TORCH_USER_OPTION, false);
        torchState = recordedTorch;
        cameraControl.enableTorch(recordedTorch);
        setTorchModeImage(recordedTorch);
    }

    /** Check if this device has a camera */
    private boolean checkCameraHardware() {
        // Returns true when at least one camera id is listed; an access exception or an empty list
        // gives false.
        CameraManager manager = (CameraManager) this.getSystemService(CAMERA_SERVICE);
        try {
            String[] list = manager.getCameraIdList();
            if(list.length > 0) {
                return true;
            }
        } catch (CameraAccessException e) {
            return false;
        }
        return false;
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    private Bitmap imageProxyToBitmap(ImageProxy image) {
        // For JPEG captures the first plane holds the whole encoded image, so its remaining bytes
        // are decoded directly.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
    }

    /**
     * FILL_START pins the image to the top-left of the preview, so a single scale factor maps
     * preview pixels to bitmap pixels. When extendsToRight is set it is bitmap width over preview
     * width, otherwise bitmap height over preview height. Example with factor 2: toolbar 195 and
     * frame top 120 give y = 390 + 240 = 630, x 108 gives 216, and an 864 frame becomes 1728;
     * integer division truncates each value.
     */
    private Bitmap cropBitmap(Bitmap bitmap) {
        int x, y, width, height;

        // map the frame position from preview coordinates to bitmap coordinates
        if (scaleTypeChoice.extendsToRight) {
            y = ((binding.toolbarRl.getMeasuredHeight() * bitmap.getWidth()) / binding.preview.getMeasuredWidth());
            y += ((binding.frameSv.getTop() * bitmap.getWidth()) / binding.preview.getMeasuredWidth());
            x = (int) ((binding.frameSv.getX() * bitmap.getWidth()) / binding.preview.getMeasuredWidth());
            height = (binding.frameSv.getHeight() *  bitmap.getWidth()) / binding.preview.getMeasuredWidth();
            width = (binding.frameSv.getWidth() *  bitmap.getWidth()) / binding.preview.getMeasuredWidth();
        } else {
            y = ((binding.toolbarRl.getMeasuredHeight() * bitmap.getHeight()) / binding.preview.getMeasuredHeight());
            y += ((binding.frameSv.getTop() * bitmap.getHeight()) / binding.preview.getMeasuredHeight());
            x = (int) ((binding.frameSv.getX() * bitmap.getHeight()) / binding.preview.getMeasuredHeight());
            height = (binding.frameSv.getHeight() *  bitmap.getHeight()) / binding.preview.getMeasuredHeight();
            width = (binding.frameSv.getWidth() *  bitmap.getHeight()) / binding.preview.getMeasuredHeight();
        }

        // A frame that runs past the right edge falls back to the full bitmap width starting at x
        // 0; one that runs past the bottom has its height trimmed to the remaining rows.
        if(x + width > bitmap.getWidth()) {
            x = 0;
            width = bitmap.getWidth();
            crashlytics.setCustomKey("corected-x", true);
        }
        if (y + height > bitmap.getHeight()) {
            height = bitmap.getHeight() - y;
            crashlytics.setCustomKey("corected-y", true);
        }

        // Records the crop geometry as crash-report keys, so a crash in createBitmap can be traced
        // to the sizes involved.
        crashlytics.setCustomKey("extendsToRight", scaleTypeChoice.extendsToRight);
        crashlytics.setCustomKey("frameSv top", binding.frameSv.getTop());
        crashlytics.setCustomKey("frameSv width", binding.frameSv.getWidth());
        crashlytics.setCustomKey("frameSv height", binding.frameSv.getHeight());
        crashlytics.setCustomKey("previewView width", binding.preview.getMeasuredWidth());
        crashlytics.setCustomKey("previewView height", binding.preview.getMeasuredHeight());
        crashlytics.setCustomKey("bitmap width",bitmap.getWidth());
        crashlytics.setCustomKey("bitmap height",bitmap.getHeight());


        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    private Bitmap resizeBitmap(Bitmap bitmap) {
        // Always produces 1000x1000 whatever the crop size; the frame is square, so the aspect
        // ratio stays about the same.
        return Bitmap.createScaledBitmap(bitmap, 1000, 1000, true);
    }

    /**
     * Encodes at quality 100 into memory, then writes the bytes to a file with the given name in
     * the cache directory. An IOException reaches the capture callback, which reports FAILED.
     */
    private void saveFile(Bitmap bitmap, String filename ) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bitmapdata = stream.toByteArray();

        File file = new File(this.getCacheDir(), filename);

        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(bitmapdata, 0, bitmapdata.length);
        fileOutputStream.close();
    }

    /**
     * The selected mode's icon is shown in yellow and the other two in white; an unknown value
     * leaves all icons as they are.
     */
    private void setFlashModeImage(int imageCaptureFlashMode) {
        switch (imageCaptureFlashMode) {
            case ImageCapture.FLASH_MODE_ON:
                binding.flashModeAutoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_auto_flash_white));
                binding.flashModeNoFlashIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_flash_white));
                binding.flashModeFillIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fill_flash_yellow));
                break;
            case ImageCapture.FLASH_MODE_AUTO:
                binding.flashModeAutoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_auto_flash_yellow));
                binding.flashModeNoFlashIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_flash_white));
                binding.flashModeFillIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fill_flash_white));
                break;
            case ImageCapture.FLASH_MODE_OFF:
                binding.flashModeAutoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_auto_flash_white));
                binding.flashModeNoFlashIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_flash_yellow));
                binding.flashModeFillIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fill_flash_white));
                break;
            default:
                break;
        }
    }

    private void setTorchModeImage(boolean torchState) {
        if (torchState) {
            binding.torchIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_button_lumina_on));
        } else {
            binding.torchIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_button_lumina_off));
        }
    }


    private Bitmap rotateUpBitmap(Bitmap bitmap, @NonNull ImageProxy imageProxy) {

        // The rotation reported for the capture is applied with a matrix. For 90 or 270 degrees
        // the width and height of the result swap, and with filtering on the result is smoothed
        // rather than nearest-pixel.
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        crashlytics.setCustomKey("imageproxy_rotation", rotationDegrees);
        Log.d("E-BLOC.RO: COUNTERS", "imageproxy rotation " + rotationDegrees);
        Matrix matrix = new Matrix();
        matrix.preRotate(rotationDegrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Log.d("E-BLOC.RO: COUNTERS", "rotatedBitmap W " + rotatedBitmap.getWidth());
        Log.d("E-BLOC.RO: COUNTERS", "rotatedBitmap H " + rotatedBitmap.getHeight());
        return rotatedBitmap;
    }

    /**
     * Picks the JPEG output size whose short-to-long ratio is closest to that of the front
     * container with the toolbar height added to its long side. Only sizes wider than 1500 and
     * taller than 2000 count. It returns null when no size qualifies, the map is missing or camera
     * access fails.
     */
    private Size getIdealResolution() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = binding.frontFl.getWidth();
        int screenHeight = binding.frontFl.getHeight();

        // Example: a 1080 x 2000 container with a 195 px toolbar gives 1080 / 2195, about 0.492.
        float screenRatio = (float) Math.min(screenWidth, screenHeight) / (Math.max(screenWidth, screenHeight) + binding.toolbarRl.getHeight());

        Size bestRsize = null;

        CameraManager manager = (CameraManager) this.getSystemService(CAMERA_SERVICE);
        try {
            // for now we will use only the first camera
            String[] list = manager.getCameraIdList();

            CameraCharacteristics characteristics = manager.getCameraCharacteristics(list[0]);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            if(map == null) {
                return null;
            }

            if(map.isOutputSupportedFor(ImageFormat.JPEG)) {
                Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);

                // The starting difference of 100 exceeds any possible gap between two ratios in 0
                // to 1, so the first qualifying size always wins the first comparison. Ties keep
                // the earlier size because the test is strict.
                float diff = 100f;
                for(Size s : sizes) {
                    // Example against 0.492: 4000x3000 has ratio 0.75 and difference 0.258, while
                    // 3840x2160 has 0.5625 and 0.070, so the latter is kept.
                    float nd = Math.abs(screenRatio - ((float) Math.min(s.getWidth(), s.getHeight()) / Math.max(s.getWidth(), s.getHeight())));
                    if(nd < diff) {
                        if(s.getWidth() > 1500 && s.getHeight() > 2000) { // need to be larger than 1500x2000
                            diff = nd;
                            bestRsize = s;
                        }
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return bestRsize;
    }

    /**
     * Always returns FILL_START; only the flags differ. It compares the preview's width/height
     * with the short/long ratio of the bound resolution. Example: 1080/2195 = 0.492 against
     * 2160/3840 = 0.5625 gives extendsToRight false, so cropBitmap scales by height.
     */
    private ScaleTypeChoice chooseScaleType() {
        float previewRation = (float) binding.preview.getMeasuredWidth() / binding.preview.getMeasuredHeight();
        Size resolution = preview.getResolutionInfo().getResolution();
        float resolutionRatio = (float) Math.min(resolution.getWidth(), resolution.getHeight()) / Math.max(resolution.getWidth(), resolution.getHeight());

        if(previewRation < resolutionRatio) {
            // this means image will be offset on Y axis
            return new ScaleTypeChoice(PreviewView.ScaleType.FILL_START, false, true);
        } else {
            // this means image will be offset on X axis
            return new ScaleTypeChoice(PreviewView.ScaleType.FILL_START, true, false);
        }
    }

    /**
     * Immutable pairing of the scale type applied to the preview with the flag cropBitmap reads to
     * pick its scaling axis.
     */
    private static class ScaleTypeChoice {
        public final PreviewView.ScaleType type;
        public final boolean extendsToRight;
        public final boolean extendsDown;

        public ScaleTypeChoice(PreviewView.ScaleType type, boolean extendsToRight, boolean extendsDown) {
            this.type = type;
            this.extendsToRight = extendsToRight;
            this.extendsDown = extendsDown;
        }
    }
}
