package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.avizier.AvizierFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DocsAvizierTest {
    private static final List<Activity> OPEN = new ArrayList<>();

    /** Keeps the activities the app opens, so that the test can close the app as Android does. */
    @Before
    public void trackActivities() {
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
    @After
    public void closeApp() {
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            Activity activity = OPEN.get(i);
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        OPEN.clear();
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

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows a text, as a person's finger does (the nearest view that reacts). */
    static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.idle();
    }

    /** The bottom sheet or box on screen. */
    static View sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Opens a page from the side menu and waits until it shows a text. */
    static View openPage(Activity main, int sideMenuItem, java.util.function.Supplier<View> page, String shown) {
        LoginTest.tabs(main);
        main.findViewById(sideMenuItem).performClick();
        AppRun.waitFor(() -> page.get() != null && texts(page.get()).contains(shown));
        return page.get();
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

    /** Waits for the app to hand a file to the viewer, checks the hand-over and returns the file's bytes. */
    static byte[] viewedFile(String mimeType) throws Exception {
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(mimeType, intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.evdazo.ebloc.ro.provider", uri.getAuthority());
        // the viewer asks the provider for the file; Robolectric's file descriptors can't be closed on this JVM, so the
        // bytes are read from the file the provider names (its cache-path root)
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(),
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
            return Files.readAllBytes(file.toPath());
        }
    }

    static View avizier() {
        return AvizierFragment.getInstance().getView();
    }

    @Test
    public void opensAnAnnouncementInTheViewer() throws Exception {
        installViewer();
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        View page = openPage(main, R.id.side_Panel_item_avizier_Rl, DocsAvizierTest::avizier, "Februarie 2025");
        assertEquals("Documente: 2", ((TextView) page.findViewById(R.id.anunturi_generale_bt)).getText().toString());

        page.findViewById(R.id.anunturi_generale_bt).performClick();
        AppRun.idle();
        List<String> sheet = texts(sheet());
        assertTrue(sheet.toString(), sheet.contains("Adunare generală") && sheet.contains("Revizie instalație gaze"));
        assertFalse(sheet.contains("Curățenie Scara B"));
        tap(sheet(), "Adunare generală");

        assertArrayEquals(serverBytes("AppDownloadAvizierDoc.php?debug=0&id_asoc=1&guid=aviz-anunt-3"), viewedFile("application/pdf"));
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void monthAndApartmentSheetsChooseTheReports() {
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        View page = openPage(main, R.id.side_Panel_item_avizier_Rl, DocsAvizierTest::avizier, "Februarie 2025");
        assertEquals("Ap. 1 - Ionescu Maria", text(page, R.id.apartment_tv));
        assertEquals("Documente: 2", text(page, R.id.rapoarte_lunare_bt));
        assertEquals("Documente: 2", text(page, R.id.rapoarte_apartamente_bt));
        page.findViewById(R.id.rapoarte_apartamente_bt).performClick();
        AppRun.idle();
        List<String> sheet = texts(sheet());
        assertTrue(sheet.toString(), sheet.contains("Fluturaș întreținere") && sheet.contains("Fișa indecșilor"));
        ShadowDialog.getLatestDialog().cancel();

        // another apartment, on staircase B: its staircase's notices, no staircase A report, no apartment report
        page.findViewById(R.id.apartment_rl).performClick();
        AppRun.idle();
        tap(sheet(), "Ap. 3 - Exemplu Service SRL");
        assertEquals("Ap. 3 - Exemplu Service SRL", text(page, R.id.apartment_tv));
        assertEquals("Documente: 3", text(page, R.id.anunturi_generale_bt));
        assertEquals("Documente: 1", text(page, R.id.rapoarte_lunare_bt));
        assertEquals("Documente: 0", text(page, R.id.rapoarte_apartamente_bt));
        page.findViewById(R.id.rapoarte_apartamente_bt).performClick();
        assertEquals(main.getString(R.string.avizier_no_apartment_raports), AppRun.dialogMessage());
        AppRun.pressDialog(true);

        // an earlier month, asked from the server
        page.findViewById(R.id.month_rl).performClick();
        AppRun.idle();
        tap(sheet(), "Ianuarie 2025");
        AppRun.waitFor(() -> !AvizierFragment.getInstance().isLocalLoading());
        assertEquals("Ianuarie 2025", text(page, R.id.month_tv));
        page.findViewById(R.id.rapoarte_lunare_bt).performClick();
        AppRun.idle();
        sheet = texts(sheet());
        assertTrue(sheet.toString(), sheet.contains("Lista de plată ianuarie 2025"));
        assertFalse(sheet.contains("Lista de plată februarie 2025"));
    }

    @Test
    public void aSessionEndedElsewhereLogsOutAtDownload() throws Exception {
        Activity main = AppRun.logIn("proprietar@example.com", "proprietar123");
        View page = openPage(main, R.id.side_Panel_item_avizier_Rl, DocsAvizierTest::avizier, "Februarie 2025");
        String session = AuthRepository.getInstance().getSessionId();
        new URL(System.getProperty("app.server.url") + "/ajax/AppLogout.php?debug=0&session_id=" + session).openStream().close();

        page.findViewById(R.id.rapoarte_lunare_bt).performClick();
        AppRun.idle();
        tap(sheet(), "Lista de plată februarie 2025");
        assertTrue(AppRun.waitForActivity() instanceof LoginActivity);
    }
}
