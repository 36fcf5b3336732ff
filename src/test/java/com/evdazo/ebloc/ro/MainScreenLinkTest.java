package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.MainScreenTest.later;
import static com.evdazo.ebloc.ro.MainScreenTest.nextStarted;
import static com.evdazo.ebloc.ro.MainScreenTest.pager;
import static com.evdazo.ebloc.ro.MainScreenTest.shown;
import static com.evdazo.ebloc.ro.MainScreenTest.startedLater;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.StartActivity;
import com.evdazo.ebloc.ro.ui.contact.TicketDetailsActivity;
import com.evdazo.ebloc.ro.ui.counter.CounterFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Links (e-mails, web pages) that open the app on a page: the link of stubs/server/data.json for the owner's counters. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLinkTest {
    private static final String COUNTERS_LINK = "page=10&asoc=1&login_user_id=2&login_key=lk2index&stamp=f6f6f6f6&gen=1740823200";

    @After
    public void close() {
        MainScreenTest.closeScreens();
    }

    /** The intent a browser sends for a link of the app's host. */
    private static Intent link(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/app?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
    }

    /**
     * Opens a link with nobody logged in. The login screen opens and handles the link once the server has answered
     * its validation: at once when the answer comes while it opens, else a second after it shows. Returns the screen
     * that shows then.
     */
    private static Activity openLoggedOut(String query) {
        AppRun.installProviders();
        Activity screen = AppRun.start(link(query));
        AppRun.waitFor(() -> !AuthRepository.getInstance().getDeepLinkValidationResult().getResult().isEmpty()
                || ShadowDialog.getLatestDialog() != null || screen instanceof MainActivity
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        later(1000);
        Activity next = AppRun.follow();
        return next != null ? next : screen;
    }

    @Test
    public void linkIsValidatedLogsItsUserInAndOpensItsPageThenTheUsersOwnLinkOpensATicket() {
        MainActivity main = (MainActivity) openLoggedOut(COUNTERS_LINK + "&key=k10idx");
        AppRun.waitFor(() -> pager(main).getAdapter().getCount() > 0);
        later(500);
        AppRun.waitFor(() -> shown(main) instanceof CounterFragment);
        assertEquals(2, AuthRepository.getInstance().getIdUser());

        // a link of the logged-in user needs no validation: ticket 1 on the contact page
        Robolectric.buildActivity(StartActivity.class, link("page=17&asoc=1&tichet=1&user_id=2")).setup();
        // MainActivity is singleTask: Android brings the open main screen to the front
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        later(500);
        assertEquals(TicketDetailsActivity.class.getName(), startedLater().getComponent().getClassName());
    }

    @Test
    public void linkWithAWrongKeyShowsTheServersMessageAndAnUnknownPageIsIgnored() {
        assertTrue(openLoggedOut(COUNTERS_LINK + "&key=k10gresit") instanceof LoginActivity);
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("Linkul nu este valid.", ((TextView) box.findViewById(R.id.dialog_message_tv)).getText().toString());
        assertEquals(0, AuthRepository.getInstance().getIdUser());

        ShadowDialog.reset();
        AppRun.installProviders();
        AppRun.start(link(COUNTERS_LINK.replace("page=10", "page=5") + "&key=k10idx"));
        long end = System.currentTimeMillis() + 2000; // time for an answer, were the link sent
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
        later(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted());
    }
}
