/*
 * Tests the administrator's sessions screen against the test server. The first test waits for two
 * rows, opens the tablet's row to check its location and ends it, then waits for the one remaining
 * row. That row is the current session: its sheet shows the local address, and its disconnect
 * button only brings up a refusal box. The second test ends the current session through a direct
 * request to the server's kill-session call, then restarts the screen and expects the app to log
 * out and reach the login screen.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.settings.sessions.SessionsActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings > sessions: the seeded tablet session of the administrator (stubs/server/data.json) and this one. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSessionsTest {
    @After
    public void close() {
        new AccountSettingsTest().close();
    }

    /**
     * Waits until the adapter holds exactly rows items, then measures and lays the list out at
     * 1000x2000 so that its children exist, since row() searches only laid-out children.
     */
    private static RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.sessions_list_rv);
        AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /**
     * Returns the clickable container of the first laid-out row whose label contains text; an
     * empty text matches any row, which the test relies on once a single row is left.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.session_label)).getText().toString().contains(text)) {
                return rv.getChildAt(i).findViewById(R.id.session_container);
            }
        }
        throw new AssertionError("no session " + text);
    }

    @Test
    public void listsTheSessionsEndsAnotherAndRefusesToEndTheCurrentOne() {
        Activity a = AccountSettingsTest.openSetting("admin@example.com", "admin123", R.id.session_container);
        assertTrue(a instanceof SessionsActivity);
        RecyclerView rv = list(a, 2);
        row(rv, "Samsung Galaxy Tab S7").performClick();
        AppRun.idle();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.session_disconnect_bt);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.session_label)).getText().toString().contains("Cluj-Napoca"));
        sheet.performClick();

        // After the tablet session is ended, the list must drop to one row.
        rv = list(a, 1);
        row(rv, "").performClick();
        AppRun.idle();
        // this device's own address, not the tablet's shown before
        assertEquals(a.getString(R.string.session_ip_address) + " 127.0.0.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.session_ip)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.session_disconnect_bt).performClick();
        assertEquals(a.getString(R.string.session_disconnect_current_session), AccountSettingsTest.box());
    }

    @Test
    public void thisSessionEndedFromTheTabletLogsOutAtTheNextRequest() throws Exception {
        Activity a = AccountSettingsTest.openSetting("admin@example.com", "admin123", R.id.session_container);
        RecyclerView rv = a.findViewById(R.id.sessions_list_rv);
        AppRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // the administrator's tablet ends this session (the app sends the session to end as session_id)
        String session = AuthRepository.getInstance().getSessionId();
        // The kill request goes straight to the server named by the app.server.url system
        // property, passing this device's own session id.
        try (InputStream in = new URL(System.getProperty("app.server.url") + "/ajax/AppSettingsKillSession.php?debug=0&session_id="
                + session).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("ok"));
        }
        // opening the sessions again asks the server with the ended session
        Activity again = AppRun.start(new Intent(a, SessionsActivity.class));
        AppRun.waitFor(() -> !AuthRepository.getInstance().getLoggedStatus());
        // AppRun.follow may return null; the screen that followed, or else the restarted one
        // itself, must be the login screen.
        Activity next = AppRun.follow();
        assertTrue((next != null ? next : again) instanceof LoginActivity);
    }
}
