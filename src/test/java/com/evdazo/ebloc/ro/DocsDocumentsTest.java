/*
 * Exercises the documents area, where a root folder opens as a child screen of the main one and
 * adding a folder or document opens a further child, so each test moves forward with openChild and
 * returns with back. folder is the shared entry: it logs in as administrator, opens Documents,
 * taps a root folder and waits for a known entry before checking the header. Message boxes are
 * checked against string resources through box, and a file picked from the device or shown in the
 * viewer is compared with its bytes or the server's. The Before and After hooks track activities
 * and close the app around each test.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.DocsRun.back;
import static com.evdazo.ebloc.ro.DocsRun.deviceFile;
import static com.evdazo.ebloc.ro.DocsRun.installViewer;
import static com.evdazo.ebloc.ro.DocsRun.openChild;
import static com.evdazo.ebloc.ro.DocsRun.openPage;
import static com.evdazo.ebloc.ro.DocsRun.pick;
import static com.evdazo.ebloc.ro.DocsRun.serverBytes;
import static com.evdazo.ebloc.ro.DocsRun.sheet;
import static com.evdazo.ebloc.ro.DocsRun.swipeLeft;
import static com.evdazo.ebloc.ro.DocsRun.tap;
import static com.evdazo.ebloc.ro.DocsRun.text;
import static com.evdazo.ebloc.ro.DocsRun.texts;
import static com.evdazo.ebloc.ro.DocsRun.type;
import static com.evdazo.ebloc.ro.DocsRun.viewedFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.evdazo.ebloc.ro.ui.documente.DocumentsFragment;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Documents: browsing folders, opening, adding folders and documents, swipe to delete. */
@RunWith(RobolectricTestRunner.class)
public class DocsDocumentsTest {
    @Before
    public void start() {
        DocsRun.trackActivities();
    }

    @After
    public void close() {
        DocsRun.closeApp();
    }

    static View screen(Activity activity) {
        // Returns the root of the activity's window, so text searches cover everything on that
        // screen.
        return activity.getWindow().getDecorView();
    }

    /** Logs in as the administrator, opens Documents and a root folder. */
    static Activity folder(String name, String shows) {
        Activity main = AppRun.logIn("admin@example.com", "admin123");
        // The folder name is passed to openPage as the text the page should show before the tap
        // below looks for it.
        View page = openPage(main, R.id.side_Panel_item_Documents_Rl, () -> DocumentsFragment.getInstance().getView(), name);
        tap(page, name);
        Activity folder = openChild(main);
        // The folder's contents arrive after the screen opens, so a known entry is awaited before
        // the header is checked.
        DocsRun.until(() -> texts(screen(folder)).contains(shows));
        assertEquals(name, text(screen(folder), R.id.header_tv));
        return folder;
    }

    /** Answers the box on screen after checking its message. */
    static void box(Activity activity, int message, boolean positive) {
        // The expected text is read from the app's string resource, so the check follows whatever
        // that resource holds.
        DocsRun.answer(activity.getString(message), positive);
    }

    @Test
    public void browsesFoldersAndOpensADocument() throws Exception {
        installViewer();
        Activity folder = folder("Contracte", "Contract administrare");
        assertTrue(texts(screen(folder)).contains("Arhivă 2024"));

        tap(screen(folder), "Arhivă 2024");
        // The subfolder opens as a child of the folder screen, not of the main screen.
        Activity archive = openChild(folder);
        DocsRun.until(() -> texts(screen(archive)).contains("Contract administrare 2023"));
        tap(screen(archive), "Contract administrare 2023");
        // The viewer must get exactly what the documents download returns for that guid.
        assertArrayEquals(serverBytes("AppDownloadDocumenteDoc.php?debug=0&id_asoc=1&guid=doc-contract-2023"),
                viewedFile("application/pdf"));
    }

    @Test
    public void addsAFolder() {
        Activity folder = folder("Procese verbale", "PV adunare generală 2024");
        folder.findViewById(R.id.add_dosar_btn).performClick();
        Activity add = openChild(folder);

        // Saving with an empty title first must raise the no-title box; answering it keeps the
        // form open for the typing below.
        add.findViewById(R.id.add_dosar_btn).performClick();
        box(add, R.string.documents_error_add_dosar_no_title, true);
        type(add, R.id.title_cet, "Adunări 2025");
        type(add, R.id.description_cet, "Procese verbale și convocatoare");
        add.findViewById(R.id.add_dosar_btn).performClick();

        // back is given true here after a save, and false in the last test after a plain back
        // press with nothing saved.
        back(folder, add, true);
        DocsRun.until(() -> texts(screen(folder)).contains("Adunări 2025"));
        List<String> shown = texts(screen(folder));
        // The new folder's row shows its description and the empty-folder label.
        assertTrue(shown.toString(), shown.contains("Procese verbale și convocatoare") && shown.contains("Dosar gol"));
    }

    @Test
    public void uploadsADocumentWithItsFile() throws Exception {
        installViewer();
        Activity folder = folder("Procese verbale", "PV adunare generală 2024");
        folder.findViewById(R.id.add_document_btn).performClick();
        Activity add = openChild(folder);

        add.findViewById(R.id.add_attachment_bt).performClick();
        sheet().findViewById(R.id.file_manager_bt).performClick();
        // A minimal PDF header and trailer; the same array is compared with what the viewer
        // receives at the end.
        byte[] file = "%PDF-1.4\n% Proces verbal, adunarea din martie 2025.\n%%EOF\n".getBytes(StandardCharsets.UTF_8);
        pick(add, deviceFile("pv_martie.pdf", file));
        // Picking a file fills the title with its name without the extension: pv_martie.pdf gives
        // pv_martie.
        assertEquals("pv_martie", text(screen(add), R.id.title_cet));
        assertTrue(texts(screen(add)).contains("pv_martie.pdf"));
        // The suggested title is replaced so the new entry can be found by a distinct name after
        // the upload.
        type(add, R.id.title_cet, "PV adunare martie 2025");
        add.findViewById(R.id.add_file_btn).performClick();

        back(folder, add, true);
        DocsRun.until(() -> texts(screen(folder)).contains("PV adunare martie 2025"));
        tap(screen(folder), "PV adunare martie 2025");
        // The viewer receives the same bytes that were picked on the device, so the upload and
        // download kept the file unchanged.
        assertArrayEquals(file, viewedFile("application/pdf"));
    }

    @Test
    public void documentChecksShowTheirMessages() throws Exception {
        Activity folder = folder("Procese verbale", "PV adunare generală 2024");
        folder.findViewById(R.id.add_document_btn).performClick();
        Activity add = openChild(folder);

        // The checks come in order: first the missing title, then, once a title is typed, the
        // missing file.
        add.findViewById(R.id.add_file_btn).performClick();
        box(add, R.string.documents_error_add_doc_no_title, true);
        type(add, R.id.title_cet, "Anexe");
        add.findViewById(R.id.add_file_btn).performClick();
        box(add, R.string.documents_error_no_document_added, true);
        // Lets 200 ms pass so the file choices are on screen before the file manager button is
        // tapped.
        DocsRun.idleFor(200);
        // the file choices open by themselves
        sheet().findViewById(R.id.file_manager_bt).performClick();
        pick(add, deviceFile("program.exe", new byte[] {77, 90}));
        // This file's type is refused with its own box, and the form stays open for the next try.
        box(add, R.string.file_upload_wrong_type, true);

        add.findViewById(R.id.add_attachment_bt).performClick();
        sheet().findViewById(R.id.file_manager_bt).performClick();
        // A size of 101 × 1024 × 1024 bytes goes over the limit; the message states the size in
        // MB, so the exact text is matched instead of a resource.
        pick(add, deviceFile("scanare.pdf", 101L * 1024 * 1024));
        DocsRun.answer("Fișierul are 101 MB și depășește dimensiunea maximă permisă.", true);

        add.findViewById(R.id.add_attachment_bt).performClick();
        sheet().findViewById(R.id.file_manager_bt).performClick();
        pick(add, deviceFile("anexa.pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.UTF_8)));
        add.findViewById(R.id.add_attachment_bt).performClick();
        sheet().findViewById(R.id.gallery_bt).performClick();
        // An image added after a PDF mixes document types and is refused, while the PDF stays
        // attached.
        pick(add, deviceFile("pagina.png", new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}));
        box(add, R.string.documents_error_multiple_doc_types, true);
        assertTrue(texts(screen(add)).contains("anexa.pdf"));
    }

    @Test
    public void swipeDeletesADocument() {
        Activity folder = folder("Contracte", "Regulament bloc");
        // Swiping a row left asks for confirmation before anything is deleted.
        swipeLeft(screen(folder), "Regulament bloc");
        box(folder, R.string.documents_confirm_delete_document, true);
        // Waits for both the loading overlay to hide and the row to go, so the remaining list is
        // final before it is checked.
        DocsRun.until(() -> !folder.findViewById(R.id.loading_fl).isShown() && !texts(screen(folder)).contains("Regulament bloc"));
        assertTrue(texts(screen(folder)).contains("Contract administrare"));
    }

    @Test
    public void swipeRefusesImportedNonEmptyAndOthersItems() {
        Activity folder = folder("Contracte", "Contract administrare");
        swipeLeft(screen(folder), "Contract administrare");
        box(folder, R.string.documents_confirm_delete_document, true);
        // This document is confirmed for deletion and then refused as imported.
        box(folder, R.string.documents_error_document_imported, true);

        swipeLeft(screen(folder), "Arhivă 2024");
        // A non-empty folder is refused at once, with no confirmation box before the error.
        box(folder, R.string.documents_error_empty, true);
        assertTrue(texts(screen(folder)).contains("Arhivă 2024"));

        folder.findViewById(R.id.back_icon_iv).performClick();
        Activity main = MainActivity.getInstance();
        // The folder was left with no save, hence false, back onto the main screen taken from its
        // singleton.
        back(main, folder, false);
        tap(DocumentsFragment.getInstance().getView(), "Procese verbale");
        Activity minutes = openChild(main);
        DocsRun.until(() -> texts(screen(minutes)).contains("Convocator adunare generală 2025"));
        swipeLeft(screen(minutes), "Convocator adunare generală 2025");
        box(minutes, R.string.documents_confirm_delete_document, true);
        // An entry added by another user is refused after the confirmation and stays listed.
        box(minutes, R.string.documents_error_document_user, true);
        assertTrue(texts(screen(minutes)).contains("Convocator adunare generală 2025"));
    }
}
