package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.contact.ContactFragment;
import com.facebook.FacebookSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TicketListTest {
    /**
     * The app's screens as Android stacks them: the screen under a newly started one pauses, and when the top one
     * closes, the one under it gets its result and resumes.
     */
    static final class Screens {
        /** The screens of the running test, closed after it (their subscriptions to the app's singletons end). */
        private static Screens current;
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

        /** Starts the app, logs in and keeps the main screen that opens. */
        static Screens logIn(String user, String password) {
            try {
                // FileProvider and the Facebook SDK keep the directories and application of the JVM's first test;
                // every test has its own
                Field paths = FileProvider.class.getDeclaredField("sCache");
                paths.setAccessible(true);
                ((Map<?, ?>) paths.get(null)).clear();
                Field application = FacebookSdk.class.getDeclaredField("applicationContext");
                application.setAccessible(true);
                application.set(null, RuntimeEnvironment.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (!AuthRepository.getInstance().getSessionId().isEmpty()) {
                // the app's singletons keep the session of an earlier test of the class: that user logs out first
                AuthRepository.getInstance().logOut();
            }
            Activity login = AppRun.launch();
            ((EditText) login.findViewById(R.id.username_text)).setText(user);
            ((EditText) login.findViewById(R.id.password_text)).setText(password);
            login.findViewById(R.id.login_cv).performClick();
            Screens screens = new Screens();
            current = screens;
            screens.next();
            return screens;
        }

        Activity top() {
            return stack.peek().get();
        }

        /** Waits until the top screen starts one of the app's screens, then opens it over the top one. */
        Activity next() {
            AppRun.waitFor(() -> started() != null);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (!stack.isEmpty()) {
                stack.peek().pause();
            }
            try {
                stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            AppRun.idle();
            return top();
        }

        /** Waits until the top screen closes, hands its result to the one under it and resumes that one. */
        Activity back() {
            AppRun.waitFor(() -> top().isFinishing());
            ActivityController<? extends Activity> closed = stack.pop();
            Activity under = top();
            if (shadowOf(under).peekNextStartedActivityForResult() != null) {
                shadowOf(under).receiveResult(shadowOf(under).getNextStartedActivityForResult().intent,
                        shadowOf(closed.get()).getResultCode(), shadowOf(closed.get()).getResultIntent());
            }
            stack.peek().resume();
            closed.pause().stop().destroy();
            AppRun.idle();
            return under;
        }

        /** Another program (picker, camera) covers the top screen and gives it back a result. */
        void result(Intent request, int code, Intent data) {
            stack.peek().pause();
            shadowOf(top()).receiveResult(request, code, data);
            stack.peek().resume();
            AppRun.idle();
        }

        /** Closes the screens the test left open, as Android does when the app's task is removed. */
        static void closeAll() {
            if (current != null && !current.stack.isEmpty()) {
                current.stack.pop().pause().stop().destroy();
                while (!current.stack.isEmpty()) {
                    current.stack.pop().stop().destroy();
                }
            }
            current = null;
        }

        private static Intent started() {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        }
    }

    /** Opens the Contact tab from the bottom menu and waits until its tickets show and it is done loading. */
    static RecyclerView openContact(Activity main) {
        LoginTest.tabs(main);
        main.findViewById(R.id.bottom_contact_Rl).performClick();
        RecyclerView list = main.findViewById(R.id.tickets_rv);
        AppRun.waitFor(() -> list.getAdapter() != null && list.isShown() && !ContactFragment.getInstance().isLocalLoading());
        return list;
    }

    /** Lays a list out and returns its rows. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts a person reads in a list, one string per row. */
    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(String.join(" | ", AppRun.texts(row)));
        }
        return texts;
    }

    /** The administrator's part on his own tablet (the server's seeded session seed-admin-tablet). */
    private static JsonElement adminTablet(String call, String query) throws IOException {
        URL url = new URL(System.getProperty("app.server.url") + "/ajax/" + call + ".php?debug=0&session_id=seed-admin-tablet&" + query);
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The administrator takes away (or gives back) the owner's access to apartment 1, from the Users screen of his tablet. */
    static void ownerAccess(boolean given) throws IOException {
        if (given) {
            assertEquals("ok", adminTablet("AppHomeAddUser", "id_asoc=1&id_ap=101&email=proprietar@example.com")
                    .getAsJsonObject().get("status").getAsString());
            return;
        }
        for (JsonElement user : adminTablet("AppHomeGetUsers", "id_asoc=1&id_ap=101").getAsJsonObject().getAsJsonArray("aUsers")) {
            if (user.getAsJsonObject().get("email").getAsString().equals("proprietar@example.com")) {
                assertEquals("ok", adminTablet("AppHomeDeleteUser", "id_right=" + user.getAsJsonObject().get("id_right").getAsInt())
                        .getAsJsonObject().get("result").getAsString());
            }
        }
    }

    @Test
    public void administratorSeesOpenTicketsThenClosedOnesToo() {
        Activity main = Screens.logIn("admin@example.com", "admin123").top();
        RecyclerView list = openContact(main);
        assertEquals(1, texts(list).size());
        assertTrue(texts(list).get(0).startsWith("Ap. 1 - Ionescu Maria | Sc. A | Tichetul #1 | Infiltrație la acoperiș"
                + " | După ploaie apare o pată pe tavanul din baie. | "));
        assertTrue(texts(list).get(0).endsWith(" - Creat de: Ionescu Maria"));

        main.findViewById(R.id.show_closed_tickets_rl).performClick();
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(main.findViewById(R.id.show_tickets_checked_cb).isShown());
        assertTrue(texts(list).get(1).startsWith("Ap. 2 - Popa Andrei | Sc. A | Tichetul #2 | Interfon defect"
                + " | Interfonul nu sună la apartamentul 2. | "));

        main.findViewById(R.id.show_tickets_checked_cb).performClick();
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(main.findViewById(R.id.show_tickets_not_checked_cb).isShown());
    }
}
