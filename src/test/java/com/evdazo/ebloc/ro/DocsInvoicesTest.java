/*
 * Covers the invoices page through the DocsRun helpers, for two different users. open logs in,
 * keeps the main activity in a field for child screens and resource strings, and opens the page on
 * the newest month. Tapping a row opens a details sheet whose buttons view, delete or attach a
 * document; adding and attaching run in child screens that return with back, after which reloaded
 * or the fragment's loading flag is awaited before the list is read again. Documents in the viewer
 * are compared with the server's download bytes, and the file checks go through message boxes
 * matched by resource or by exact text.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.DocsRun.answer;
import static com.evdazo.ebloc.ro.DocsRun.back;
import static com.evdazo.ebloc.ro.DocsRun.deviceFile;
import static com.evdazo.ebloc.ro.DocsRun.installViewer;
import static com.evdazo.ebloc.ro.DocsRun.openChild;
import static com.evdazo.ebloc.ro.DocsRun.openPage;
import static com.evdazo.ebloc.ro.DocsRun.photograph;
import static com.evdazo.ebloc.ro.DocsRun.pick;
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
import com.evdazo.ebloc.ro.ui.facturi.FacturiFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Invoices: a month's expenses, fund invoices and income, the details sheet, viewing, deleting, adding, attaching. */
@RunWith(RobolectricTestRunner.class)
public class DocsInvoicesTest {
    /** A page as a picture (a 1x1 PNG). */
    private static final byte[] PAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * Set by open and used afterwards as the parent for child screens and for reading resource
     * strings.
     */
    private Activity main;

    @Before
    public void start() {
        DocsRun.trackActivities();
    }

    @After
    public void close() {
        DocsRun.closeApp();
    }

    static View invoices() {
        return FacturiFragment.getInstance().getView();
    }

    /** Logs in and opens Invoices on the newest month. */
    private View open(String user, String password) {
        main = AppRun.logIn(user, password);
        // The newest month is passed to openPage as the text the page should show.
        return openPage(main, R.id.side_Panel_item_Invoices_Rl, DocsInvoicesTest::invoices, "Martie 2025");
    }

    /** Picks a month in the month sheet and waits for its invoices. */
    private void month(View page, String month, String shows) {
        page.findViewById(R.id.month_rl).performClick();
        AppRun.idle();
        tap(sheet(), month);
        // Waiting for a row known to be in the chosen month, besides the loading flag, makes sure
        // the list shown is the new month's and not the previous one still on screen.
        DocsRun.until(() -> !FacturiFragment.getInstance().isLocalLoading() && texts(page).contains(shows));
    }

    /** Waits for the list to be read again and to show (or no longer show) a text. */
    private static void reloaded(View page, String text, boolean shown) {
        // shown selects between waiting for a text to appear after an add and to disappear after a
        // delete.
        DocsRun.until(() -> !FacturiFragment.getInstance().isLocalLoading() && texts(page).contains(text) == shown);
    }

    @Test
    public void listsAMonthWithDetailsAndViewsADocument() throws Exception {
        installViewer();
        View page = open("admin@example.com", "admin123");
        List<String> march = texts(page);
        assertTrue(march.toString(), march.contains("Salarii") && march.contains("Apă rece martie") && march.contains("Lăcătuș Exemplu"));
        assertTrue(page.findViewById(R.id.add_factura_btn).isShown());

        month(page, "Februarie 2025", "Gaz Exemplu SRL");
        List<String> february = texts(page);
        assertTrue(february.toString(), february.contains("Apă Exemplu SA") && february.contains("Telecom Exemplu"));
        assertFalse(february.contains("Salarii"));
        // The add button is shown for the newest month and hidden for this earlier one.
        assertFalse(page.findViewById(R.id.add_factura_btn).isShown());

        tap(page, "Gaz Exemplu SRL");
        View details = sheet();
        assertEquals("Factura nr. G-778", text(details, R.id.header_tv));
        assertEquals("Încălzire februarie", text(details, R.id.description_tv));
        // With no document attached, the details sheet hides the view button.
        assertFalse(details.findViewById(R.id.vizualizare_bt).isShown());
        ShadowDialog.getLatestDialog().cancel();

        tap(page, "Apă Exemplu SA");
        tap(sheet(), "Vezi documentul");
        // The viewer must receive the same bytes as the attachment download for this invoice's
        // guid.
        assertArrayEquals(serverBytes("AppDownloadAttach.php?debug=0&target=3&guid=fact-apa-2025-02"), viewedFile("application/pdf"));
    }

    @Test
    public void deletesAnInvoiceAndAnInvoicesDocument() {
        View page = open("admin@example.com", "admin123");
        tap(page, "Adăugată de Popescu Ion");
        tap(sheet(), "Șterge factura");
        answer(main.getString(R.string.factura_delete_invoice_alert), true);
        // The deleted invoice must be gone from the list once it has been read again.
        reloaded(page, "Adăugată de Popescu Ion", false);

        month(page, "Februarie 2025", "Curățenie Exemplu SRL");
        tap(page, "Curățenie Exemplu SRL");
        // The view button is there before the document is deleted.
        assertTrue(sheet().findViewById(R.id.vizualizare_bt).isShown());
        tap(sheet(), "Șterge documentul");
        answer(main.getString(R.string.factura_delete_doc_alert), true);
        DocsRun.until(() -> !FacturiFragment.getInstance().isLocalLoading());
        tap(page, "Curățenie Exemplu SRL");
        assertFalse(sheet().findViewById(R.id.vizualizare_bt).isShown());
        // After the document is deleted the view button is gone and the attach button takes its
        // place.
        assertTrue(sheet().findViewById(R.id.atasare_document_bt).isShown());
    }

    @Test
    public void addsAnInvoiceFromPhotographedPages() throws Exception {
        installViewer();
        View page = open("contabil@example.com", "contabil123");
        page.findViewById(R.id.add_factura_btn).performClick();
        Activity add = openChild(main);
        add.findViewById(R.id.add_attachment_bt).performClick();
        // One page comes from the camera and one from the gallery, giving the two pages checked
        // below.
        photograph(add, R.id.photo_camera_bt, PAGE);
        add.findViewById(R.id.add_attachment_bt).performClick();
        sheet().findViewById(R.id.gallery_bt).performClick();
        pick(add, deviceFile("pagina2.png", PAGE));
        List<String> pages = texts(add.getWindow().getDecorView());
        assertTrue(pages.toString(), pages.contains("Pagina 1") && pages.contains("Pagina 2"));
        add.findViewById(R.id.add_fact_btn).performClick();

        back(main, add, true);
        reloaded(page, "Adăugată de Stoica Elena", true);
        tap(page, "Adăugată de Stoica Elena");
        tap(sheet(), "Vezi documentul");
        // Stays empty if no invoice of the month has that description, and the download below then
        // does not match the viewer's bytes.
        String guid = "";
        // Reads the month's invoice list straight from the server and takes the guid of the new
        // invoice by its description in aFactChelt.
        JsonObject march = new Gson().fromJson(new String(serverBytes("AppFacturiGetData.php?debug=0&id_asoc=1&luna=2025-03"),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement invoice : march.getAsJsonArray("aFactChelt")) {
            if (invoice.getAsJsonObject().get("descriere").getAsString().equals("Adăugată de Stoica Elena")) {
                guid = invoice.getAsJsonObject().get("guid").getAsString();
            }
        }
        // the server made the two pages into one PDF
        byte[] document = serverBytes("AppDownloadAttach.php?debug=0&target=3&guid=" + guid);
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched as text; the
        // check wants a PDF header and a page count of 2.
        assertTrue(new String(document, StandardCharsets.ISO_8859_1).startsWith("%PDF") && new String(document, StandardCharsets.ISO_8859_1).contains("/Count 2"));
        assertArrayEquals(document, viewedFile("application/pdf"));
    }

    @Test
    public void attachesADocumentToAnInvoice() throws Exception {
        installViewer();
        View page = open("admin@example.com", "admin123");
        tap(page, "Apă rece martie");
        tap(sheet(), "Atașează document");
        Activity attach = openChild(main);
        // The attach screen shows the tapped invoice's series, tying it to that row.
        assertEquals("F-131", text(attach.getWindow().getDecorView(), R.id.seria_val_tv));
        attach.findViewById(R.id.add_attachment_bt).performClick();
        sheet().findViewById(R.id.file_manager_bt).performClick();
        byte[] file = "%PDF-1.4\n% Factura F-131, Apa Exemplu SA.\n%%EOF\n".getBytes(StandardCharsets.UTF_8);
        pick(attach, deviceFile("factura_F-131.pdf", file));
        attach.findViewById(R.id.attach_btn).performClick();

        back(main, attach, true);
        // The list is read again after the attach before the row is tapped for its document.
        DocsRun.until(() -> !FacturiFragment.getInstance().isLocalLoading());
        tap(page, "Apă rece martie");
        tap(sheet(), "Vezi documentul");
        assertArrayEquals(file, viewedFile("application/pdf"));
    }

    @Test
    public void addAndAttachChecksShowTheirMessages() throws Exception {
        View page = open("admin@example.com", "admin123");
        page.findViewById(R.id.add_factura_btn).performClick();
        Activity add = openChild(main);
        add.findViewById(R.id.add_fact_btn).performClick();
        answer(main.getString(R.string.factura_no_document_warning), true);
        // the file choices open by themselves
        sheet().findViewById(R.id.file_manager_bt).performClick();
        pick(add, deviceFile("facturi.rar", new byte[] {82, 97, 114, 33}));
        // This file's type is refused with its own box.
        answer(main.getString(R.string.file_upload_wrong_type), true);
        add.findViewById(R.id.back_icon_iv).performClick();
        // Leaving the unfinished add screen asks for confirmation; answering yes lets back return
        // to the main screen.
        answer(main.getString(R.string.factura_confirm_abort_add), true);
        back(main, add, true);

        month(page, "Februarie 2025", "Gaz Exemplu SRL");
        tap(page, "Gaz Exemplu SRL");
        tap(sheet(), "Atașează document");
        Activity attach = openChild(main);
        // Attaching with no file chosen gives the same no-document box as adding.
        attach.findViewById(R.id.attach_btn).performClick();
        answer(main.getString(R.string.factura_no_document_warning), true);
        sheet().findViewById(R.id.file_manager_bt).performClick();
        // A size of 120 × 1024 × 1024 bytes is over the limit, and the message gives that size as
        // 120 MB.
        pick(attach, deviceFile("factura_scanata.pdf", 120L * 1024 * 1024));
        answer("Fișierul are 120 MB și depășește dimensiunea maximă permisă.", true);
    }
}
