/*
 * Drives replies to tickets through the app's screens under Robolectric: an owner adding a reply
 * with a photo, an administrator reopening, answering and closing a ticket, the checks on empty
 * and too-long text, and a refused reply. Each test logs in through TicketListTest.Screens, opens
 * a ticket from the Contact tab, presses the button in the last row of its messages and moves to
 * the reply screen. A photo is taken by granting the camera permission, writing bytes to the
 * output URI the app put in the capture intent and returning the result to the screen. Once a
 * reply is sent, the test goes back to the ticket screen and waits for the message count to grow.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TicketReplyTest {
    /**
     * Runs after each test so screens left open by one test do not carry over into the next.
     */
    @After
    public void closeScreens() {
        TicketListTest.Screens.closeAll();
    }

    /** The messages of the open ticket screen, once the server's answer shows. */
    private static RecyclerView messages(TicketListTest.Screens screens) {
        RecyclerView messages = screens.top().findViewById(R.id.messages_list_rv);
        // isShown also waits for the ticket screen to be visible again, which matters after
        // returning from the reply screen.
        AppRun.waitFor(() -> messages.getAdapter() != null && messages.isShown());
        return messages;
    }

    /** Presses the button under a ticket's messages (add a reply, reply, reopen). */
    private static void pressTicketButton(RecyclerView messages) {
        List<View> rows = TicketListTest.rows(messages);
        // The last row of the list holds the button; its label and action depend on the ticket's
        // state.
        rows.get(rows.size() - 1).findViewById(R.id.reopen_tichet_btn).performClick();
    }

    /** Logs the owner in, opens his ticket #1 and its reply screen. */
    private static TicketListTest.Screens ownerOpensReply() {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("proprietar@example.com", "proprietar123");
        RecyclerView list = TicketListTest.openContact(screens.top());
        TicketListTest.rows(list).get(0).findViewById(R.id.ticket_cv).performClick();
        // Each next() moves to the screen the preceding click started: first the ticket, then its
        // reply screen.
        screens.next();
        pressTicketButton(messages(screens));
        screens.next();
        return screens;
    }

    /** The camera's part: the user allows it, takes a photo that it writes where the app asked, and returns. */
    private static void takePhoto(TicketListTest.Screens screens, String photo) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screens.top().findViewById(R.id.add_attachment_bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_camera_bt).performClick();
        // Takes the start recorded on the application off its queue; the camera intent itself is
        // read from the reply screen's own record of starts for result.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent camera = shadowOf(screens.top()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            out.write(photo.getBytes(StandardCharsets.UTF_8));
        }
        // Counts answered uploads before returning the photo, so the wait below ends only once the
        // upload that this photo triggers has been answered.
        int answered = TicketNewTest.uploadsAnswered();
        screens.result(camera, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> TicketNewTest.uploadsAnswered() > answered);
    }

    private static String send(Activity reply) {
        reply.findViewById(R.id.add_reply_btn).performClick();
        // Lets queued work run so the dialog from checking the reply is showing before its message
        // is read.
        AppRun.idle();
        return AppRun.dialogMessage();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerAddsAReplyWithAnAttachment() throws Exception {
        TicketListTest.Screens screens = ownerOpensReply();
        Activity reply = screens.top();
        assertEquals("Răspuns nou", text(reply, R.id.title_tv));
        assertEquals("Infiltrație la acoperiș", text(reply, R.id.ticket_title_tv));
        ((EditText) reply.findViewById(R.id.reply_content_et)).setText("Pata s-a mărit după ploaia de azi.");
        takePhoto(screens, "poza tavanului");
        reply.findViewById(R.id.add_reply_btn).performClick();
        // Returns to the ticket screen, whose messages are reloaded after the reply is sent.
        screens.back();

        RecyclerView messages = messages(screens);
        // Four rows: the two earlier messages, the new reply and the button.
        AppRun.waitFor(() -> messages.getAdapter().getItemCount() == 4);
        // The attachment's name is shown shortened: three word characters, two dots, then "pg".
        assertTrue(TicketListTest.texts(messages).get(2).matches("Pata s-a mărit după ploaia de azi\\. \\| \\w{3}\\.\\.pg \\| .*"));
        assertEquals("Adaugă răspuns", TicketListTest.texts(messages).get(3));
    }

    @Test
    public void administratorReopensAClosedTicketThenRepliesAndClosesIt() {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("admin@example.com", "admin123");
        RecyclerView list = TicketListTest.openContact(screens.top());
        // Shows closed tickets too, so the list grows to two rows and the second row is the closed
        // ticket.
        screens.top().findViewById(R.id.show_closed_tickets_rl).performClick();
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TicketListTest.rows(list).get(1).findViewById(R.id.ticket_cv).performClick();
        screens.next();
        RecyclerView messages = messages(screens);
        assertEquals("Redeschide tichetul", TicketListTest.texts(messages).get(2));

        pressTicketButton(messages);
        // Reopening adds a reopen entry, so the rows are the two messages, that entry and a reply
        // button.
        AppRun.waitFor(() -> messages.getAdapter().getItemCount() == 4);
        assertTrue(TicketListTest.texts(messages).get(2).startsWith("Tichet redeschis de Popescu Ion | "));
        assertEquals("Răspunde", TicketListTest.texts(messages).get(3));

        pressTicketButton(messages);
        Activity reply = screens.next();
        assertEquals("Răspuns la tichet", text(reply, R.id.title_tv));
        // An empty reply asks for confirmation; answering no keeps the screen open for the text to
        // be entered.
        assertEquals(reply.getString(R.string.confirm_no_content), send(reply));
        AppRun.pressDialog(false);
        ((EditText) reply.findViewById(R.id.reply_content_et)).setText("Interfonul a fost înlocuit.");
        reply.findViewById(R.id.add_reply_btn).performClick();
        screens.back();

        // Six rows: the earlier four minus the old button, plus the reply, a closing entry and the
        // reopen button, so sending this reply also closes the ticket.
        AppRun.waitFor(() -> messages.getAdapter().getItemCount() == 6);
        List<String> texts = TicketListTest.texts(messages);
        assertTrue(texts.get(3).startsWith("Interfonul a fost înlocuit. | "));
        assertTrue(texts.get(4).startsWith("Tichet închis de Popescu Ion | "));
        assertEquals("Redeschide tichetul", texts.get(5));
    }

    @Test
    public void emptyOrTooLongReplyShowsItsMessage() {
        // First a reply with no text at all.
        Activity reply = ownerOpensReply().top();
        assertEquals(reply.getString(R.string.ticket_error_no_content), send(reply));
        AppRun.pressDialog(true);
        ((EditText) reply.findViewById(R.id.reply_content_et)).setText("x".repeat(6 * 1024));
        assertEquals(reply.getString(R.string.ticket_error_content_too_long_5k), send(reply));
        AppRun.pressDialog(true);
        // After both errors the reply screen is still open, so neither reply was sent.
        assertFalse(reply.isFinishing());
    }

    @Test
    public void ownerWhoseAccessWasTakenAwayCannotReply() throws Exception {
        TicketListTest.Screens screens = ownerOpensReply();
        ((EditText) screens.top().findViewById(R.id.reply_content_et)).setText("Mai aștept.");
        // Access is taken away after the reply screen opens, so it is sending that the server
        // refuses.
        TicketListTest.ownerAccess(false);
        try {
            screens.top().findViewById(R.id.add_reply_btn).performClick();
            // The refusal shows on the ticket screen that the app returns to.
            Activity details = screens.back();
            AppRun.waitFor(() -> AppRun.dialogMessage() != null);
            assertEquals(details.getString(R.string.tickets_deny_add), AppRun.dialogMessage());
        } finally {
            // Restores access even when an assertion above fails.
            TicketListTest.ownerAccess(true);
        }
    }
}
