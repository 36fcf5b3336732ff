/*
 * Walks the admin through the email screen, first checking the sender, the recipient group and the
 * recipient count. Send is then made to fail on each check in turn: no subject, too long a
 * subject, too long a body, and a group without recipients. A valid draft then gets an attachment
 * from the file manager. The screen is recreated to check that the draft survives, the message is
 * confirmed and sent, and reopening the screen shows the sent-today notice.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import com.evdazo.ebloc.ro.ui.home.email.EmailActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import jp.wasabeef.richeditor.RichEditor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The file manager is the host's part: the test hands back a file of the cache directory as the picked document. */
@RunWith(RobolectricTestRunner.class)
public class HomeEmailTest {
    @Test
    public void adminSendsAnEmailWithAnAttachmentAfterEachCheckAndSeesItSentToday() throws Exception {
        Activity main = HomeRun.logInHome("admin@example.com", "admin123");

        EmailActivity email = open();
        assertEquals("admin@example.com", text(email.findViewById(R.id.de_la_tv)));
        assertEquals("TOATĂ ASOCIAȚIA", text(email.findViewById(R.id.catre_tv)));
        assertEquals("2", text(email.findViewById(R.id.numar_destinatari_tv)));
        EditText subject = email.findViewById(R.id.subject_cet);
        RichEditor editor = email.findViewById(R.id.editor);

        assertEquals(email.getString(R.string.email_no_subject), send(email));
        // A 201-character subject is rejected, and so is the 10300-character body below.
        subject.setText("x".repeat(201));
        assertEquals(email.getString(R.string.email_subject_too_big), send(email));
        subject.setText("Revizie instalație gaze");
        editor.setHtml("<p>" + "a".repeat(10300) + "</p>");
        assertEquals(email.getString(R.string.email_too_big), send(email));
        editor.setHtml("<p>Revizia are loc pe <b>25 martie</b>.</p>");
        // SCARA B has no recipients, so send stops there; SCARA A then gives the count of 2.
        pickRecipient(email, "SCARA B");
        assertEquals(email.getString(R.string.email_group_no_dest), send(email));
        pickRecipient(email, "SCARA A");

        email.findViewById(R.id.add_attachment_bt).performClick();
        AppRun.idle();
        HomeRun.pick(email.getString(R.string.bottom_sheet_upload_attachment_file_manager));
        // The sheet item starts ACTION_GET_CONTENT for a result; the test plays the file manager
        // and returns its uri.
        Intent picker = shadowOf(email).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(email).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pickedFile(email)));
        AppRun.waitFor(() -> !email.isLocalLoading() && email.findViewById(R.id.type_iv) != null && email.findViewById(R.id.type_iv).isShown());
        // The attachment row shows the shortened name; tapping it opens a sheet with the full
        // name.
        HomeRun.tapText(email.findViewById(R.id.attachments_cv), "pro..df");
        assertTrue(HomeRun.dialogTexts().toString(), HomeRun.dialogTexts().contains("program_revizie.pdf"));
        HomeRun.sheet().cancel();

        // turned: the screen is created again with the draft
        EmailActivity turned = AppRun.recreate(email);
        // Subject, recipient group, HTML body and attachment must all survive the recreation.
        AppRun.waitFor(() -> !turned.isLocalLoading());
        assertEquals("Revizie instalație gaze", ((EditText) turned.findViewById(R.id.subject_cet)).getText().toString());
        assertEquals("SCARA A", text(turned.findViewById(R.id.catre_tv)));
        assertEquals("<p>Revizia are loc pe <b>25 martie</b>.</p>", ((RichEditor) turned.findViewById(R.id.editor)).getHtml());
        assertTrue(turned.findViewById(R.id.type_iv).isShown());

        turned.findViewById(R.id.send_btn).performClick();
        AppRun.idle();
        // The confirmation comes first, then the sent notice; both are closed with the positive
        // button.
        assertEquals("Trimiteți mesajul? Număr de destinatari: 2.", HomeRun.message());
        HomeRun.answer(true);
        assertEquals("Mesajul a fost trimis. Număr de destinatari: 2.", HomeRun.waitForMessage());
        HomeRun.answer(true);
        HomeRun.destroyFinished(turned);

        HomeRun.returnTo(main);
        EmailActivity again = open();
        // The regex accepts any hh:mm, so the test does not depend on the clock.
        assertTrue(text(again.findViewById(R.id.custom_toast_tv)),
                text(again.findViewById(R.id.custom_toast_tv)).matches("Au fost trimise 2 mesaje, astăzi la ora \\d\\d:\\d\\d"));
    }

    /**
     * Waits for loading to end, so the fields hold the loaded values.
     */
    private static EmailActivity open() {
        EmailActivity email = (EmailActivity) HomeRun.tapHome(R.id.email_cv);
        AppRun.waitFor(() -> !email.isLocalLoading());
        return email;
    }

    private static void pickRecipient(Activity email, String title) {
        email.findViewById(R.id.catre_cv).performClick();
        AppRun.idle();
        HomeRun.pick(title);
        assertEquals(title, text(email.findViewById(R.id.catre_tv)));
    }

    /**
     * Returns the message the tap shows, then closes it with the positive button.
     */
    private static String send(Activity email) {
        email.findViewById(R.id.send_btn).performClick();
        AppRun.idle();
        String message = HomeRun.message();
        HomeRun.answer(true);
        return message;
    }

    /** The document the file manager hands back: a PDF in the app's cache, offered through its FileProvider. */
    private static Uri pickedFile(Activity activity) throws Exception {
        // mkdirs is needed because the picker folder may not exist yet; getUriForFile throws
        // IllegalArgumentException unless the provider's paths cover this file.
        File file = new File(activity.getCacheDir(), "picker/program_revizie.pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "%PDF-1.4\n% Program revizie gaze\n%%EOF\n".getBytes(StandardCharsets.UTF_8));
        return FileProvider.getUriForFile(activity, "com.evdazo.ebloc.ro.provider", file);
    }
}
