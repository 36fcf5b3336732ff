/*
 * Checks the errors that the server's answer to a login puts on the form. A wrong password marks
 * the password field, and an unknown user marks the user field; each leaves the other field
 * without an error. logIn fills both fields and taps login, and since the answer comes later, each
 * check first waits for its error.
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
public class LoginErrorsTest {
    private static void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username_text)).setText(user);
        ((EditText) login.findViewById(R.id.password_text)).setText(password);
        login.findViewById(R.id.login_cv).performClick();
    }

    @Test
    public void wrongPasswordAndUnknownUserAreShownOnTheirFields() {
        Activity login = AppRun.launch();
        TextInputLayout user = login.findViewById(R.id.username);
        TextInputLayout password = login.findViewById(R.id.password);

        logIn(login, "admin@example.com", "wrong");
        // getError stays null until the answer arrives, so the wait also keeps the toString below
        // from meeting null.
        AppRun.waitFor(() -> password.getError() != null);
        assertEquals(login.getString(R.string.password_wrong), password.getError().toString());
        assertNull(user.getError());

        // The second attempt reuses the same screen; the assertNull on the password shows that the
        // earlier password error was cleared.
        logIn(login, "nobody@example.com", "admin123");
        AppRun.waitFor(() -> user.getError() != null);
        assertEquals(login.getString(R.string.user_email_wrong), user.getError().toString());
        assertNull(password.getError());
    }
}
