package com.evdazo.ebloc.ro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.widget.ImageView;
import androidx.camera.core.CameraState;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The phone's camera for the Counter* tests: a back camera the system reports (CameraX finds it, binds the preview
 * and the capture to it), and the picture it takes. A Robolectric camera gives no frames, so the shot is handed to
 * the app as CameraX hands it: ImageCapture's callback gets a JPEG ImageProxy on the app's executor.
 */
final class CounterCamera {
    private CounterCamera() {
    }

    /** Width and height of the JPEG the camera takes (sensor orientation: turned by 90 degrees). */
    static final int WIDTH = 800;
    static final int HEIGHT = 600;

    /** Puts a back camera in the phone, with the output sizes of a small sensor. */
    static void install() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        // internal formats: 0x21 BLOB (JPEG), 0x22 IMPLEMENTATION_DEFINED (preview), 0x23 YUV_420_888
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(4000, 3000))
                .addOutputSize(0x22, new Size(1920, 1080))
                .addOutputSize(0x22, new Size(640, 480))
                .addOutputSize(0x22, new Size(320, 240))
                .addOutputSize(0x23, new Size(320, 240))
                .build());
        shadowOf(manager()).addCamera("0", characteristics);
        // the same camera through the older API, which the barcode scanner library opens
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Takes the camera out (a phone without one). */
    static void remove() {
        shadowOf(manager()).removeCamera("0");
    }

    private static CameraManager manager() {
        return (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    /** The person waits for the camera picture (CameraX has opened the camera) and presses the shutter. */
    static void shoot(Activity capture) {
        ready(capture);
        capture.findViewById(R.id.caputure_iv).performClick();
    }

    /** Waits until CameraX has bound the capture screen to the camera and opened it. */
    static void ready(Activity capture) {
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(capture);
        CounterScreen.waitUntil(() -> provider.isDone() && open(provider));
    }

    private static boolean open(ListenableFuture<ProcessCameraProvider> provider) {
        try {
            CameraState state = provider.get().getAvailableCameraInfos().get(0).getCameraState().getValue();
            return state != null && state.getType() == CameraState.Type.OPEN;
        } catch (InterruptedException | ExecutionException e) {
            throw new AssertionError(e);
        }
    }

    /** Width of the picture a preview screen shows. */
    static int picture(Activity preview) {
        return ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.attached_image_iv)).getDrawable()).getBitmap().getWidth();
    }

    /** What the camera sees: a meter's dial, drawn as a grey frame around a white face. */
    static byte[] shot() {
        Bitmap picture = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.GRAY);
        canvas.clipRect(200, 150, 600, 450);
        canvas.drawColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** CameraX's capture: the shot goes to the callback on the executor the app gave. */
    @Implements(ImageCapture.class)
    public static class ShadowImageCapture {
        @Implementation
        protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
            byte[] jpeg = shot();
            executor.execute(() -> callback.onCaptureSuccess(new JpegImage(jpeg)));
        }
    }

    /**
     * Android's MediaStore.Images.Media.getBitmap decodes the picture behind the URI; Robolectric's own version makes a
     * 100x100 placeholder instead. This one does as Android does, so the photo the app sends is the one taken.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The ImageProxy CameraX gives for a JPEG capture: the whole file in the first plane. */
    private static final class JpegImage implements ImageProxy, ImageInfo {
        private final byte[] jpeg;

        JpegImage(byte[] jpeg) {
            this.jpeg = jpeg;
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return new Rect(0, 0, WIDTH, HEIGHT);
        }

        @Override
        public void setCropRect(Rect rect) {
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(jpeg);
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public Image getImage() {
            return null;
        }

        @Override
        public TagBundle getTagBundle() {
            return TagBundle.emptyBundle();
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getRotationDegrees() {
            return 90;
        }

        @Override
        public void populateExifData(ExifData.Builder builder) {
        }
    }
}
