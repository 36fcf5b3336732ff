/*
 * Starts a stub server whose data asks for a minimum app version above the installed one. It then
 * logs in and checks that the app blocks with an update dialog whose button opens the store
 * listing and closes the main screen. The server is started once for the class, and its URL
 * reaches the app through a system property.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.MainScreenTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** A server that accepts only newer versions of the app (its data asks for 9.0; the app is 8.44). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenUpdateTest {
    @BeforeClass
    public static void serverAskingForANewerApp() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Path newer = Paths.get("target/data-min-version-9.json");
        // The replacement only matches this exact text, with one space after the colon; if the
        // stub file spells it otherwise, the copy keeps the old minimum and the dialog never
        // appears.
        Files.write(newer, data.replace("\"min_version\": \"1.0\"", "\"min_version\": \"9.0\"").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", newer.toString());
        System.setProperty("app.server.url", StubServer.start(0).baseUrl());
        // The data path is cleared once the server is up, so it does not carry over to other test
        // classes run in the same JVM.
        System.clearProperty("stubserver.data");
    }

    @After
    public void close() {
        MainScreenTest.closeScreens();
    }

    @Test
    public void minVersionAboveTheAppsAsksForTheUpdateAndOpensTheStore() {
        MainActivity main = (MainActivity) AppRun.logIn("proprietar@example.com", "proprietar123");
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.must_update, "8.44", "9.0"),
                ((TextView) box.findViewById(R.id.dialog_message_tv)).getText().toString());
        box.findViewById(R.id.positive_rl).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.evdazo.ebloc.ro", store.getDataString());
        assertTrue(main.isFinishing());
    }
}
