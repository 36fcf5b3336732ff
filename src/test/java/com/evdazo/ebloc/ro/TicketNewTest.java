/*
 * Tests creating tickets from the Contact tab, driving screens through TicketListTest.Screens so
 * the new-ticket screen's result reaches the list. Attachments are added by faking the file picker
 * or gallery: a device file is made, its Uri is handed back as the picker's result, and the test
 * waits for the app's log to report another upload. The tests cover a successful ticket, the
 * validation messages in order, the attachment size and count limits, and an owner losing access
 * mid-form.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.ui.contact.NewTicketActivity;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TicketNewTest {
    @After
    public void closeScreens() {
        // Screens.closeAll ends the screens left open, whose subscriptions to the app's singletons
        // would otherwise carry into the next test.
        TicketListTest.Screens.closeAll();
    }

    /** Answers of the server to uploads so far, as the app logs them. */
    static int uploadsAnswered() {
        // Counts the log lines under the app's contact tag that contain upload OK; attach compares
        // the count from before the click with later counts to know that one more upload was
        // answered.
        return (int) ShadowLog.getLogsForTag("E-BLOC.RO: CONTACT").stream().filter(l -> l.msg.contains("upload OK")).count();
    }

    /**
     * Adds an attachment through the file picker: the picker's part is the user picking a file (text, or zeros when
     * size > 0) and the screen getting its address back. Waits for the server's answer when the app uploads it.
     */
    static void attach(TicketListTest.Screens screens, String name, String text, long size) throws IOException {
        attach(screens, R.id.file_manager_bt, name, text, size);
    }

    /** Adds an attachment through the file picker (file_manager_bt) or the gallery (gallery_bt). */
    static void attach(TicketListTest.Screens screens, int source, String name, String text, long size) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The file holds the text's UTF-8 bytes padded with zeros up to size; with size 0,
        // Arrays.copyOf keeps just the text, while 20_000_000 with "%PDF-1.4" gives 8 text bytes
        // followed by zeros.
        Uri file = DocsRun.deviceFile(name, Arrays.copyOf(bytes, (int) Math.max(size, bytes.length)));
        int answered = uploadsAnswered();
        screens.top().findViewById(R.id.add_attachment_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery is expected to start ACTION_PICK and the file manager ACTION_GET_CONTENT;
        // the file's Uri then comes back as the result's data.
        assertEquals(source == R.id.gallery_bt ? Intent.ACTION_PICK : Intent.ACTION_GET_CONTENT, pick.getAction());
        screens.result(shadowOf(screens.top()).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(file));
        // Files over 19922944 bytes (19 × 1024 × 1024) are not waited for; the 20_000_000-byte
        // file below gets the wrong-size box instead of an upload.
        if (size <= 19922944) {
            AppRun.waitFor(() -> uploadsAnswered() > answered);
        }
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Presses Send and returns the message of the box that shows, closing it. */
    private static String send(Activity screen) {
        // idle lets the click's checks run before the box is read; pressing its positive button
        // closes it, so the next send starts with no box showing.
        screen.findViewById(R.id.create_new_ticket_btn).performClick();
        AppRun.idle();
        String message = AppRun.dialogMessage();
        AppRun.pressDialog(true);
        return message;
    }

    private static void chooseApartment(Activity screen, int row) {
        RecyclerView apartments = ShadowDialog.getLatestDialog().findViewById(R.id.apartment_rv);
        // Rows of the apartment dialog are laid out by TicketListTest.rows before clicking; row is
        // a zero-based index.
        TicketListTest.rows(apartments).get(row).performClick();
    }

    @Test
    public void administratorCreatesTicketForAnApartmentWithAttachments() throws Exception {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("admin@example.com", "admin123");
        RecyclerView list = TicketListTest.openContact(screens.top());
        int tickets = list.getAdapter().getItemCount();
        screens.top().findViewById(R.id.new_ticket_bt).performClick();
        Activity add = screens.next();
        add.findViewById(R.id.apartament_cv).performClick();
        RecyclerView apartments = ShadowDialog.getLatestDialog().findViewById(R.id.apartment_rv);
        // The administrator is offered three apartments; index 1 is the one whose ticket later
        // shows as Ap. 2 - Popa Andrei.
        assertEquals(3, TicketListTest.rows(apartments).size());
        chooseApartment(add, 1);
        type(add, R.id.ticket_title_cet, "Lift oprit");
        type(add, R.id.ticket_content_cet, "Liftul nu merge de ieri.");
        attach(screens, "lift.txt", "Liftul stă la etajul 3.", 0);
        attach(screens, R.id.gallery_bt, "usa.jpg", "poza ușii liftului", 0);
        add.findViewById(R.id.create_new_ticket_btn).performClick();
        // Send closes the new-ticket screen; Screens.back waits for that, hands its result to the
        // main screen and resumes it, which lets the list refresh.
        screens.back();

        AppRun.waitFor(() -> list.getAdapter().getItemCount() == tickets + 1);
        assertTrue(TicketListTest.texts(list).get(0).matches("Ap\\. 2 - Popa Andrei \\| Sc\\. A \\| Tichetul #\\d+ \\| Lift oprit \\| Liftul nu merge de ieri\\. \\| .*"));
        TicketListTest.rows(list).get(0).findViewById(R.id.ticket_cv).performClick();
        RecyclerView messages = screens.next().findViewById(R.id.messages_list_rv);
        AppRun.waitFor(() -> messages.getAdapter() != null);
        // Attachment names appear shortened in the message row: lift.txt as lif..xt and usa.jpg as
        // usa..pg.
        assertTrue(TicketListTest.texts(messages).get(0).startsWith("Liftul nu merge de ieri. | lif..xt | usa..pg | "));
    }

    @Test
    public void eachMistakeInANewTicketShowsItsMessage() {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("admin@example.com", "admin123");
        TicketListTest.openContact(screens.top());
        screens.top().findViewById(R.id.new_ticket_bt).performClick();
        Activity add = screens.next();

        // Each send fixes only the mistake just reported, so the asserts follow the screen's order
        // of checks: apartment, title present, title length (101 characters fails), content
        // present, content length (11 KiB fails the 10k limit).
        assertEquals(add.getString(R.string.ticket_error_apartment_not_selected), send(add));
        chooseApartment(add, 0);
        assertEquals(add.getString(R.string.ticket_error_no_title), send(add));
        type(add, R.id.ticket_title_cet, "x".repeat(101));
        assertEquals(add.getString(R.string.ticket_error_title_too_long), send(add));
        type(add, R.id.ticket_title_cet, "Gunoi pe scară");
        assertEquals(add.getString(R.string.ticket_error_no_content), send(add));
        type(add, R.id.ticket_content_cet, "x".repeat(11 * 1024));
        assertEquals(add.getString(R.string.ticket_error_content_too_long_10k), send(add));
        assertFalse(add.isFinishing());
    }

    @Test
    public void tooLargeOrTooManyAttachmentsShowTheirMessages() throws Exception {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("admin@example.com", "admin123");
        RecyclerView list = TicketListTest.openContact(screens.top());
        screens.top().findViewById(R.id.new_ticket_bt).performClick();
        Activity add = screens.next();
        RecyclerView attachments = add.findViewById(R.id.attachments_rv);

        // The 20,000,000-byte file is over the single-file limit: it brings up the wrong-size box
        // and is not added to the list.
        attach(screens, "scanare.pdf", "%PDF-1.4", 20_000_000);
        assertEquals(add.getString(R.string.file_upload_wrong_size), AppRun.dialogMessage());
        AppRun.pressDialog(true);
        assertEquals(0, attachments.getAdapter().getItemCount());

        add.findViewById(R.id.apartament_cv).performClick();
        chooseApartment(add, 0);
        type(add, R.id.ticket_title_cet, "Planuri");
        type(add, R.id.ticket_content_cet, "Planurile blocului.");
        // Two 10,000,000-byte files are each accepted, but together they exceed the total size
        // limit at send.
        attach(screens, "plan1.pdf", "%PDF-1.4", 10_000_000);
        attach(screens, "plan2.pdf", "%PDF-1.4", 10_000_000);
        assertEquals(add.getString(R.string.ticket_error_max_total_attachments_size_exceeded), send(add));
        // Nine small pictures bring the count to 11, which send rejects as too many.
        for (int i = 1; i <= 9; i++) {
            attach(screens, "poza" + i + ".jpg", "poza " + i, 0);
        }
        assertEquals(11, attachments.getAdapter().getItemCount());
        assertEquals(add.getString(R.string.ticket_error_max_attachements_exceeded), send(add));

        // Deleting the second row leaves ten attachments, after which send goes through and the
        // ticket shows at the top of the list.
        TicketListTest.rows(attachments).get(1).findViewById(R.id.more_ib).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.attachment_delete_bt).performClick();
        assertEquals(10, attachments.getAdapter().getItemCount());
        add.findViewById(R.id.create_new_ticket_btn).performClick();
        screens.back();
        AppRun.waitFor(() -> TicketListTest.texts(list).get(0).contains("| Planuri | Planurile blocului. |"));
    }

    @Test
    public void ownerWhoseAccessWasTakenAwayCannotCreateATicket() throws Exception {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("proprietar@example.com", "proprietar123");
        TicketListTest.openContact(screens.top());
        screens.top().findViewById(R.id.new_ticket_bt).performClick();
        Activity add = screens.next();
        List<String> shown = AppRun.visibleTexts(add);
        assertTrue(shown.contains("Ap. 1"));
        type(add, R.id.ticket_title_cet, "Zgomot");
        type(add, R.id.ticket_content_cet, "Vecinii fac zgomot noaptea.");
        // Access is removed through the administrator's tablet session after the form is filled,
        // so the app learns of it only when it sends.
        TicketListTest.ownerAccess(false);
        try {
            add.findViewById(R.id.create_new_ticket_btn).performClick();
            AppRun.waitFor(() -> AppRun.dialogMessage() != null);
            assertEquals(add.getString(R.string.tickets_deny_create), AppRun.dialogMessage());
            AppRun.pressDialog(true);
            assertTrue(add.isFinishing());
            assertEquals(NewTicketActivity.RESULT_TICKET_CREATE_CANCELLED, shadowOf(add).getResultCode());
        } finally {
            // Access is given back in finally so that later tests still find the owner on
            // apartment 101 of association 1.
            TicketListTest.ownerAccess(true);
        }
    }
}
