/*
 * Checks the login form's local checks. An empty user marks only the user field. Once a user is
 * filled, an empty password marks only the password field, and the user field's earlier error is
 * gone.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginChecksTest {
    @Test
    public void emptyUserThenEmptyPasswordShowTheirErrors() {
        LoginActivity login = (LoginActivity) AppRun.launch();
        TextInputLayout user = login.findViewById(R.id.username);
        TextInputLayout password = login.findViewById(R.id.password);

        ((EditText) login.findViewById(R.id.username_text)).setText("");
        login.findViewById(R.id.login_cv).performClick();
        // No wait precedes this: the error is set during the click itself. String.valueOf turns
        // the CharSequence into text, so a null error becomes the text null and fails the match
        // instead of throwing.
        assertEquals(login.getString(R.string.user_email_error), String.valueOf(user.getError()));
        assertNull(password.getError());

        ((EditText) login.findViewById(R.id.username_text)).setText("admin@example.com");
        ((EditText) login.findViewById(R.id.password_text)).setText("");
        login.findViewById(R.id.login_cv).performClick();
        // The second tap clears the user field's error from the first, so each check leaves only
        // its own field marked.
        assertNull(user.getError());
        assertEquals(login.getString(R.string.password_error), String.valueOf(password.getError()));
    }
}
