/*
 * Robolectric tests that drive the create-account screen through its views and the messages of its
 * dialog box. openCreate goes from the login screen to CreateAccountActivity and records it in the
 * static field, so the @After method can destroy it even when a test fails midway. create presses
 * the button and reads and closes the box, while typeCode retypes the client code and waits for
 * its check to end. Each test fixes one field at a time, so the next message the screen shows is
 * exposed in turn, and it ends with the account existing or with the server refusing it.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.ui.login.CreateAccountActivity;
import com.google.android.material.textfield.TextInputLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Create an account on the login screen: its checks, the server's statuses, and the new account then exists. */
@RunWith(RobolectricTestRunner.class)
public class AccountCreateTest {
    /**
     * Holds at most one screen, the one the last openCreate returned; it is static because the
     * helpers are static.
     */
    private static Activity open;

    /** The tests of a class share the repositories: a screen left open would still take their answers. */
    @After
    public void close() {
        // A test that fails before openCreate leaves this null, so nothing is destroyed twice or
        // destroyed when absent.
        if (open != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(open);
            // Reset after destroying, so a later test never destroys this screen again.
            open = null;
        }
        MainScreenTest.closeScreens();
    }

    static Activity openCreate() {
        Activity login = AppRun.launch();
        // The create link on the login screen starts the next screen; follow returns it, and the
        // instanceof check fails early if the link led elsewhere.
        login.findViewById(R.id.create_user_tv).performClick();
        Activity create = AppRun.follow();
        assertTrue(create instanceof CreateAccountActivity);
        // Recorded before returning, so close destroys it even when a later assertion fails.
        open = create;
        return create;
    }

    /** Presses create and returns the box's message, closing the box. */
    static String create(Activity a) {
        // Every outcome, an error or a success, is read from a dialog box, so the wait condition
        // is that a message exists.
        a.findViewById(R.id.create_account_btn).performClick();
        AppRun.waitFor(() -> AppRun.dialogMessage() != null);
        String message = AppRun.dialogMessage();
        // Pressing the positive button closes the box, so the next call reads a new message and
        // not this one.
        AppRun.pressDialog(true);
        return message;
    }

    /** Clears the code field and types a code, as a person who corrects the code does. */
    static void typeCode(Activity a, String code) {
        ((EditText) a.findViewById(R.id.cod_client_ed)).setText("");
        ((EditText) a.findViewById(R.id.cod_client_ed)).setText(code);
        // The code field shows a progress bar while its check runs, and waiting until it is no
        // longer visible lets the error label and the validation card reflect the typed code
        // before any assertion.
        AppRun.waitFor(() -> a.findViewById(R.id.cod_client_pb).getVisibility() != View.VISIBLE);
    }

    @Test
    public void eachEmptyOrInvalidFieldShowsItsMessageThenTheAccountIsCreated() {
        // With every field empty, the first message is about the missing e-mail, so the e-mail is
        // checked before the name and the code.
        Activity a = openCreate();
        assertEquals(a.getString(R.string.create_account_no_email_error), create(a));
        ((EditText) a.findViewById(R.id.email_tie)).setText("nou@");
        // Non-empty but malformed, this passes the empty check and fails the format check, which
        // gives the second message.
        assertEquals(a.getString(R.string.create_account_email_invalid), create(a));
        ((EditText) a.findViewById(R.id.email_tie)).setText("Nou.Locatar@example.com");
        assertEquals(a.getString(R.string.create_account_no_username), create(a));
        ((EditText) a.findViewById(R.id.username_text)).setText("Locatar Nou");

        // title sheet: the second title
        a.findViewById(R.id.title_rl).performClick();
        // Clicking the title row opens a sheet, which is then the latest dialog.
        AppRun.idle();
        RecyclerView titles = ShadowDialog.getLatestDialog().findViewById(R.id.titles_list_rv);
        // Robolectric does not lay out the list by itself; measuring and laying it out in a 1000
        // by 1000 box creates its child rows, and without this getChildAt(1) would return null.
        titles.measure(0, 0);
        titles.layout(0, 0, 1000, 1000);
        // Child 1 is the second title, and the title label is then expected to show
        // title_user_dna.
        titles.getChildAt(1).findViewById(R.id.user_title_rl).performClick();
        AppRun.idle();
        assertEquals(a.getString(R.string.title_user_dna), ((TextView) a.findViewById(R.id.title_tv)).getText().toString());

        // A five-character code, unlike the seven-character ones below, ends at the not-filled
        // message when create is pressed.
        typeCode(a, "M5A01");
        assertEquals(a.getString(R.string.asoc_acces_not_filled), create(a));
        TextView error = a.findViewById(R.id.cod_client_error);
        typeCode(a, "ZZZ9999");
        // An unknown code shows an inline error, and create still reports the code as not filled,
        // so an invalid code does not count as filled.
        assertEquals(a.getString(R.string.asoc_acces_invalid_error), error.getText().toString());
        assertEquals(a.getString(R.string.asoc_acces_not_filled), create(a));
        typeCode(a, "M5A0001");
        // A known but outdated code gets its own inline message, asoc_acces_old_error.
        assertEquals(a.getString(R.string.asoc_acces_old_error), error.getText().toString());

        // Typed in lower case, the code is still accepted: the validation card appears.
        typeCode(a, "m5a0102");
        assertEquals(View.VISIBLE, a.findViewById(R.id.cod_client_validate_cv).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.cod_client_cb_label_tv)).getText().toString().contains("din "));
        // With a valid code, create still stops until the agreement is ticked.
        assertEquals(a.getString(R.string.asoc_acces_not_agreed), create(a));
        // The agreement is ticked by clicking its label and not the box itself.
        a.findViewById(R.id.cod_client_cb_label_tv).performClick();
        // The success message contains the address exactly as it was typed, upper-case letters
        // included, and the screen then finishes.
        assertEquals(a.getString(R.string.create_account_success, "Nou.Locatar@example.com"), create(a));
        assertTrue(a.isFinishing());

        // the account exists: the login screen asks for its password instead of refusing the address
        Activity login = AppRun.launch();
        ((EditText) login.findViewById(R.id.username_text)).setText("nou.locatar@example.com");
        ((EditText) login.findViewById(R.id.password_text)).setText("oricare");
        // The address is typed in lower case here; getting password_wrong rather than a refusal of
        // the address shows that the account exists and that the address is matched without regard
        // to case.
        login.findViewById(R.id.login_cv).performClick();
        TextInputLayout password = login.findViewById(R.id.password);
        AppRun.waitFor(() -> password.getError() != null);
        assertEquals(login.getString(R.string.password_wrong), password.getError().toString());
    }

    @Test
    public void aDeniedAssociationAndAnApartmentAlreadyHeldAreRefusedByTheServer() {
        // Both codes pass the screen's own checks, so these messages come from the server's answer
        // to create.
        Activity a = openCreate();
        ((EditText) a.findViewById(R.id.email_tie)).setText("proprietar@example.com");
        ((EditText) a.findViewById(R.id.username_text)).setText("Proprietar");
        typeCode(a, "VL10205");
        // The agreement box is clicked directly this time, and again after the second code is
        // typed.
        a.findViewById(R.id.cod_client_cb).performClick();
        assertEquals(a.getString(R.string.asoc_acces_deny_error), create(a));
        typeCode(a, "M5A0101");
        a.findViewById(R.id.cod_client_cb).performClick();
        assertEquals(a.getString(R.string.asoc_acces_exist_error), create(a));
    }
}
