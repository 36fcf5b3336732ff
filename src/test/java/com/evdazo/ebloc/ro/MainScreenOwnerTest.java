/*
 * Exercises the owner's main screen: one association and fewer rights than the administrator. It
 * covers the tabs and side entries the owner keeps and the bell's notification history. It follows
 * how a tapped entry is marked read and opens its page. It also covers the Info tab's officers,
 * schedule and public accounts with their copy and e-mail actions, and the registration of the
 * push service. Each test logs in through MainScreenTest's helpers, and close resets the shared
 * singletons afterwards. Marks-read are seen by subscribing to the repository's answers before the
 * tap.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.MainScreenTest.later;
import static com.evdazo.ebloc.ro.MainScreenTest.logIn;
import static com.evdazo.ebloc.ro.MainScreenTest.nextStarted;
import static com.evdazo.ebloc.ro.MainScreenTest.pager;
import static com.evdazo.ebloc.ro.MainScreenTest.row;
import static com.evdazo.ebloc.ro.MainScreenTest.shown;
import static com.evdazo.ebloc.ro.MainScreenTest.startedLater;
import static com.evdazo.ebloc.ro.MainScreenTest.texts;
import static com.evdazo.ebloc.ro.MainScreenTest.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.evdazo.ebloc.ro.repositories.NotificationsRepository;
import com.evdazo.ebloc.ro.ui.contact.TicketDetailsActivity;
import com.evdazo.ebloc.ro.ui.info.InfoFragment;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import com.evdazo.ebloc.ro.ui.settings.notitications.EblocFirebaseMessagingService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen of an apartment owner (one association, a few pages): fewer tabs, notification history, Info. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenOwnerTest {
    /**
     * Uses MainScreenTest's cleanup, since the app's singletons outlive each test.
     */
    @After
    public void close() {
        MainScreenTest.closeScreens();
    }

    @Test
    public void fewerRightsGiveFewerTabsAndSideMenuEntries() {
        MainActivity main = logIn("proprietar@example.com", "proprietar123");
        // Seven pages: the same count the owner's rights give in the login test.
        assertEquals(7, pager(main).getAdapter().getCount());
        assertNull(ShadowDialog.getLatestDialog()); // the server's min_version 1.0 is below the app's: no update box
        // Each side entry for a right the owner lacks is hidden, while the notice board stays
        // visible.
        for (int gone : new int[] {R.id.side_Panel_item_add_receipts_Rl, R.id.side_Panel_item_receipts_Rl, R.id.side_Panel_item_Invoices_Rl,
            R.id.side_Panel_item_Documents_Rl, R.id.side_Panel_item_Log_Rl, R.id.side_Panel_item_Solduri_Rl}) {
            assertEquals(View.GONE, main.findViewById(gone).getVisibility());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.side_Panel_item_avizier_Rl).getVisibility());
        // one association: no switching, from the toolbar or the side menu
        assertFalse(main.findViewById(R.id.switch_association_ic).isShown());
        // With one association, the side entry starts no activity, so nothing is queued.
        main.findViewById(R.id.side_panel_switch_association_rl).performClick();
        assertNull(nextStarted());
        // without the right to add receipts the fifth button is Info
        assertEquals(main.getString(R.string.info), ((TextView) main.findViewById(R.id.bottom_info_Tv)).getText().toString());
        main.findViewById(R.id.bottom_info_Rl).performClick();
        assertTrue(shown(main) instanceof InfoFragment);
    }

    @Test
    public void notificationHistoryMarksTheTappedOneReadAndOpensItsPage() {
        MainActivity main = logIn("proprietar@example.com", "proprietar123");
        List<Integer> markedRead = new ArrayList<>();
        // Subscribes before the tap so the answer to marking read is caught; ids are added in the
        // order the answers arrive.
        NotificationsRepository.getInstance().getNotificationsSetResponse().subscribe(answer -> markedRead.add(answer.getId()));
        main.findViewById(R.id.bell_icon_Iv).performClick();
        Activity history = AppRun.follow();
        // Before any tap, one entry is unread, the other is already read, and the list holds just
        // these two.
        assertTrue(unread(row(history, "Avizier")));
        assertFalse(unread(row(history, "Răspuns la tichet")));
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.notifications_rv)).getAdapter().getItemCount());

        row(history, "Avizier").findViewById(R.id.main_data_rl).performClick();
        // The tap finishes the history at once and shows the entry's page, payments here. The
        // mark-read answer comes only after the 500 ms notification delay and the server's answer,
        // hence later and the wait for id 1.
        assertTrue(history.isFinishing());
        assertTrue(shown(main) instanceof PaymentFragment);
        later(500);
        AppRun.waitFor(() -> markedRead.contains(1));

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // back on the main screen
        main.findViewById(R.id.bell_icon_Iv).performClick();
        history = AppRun.follow();
        // The reopened history reloads its list, so the entry tapped before now shows as read.
        assertFalse(unread(row(history, "Avizier")));
        // a ticket's notification opens the ticket
        row(history, "Răspuns la tichet").findViewById(R.id.main_data_rl).performClick();
        later(500);
        // The ticket screen starts only after a network answer, so startedLater waits for it
        // instead of reading the queue at once.
        assertEquals(TicketDetailsActivity.class.getName(), startedLater().getComponent().getClassName());
    }

    @Test
    public void infoTabShowsOfficersScheduleAndPublicAccountsCopiesAnIbanAndMailsTheAssociation() {
        MainActivity main = logIn("proprietar@example.com", "proprietar123");
        main.findViewById(R.id.bottom_info_Rl).performClick();
        View info = ((InfoFragment) shown(main)).getView();
        // Info's data loads after the tab shows; waiting for the association's name keeps the
        // checks below from reading an empty page.
        AppRun.waitFor(() -> texts(info).contains("Asociația de Proprietari Bloc M5"));
        // Expects four officers, the schedule as two lines joined by a newline, and the public
        // account's name and IBAN.
        assertTrue(texts(info).containsAll(Arrays.asList("Vasilescu Ana", "Popescu Ion", "Stoica Elena", "Radu Mihai",
                "Marți, orele: 18:00 - 20:00\nJoi, orele: 18:00 - 20:00", "Cont curent", "RO49AAAA1B31007593840000")));
        assertFalse(texts(info).contains("RO09BBBB1B31007593840001")); // not a public account
        assertFalse(info.findViewById(R.id.alerta_cv).isShown());

        RecyclerView accounts = info.findViewById(R.id.accounts_rv);
        // The first row's copy button puts that row's IBAN on the clipboard and shows a toast,
        // read through custom_toast_tv.
        accounts.getChildAt(0).findViewById(R.id.account_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RO49AAAA1B31007593840000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.info_iban_copy), ((TextView) main.findViewById(R.id.custom_toast_tv)).getText().toString());

        info.findViewById(R.id.email_tv).performClick();
        // The e-mail link starts a chooser that wraps a send intent; the first recipient must be
        // the association's address.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("asociatia.m5@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void messagingServiceIsDeclaredAndCreated() {
        // Launching sets up the application first. The package manager is then asked which service
        // handles the messaging event within this package; the first match must be the app's
        // service, and Robolectric must be able to create it.
        AppRun.launch();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(EblocFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        assertNotNull(Robolectric.setupService(EblocFirebaseMessagingService.class));
    }
}
