/*
 * Drives the notice board page through the DocsRun and AppRun helpers: each test logs in, opens
 * the page from the side menu on a given month, and reads the document counts on its three
 * buttons, the bottom sheets they open and the message boxes. The Before and After hooks start
 * activity tracking and close the app around each test. A document opened from a sheet is compared
 * byte for byte with what the test server returns for the same download request. The last test
 * ends the session on the server directly to see the app fall back to the login screen.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.DocsRun.installViewer;
import static com.evdazo.ebloc.ro.DocsRun.openPage;
import static com.evdazo.ebloc.ro.DocsRun.serverBytes;
import static com.evdazo.ebloc.ro.DocsRun.sheet;
import static com.evdazo.ebloc.ro.DocsRun.tap;
import static com.evdazo.ebloc.ro.DocsRun.text;
import static com.evdazo.ebloc.ro.DocsRun.texts;
import static com.evdazo.ebloc.ro.DocsRun.viewedFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.avizier.AvizierFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import java.net.URL;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Notice board: a month's documents, the month and apartment sheets, opening a document in a viewer. */
@RunWith(RobolectricTestRunner.class)
public class DocsAvizierTest {
    @Before
    public void start() {
        DocsRun.trackActivities();
    }

    @After
    public void close() {
        DocsRun.closeApp();
    }

    static View avizier() {
        // Looked up through the fragment's singleton on each call rather than kept, and passed to
        // openPage as a supplier.
        return AvizierFragment.getInstance().getView();
    }

    @Test
    public void opensAnAnnouncementInTheViewer() throws Exception {
        // A viewer is installed so tapping a document has somewhere to open; viewedFile later
        // returns the bytes it received for the given type.
        installViewer();
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        View page = openPage(main, R.id.side_Panel_item_avizier_Rl, DocsAvizierTest::avizier, "Februarie 2025");
        assertEquals("Documente: 2", text(page, R.id.anunturi_generale_bt));

        page.findViewById(R.id.anunturi_generale_bt).performClick();
        // Runs the main looper so the sheet is on screen before its texts are read.
        AppRun.idle();
        List<String> sheet = texts(sheet());
        assertTrue(sheet.toString(), sheet.contains("Adunare generală") && sheet.contains("Revizie instalație gaze"));
        // The staircase B notice is left out for the first apartment; after switching to the
        // staircase B apartment below, the general count rises from 2 to 3.
        assertFalse(sheet.contains("Curățenie Scara B"));
        tap(sheet(), "Adunare generală");

        // The viewer must receive exactly the bytes the server's download gives for that
        // announcement's guid.
        assertArrayEquals(serverBytes("AppDownloadAvizierDoc.php?debug=0&id_asoc=1&guid=aviz-anunt-3"), viewedFile("application/pdf"));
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
        // Closes the reports sheet before the apartment selector opens its own.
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
        // With a count of 0 the button shows a message box instead of a sheet; it is answered so
        // the next taps reach the page.
        assertEquals(main.getString(R.string.avizier_no_apartment_raports), AppRun.dialogMessage());
        AppRun.pressDialog(true);

        // an earlier month, asked from the server
        page.findViewById(R.id.month_rl).performClick();
        AppRun.idle();
        tap(sheet(), "Ianuarie 2025");
        // The earlier month is read from the server, so the test waits for the fragment's loading
        // flag to clear before reading the month label.
        DocsRun.until(() -> !AvizierFragment.getInstance().isLocalLoading());
        assertEquals("Ianuarie 2025", text(page, R.id.month_tv));
        page.findViewById(R.id.rapoarte_lunare_bt).performClick();
        AppRun.idle();
        sheet = texts(sheet());
        assertTrue(sheet.toString(), sheet.contains("Lista de plată ianuarie 2025"));
        // The monthly reports list is replaced, not added to: only the chosen month's payment list
        // is there.
        assertFalse(sheet.contains("Lista de plată februarie 2025"));
    }

    @Test
    public void aSessionEndedElsewhereLogsOutAtDownload() throws Exception {
        Activity main = AppRun.logIn("proprietar@example.com", "proprietar123");
        View page = openPage(main, R.id.side_Panel_item_avizier_Rl, DocsAvizierTest::avizier, "Februarie 2025");
        // The session id is read, then ended on the server directly, so the app keeps an id the
        // server no longer accepts.
        String session = AuthRepository.getInstance().getSessionId();
        new URL(System.getProperty("app.server.url") + "/ajax/AppLogout.php?debug=0&session_id=" + session).openStream().close();

        page.findViewById(R.id.rapoarte_lunare_bt).performClick();
        AppRun.idle();
        tap(sheet(), "Lista de plată februarie 2025");
        // The refused download takes the user back to the login screen.
        assertTrue(AppRun.waitForActivity() instanceof LoginActivity);
        // the app retries the refused download three times (after 1, 2 and 3 s), each time reporting the session as
        // ended again; their end is waited for, so that none reaches the next test's app
        long end = System.currentTimeMillis() + 7000;
        // The condition depends only on real time, true once 7000 ms have passed.
        DocsRun.until(() -> System.currentTimeMillis() > end);
    }
}
