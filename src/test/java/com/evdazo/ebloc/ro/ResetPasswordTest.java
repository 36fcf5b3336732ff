/*
 * Checks the login screen's forgot-password link. A malformed address is refused on the field
 * itself, with no dialog. A well-formed one, typed with a capital letter and a trailing space,
 * clears the error and brings a dialog naming the address in lower case and without the space.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Test
    public void forgotPasswordSendsAValidAddressAndRefusesAnInvalidOne() {
        Activity login = AppRun.launch();
        TextInputLayout user = login.findViewById(R.id.username);
        EditText userText = login.findViewById(R.id.username_text);

        userText.setText("admin@");
        login.findViewById(R.id.forgot_password_tv).performClick();
        // getError returns a CharSequence, so String.valueOf turns it into text that can be
        // compared with the resource string.
        assertEquals(login.getString(R.string.email_not_valid), String.valueOf(user.getError()));
        assertNull(AppRun.dialogMessage());

        userText.setText("Admin@example.com ");
        login.findViewById(R.id.forgot_password_tv).performClick();
        // This dialog appears only some time after the tap, so the test polls for it instead of
        // reading it at once.
        AppRun.waitFor(() -> AppRun.dialogMessage() != null);
        assertNull(user.getError());
        assertEquals("Am trimis la adresa admin@example.com un e-mail cu linkul pentru setarea unei parole noi.",
                AppRun.dialogMessage());
    }
}
