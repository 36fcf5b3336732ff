package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Steps the notice board, documents and invoices tests share: a person's taps and swipes, the screens Android opens
 * and closes, and the parts of outside programs (a viewer app, the system file picker).
 */
final class DocsRun {
    private static final List<Activity> OPEN = new ArrayList<>();

    private DocsRun() {
    }

    /** Keeps the activities the app opens, so that the test can close the app as Android does. */
    static void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                OPEN.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                OPEN.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /**
     * Ends the test's session and closes the app: its screens stop listening, as when its process ends, so the next
     * test of the class starts it again from the login screen.
     */
    static void closeApp() {
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            destroy(OPEN.get(i));
        }
        OPEN.clear();
        // the file provider keeps its folders for the life of the process; the next start has a new data folder
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static void lifecycle(Activity activity, String step, ClassParameter<?>... parameters) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, step, parameters);
    }

    /** The screen goes to the background (another screen covers it), as Android moves it. */
    private static void pauseAndStop(Activity activity) {
        if (ReflectionHelpers.<Boolean>getField(activity, "mResumed")) {
            lifecycle(activity, "performPause");
        }
        if (!ReflectionHelpers.<Boolean>getField(activity, "mStopped")) {
            lifecycle(activity, "performStop", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        }
    }

    private static void destroy(Activity activity) {
        pauseAndStop(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }

    /**
     * Lets the app run until the condition holds: its threads (network answers), the main looper and its clock, so
     * that screens lay out and delayed steps run as on a device.
     */
    static void until(BooleanSupplier condition, Supplier<String> onTimeout) {
        AppRun.waitFor(condition, 20, onTimeout);
        AppRun.idle();
    }

    static void until(BooleanSupplier condition) {
        until(condition, () -> "timed out");
    }

    /** Lets the main looper's clock run on (delayed messages, animations). */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts shown under a view (texts, hints). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The view showing a text (a sheet is laid out first, as on screen). */
    static View shown(View root, String text) {
        if (!(root.getParent() instanceof View)) {
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        View view = AppRun.find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        return view;
    }

    /** Taps the row or button that shows a text, as a person's finger does (the nearest view that reacts). */
    static void tap(View root, String text) {
        View view = shown(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.idle();
    }

    /** Types into a field: the finger puts the cursor in it (the field's focus handling runs), then the keys. */
    static void type(Activity activity, int field, String text) {
        EditText edit = activity.findViewById(field);
        edit.requestFocus();
        edit.setText(text);
    }

    /** Swipes a list row to the left, as a finger does. */
    static void swipeLeft(View root, String rowText) {
        View row = shown(root, rowText);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 0, y, 0));
        idleFor(1000);
    }

    /** Waits for the box with this message, then presses its button (the positive or the negative one). */
    static void answer(String message, boolean positive) {
        until(() -> message.equals(AppRun.dialogMessage()), () -> "expected the box \"" + message + "\", on screen: " + AppRun.dialogMessage());
        AppRun.pressDialog(positive);
    }

    /** The bottom sheet or box on screen. */
    static View sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Opens a page from the side menu and waits until it shows a text. */
    static View openPage(Activity main, int sideMenuItem, Supplier<View> page, String shown) {
        LoginTest.tabs(main);
        main.findViewById(sideMenuItem).performClick();
        until(() -> page.get() != null && texts(page.get()).contains(shown),
                () -> "no \"" + shown + "\" in " + (page.get() == null ? null : texts(page.get())));
        return page.get();
    }

    /** Follows the app into the screen it starts; the screen below pauses and stops, as on a device. */
    static Activity openChild(Activity parent) {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        lifecycle(parent, "performPause");
        Activity child = AppRun.follow();
        pauseAndStop(parent);
        return child;
    }

    /** A screen closed itself: Android hands its result to the screen below (when it asked for one) and shows that. */
    static void back(Activity parent, Activity child, boolean result) {
        until(child::isFinishing, () -> "the screen stays, box: " + AppRun.dialogMessage() + ", shows: " + texts(child.getWindow().getDecorView()));
        if (result) {
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        lifecycle(parent, "performRestart", ClassParameter.from(boolean.class, true));
        lifecycle(parent, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        destroy(child);
        AppRun.idle();
    }

    static byte[] serverBytes(String call) throws Exception {
        URL url = new URL(System.getProperty("app.server.url") + "/ajax/" + call + "&session_id="
                + AuthRepository.getInstance().getSessionId());
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    /** The device's part: a viewer app installed for every file type. */
    static void installViewer() throws Exception {
        ComponentName viewer = new ComponentName("ro.example.viewer", "ro.example.viewer.ViewActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /** Waits for the app to hand a file to the viewer, checks the hand-over and returns the bytes the viewer reads. */
    static byte[] viewedFile(String mimeType) throws Exception {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(mimeType, intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.evdazo.ebloc.ro.provider", uri.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** A file on the device that the system picker offers, at content://ro.example.files/NAME. */
    static Uri deviceFile(String name, byte[] data) throws IOException {
        Files.write(new File(PickedFiles.dir(), name).toPath(), data);
        return Uri.parse("content://" + PickedFiles.AUTHORITY + "/" + name);
    }

    /** A file of a given size (its content all zeros). */
    static Uri deviceFile(String name, long size) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(new File(PickedFiles.dir(), name), "rw")) {
            file.setLength(size);
        }
        return Uri.parse("content://" + PickedFiles.AUTHORITY + "/" + name);
    }

    /**
     * The system picker's part: the app asked for files (file manager or gallery) and the person picked these; the picker
     * returns them as Android does (one in the data, several in the clip data).
     */
    static void pick(Activity activity, Uri... files) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(request.getAction(), Intent.ACTION_GET_CONTENT.equals(request.getAction()) || Intent.ACTION_PICK.equals(request.getAction()));
        Intent result = new Intent();
        if (files.length == 1) {
            result.setData(files[0]);
        } else {
            ClipData clip = ClipData.newRawUri("", files[0]);
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(files[i]));
            }
            result.setClipData(clip);
        }
        returnFromOutside(activity, request, result);
    }

    /**
     * The camera app's part: the app asked for a photo written to its own file (EXTRA_OUTPUT); the camera writes it
     * there and returns. The person first allows the app to use the camera.
     */
    static void photograph(Activity activity, int cameraButton, byte[] photo) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        sheet().findViewById(cameraButton).performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            out.write(photo);
        }
        returnFromOutside(activity, request, null);
    }

    /** An outside program covered the screen and now closes: the screen comes back and gets the program's result. */
    private static void returnFromOutside(Activity activity, Intent request, Intent result) {
        pauseAndStop(activity);
        lifecycle(activity, "performRestart", ClassParameter.from(boolean.class, true));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        lifecycle(activity, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        idleFor(400);
    }

    /** The documents provider behind the system picker, serving the device's files by name. */
    public static class PickedFiles extends ContentProvider {
        static final String AUTHORITY = "ro.example.files";

        static File dir() throws IOException {
            File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "device");
            if (!dir.isDirectory()) {
                Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
                Files.createDirectories(dir.toPath());
            }
            return dir;
        }

        private static File file(Uri uri) {
            try {
                return new File(dir(), uri.getLastPathSegment());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {uri.getLastPathSegment(), file(uri).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
