/*
 * Drives an owner's ticket through the app's screens under Robolectric, checking the messages
 * shown and what downloading an attachment leads to. Helpers log in through
 * TicketListTest.Screens, open the first ticket from the Contact tab and tap an attachment, then
 * wait until either a dialog message shows or an activity start is recorded. A viewer activity is
 * registered with the shadow package manager only where a test needs one, so the app's lookup for
 * an app that opens the file's type has a match. Access is switched off around one test and
 * restored in a finally block.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import androidx.recyclerview.widget.RecyclerView;
import java.io.InputStream;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TicketReadTest {
    /**
     * Runs after each test so screens left open by one test do not carry over into the next.
     */
    @After
    public void closeScreens() {
        TicketListTest.Screens.closeAll();
    }

    /** The viewer app's part: an installed program that opens files of a type. */
    private static void installViewer(String type) throws Exception {
        // A component that exists only in the shadow package manager; nothing is really installed.
        ComponentName viewer = new ComponentName("test.viewer", "test.viewer.ViewActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        // The filter takes ACTION_VIEW with the default category for the given MIME type, which is
        // what a view intent of that type must match to resolve to this activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /** Opens the owner's ticket #1 from the Contact tab and waits for its messages. */
    private static RecyclerView openOwnersTicket() {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("proprietar@example.com", "proprietar123");
        RecyclerView list = TicketListTest.openContact(screens.top());
        TicketListTest.rows(list).get(0).findViewById(R.id.ticket_cv).performClick();
        // The click starts the ticket screen; next() moves to it, and the adapter is set once the
        // ticket's messages have loaded.
        RecyclerView messages = screens.next().findViewById(R.id.messages_list_rv);
        AppRun.waitFor(() -> messages.getAdapter() != null);
        return messages;
    }

    /** Taps the attachment of a message and waits for what the download ends in: a message, or the viewer started. */
    private static void download(RecyclerView messages, int message) {
        RecyclerView attachments = TicketListTest.rows(messages).get(message).findViewById(R.id.attachements_rv);
        TicketListTest.rows(attachments).get(0).findViewById(R.id.attachment_cv).performClick();
        // Either outcome ends the wait: a dialog with an error, or a started activity, which is
        // the viewer.
        AppRun.waitFor(() -> AppRun.dialogMessage() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void ownerReadsTicketAndOpensItsAttachmentInAViewer() throws Exception {
        installViewer("image/png");
        RecyclerView messages = openOwnersTicket();
        List<String> texts = TicketListTest.texts(messages);
        // Two messages followed by the row that holds the new comment button.
        assertEquals(3, texts.size());
        assertTrue(texts.get(0).startsWith("După ploaie apare o pată pe tavanul din baie. | pat..ng | "));
        assertTrue(texts.get(0).endsWith(" - Creat de: Ionescu Maria"));
        assertTrue(texts.get(1).startsWith("Am anunțat firma de întreținere, vine săptămâna viitoare. | ../..iz | "));
        assertEquals(messages.getContext().getString(R.string.ticket_new_comment_button_label), texts.get(2));

        // With a viewer installed for image/png, downloading the first message's attachment should
        // start it rather than show a dialog.
        download(messages, 0);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        // The file is served from the app's provider under its cache, and the saved name is the
        // server's name with ".png" added.
        assertEquals("content://com.evdazo.ebloc.ro.provider/cache/pata_tavan.png.png", view.getData().toString());
        // Without the read grant the viewer could not open the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading back through the content resolver checks that the bytes saved match the expected
        // ones exactly.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
                    Base64.DEFAULT), in.readAllBytes());
        }
    }

    @Test
    public void attachmentWithoutViewerOrThatCannotBeSavedShowsItsMessage() {
        RecyclerView messages = openOwnersTicket();
        Activity details = (Activity) messages.getContext();

        // No viewer is registered in this test, so no app matches and the dialog names the file's
        // extension in upper case.
        download(messages, 0);
        assertEquals(String.format(details.getString(R.string.no_app_available_to_view_extension), "PNG"), AppRun.dialogMessage());
        AppRun.pressDialog(true);
        // Dismissing the dialog must not lead to any activity start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the server names this file "../deviz": saved under that name it would land outside the app's cache
        download(messages, 1);
        assertEquals(details.getString(R.string.download_error), AppRun.dialogMessage());
        AppRun.pressDialog(true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void ownerWhoseAccessWasTakenAwayCannotReadTheTicket() throws Exception {
        TicketListTest.Screens screens = TicketListTest.Screens.logIn("proprietar@example.com", "proprietar123");
        RecyclerView list = TicketListTest.openContact(screens.top());
        // Access is taken away after the list is shown, so it is the opening of the ticket that
        // the server refuses.
        TicketListTest.ownerAccess(false);
        try {
            TicketListTest.rows(list).get(0).findViewById(R.id.ticket_cv).performClick();
            Activity details = screens.next();
            AppRun.waitFor(() -> AppRun.dialogMessage() != null);
            assertEquals(details.getString(R.string.tickets_deny_add), AppRun.dialogMessage());
        } finally {
            // Restores access even when an assertion above fails.
            TicketListTest.ownerAccess(true);
        }
    }
}
