/*
 * Drives the administrator's main screen, which has 13 tabs and two associations. Tabs are reached
 * by bottom buttons, swipes and the side menu, and the side menu also holds the settings, about
 * and exit entries. The test also covers the association search and switch, and a push message
 * opened from the tray. It holds helpers that the owner and link tests import: logging in until
 * the tabs exist, finding the tab shown and the activities started, running delayed looper work,
 * and reading texts, notification rows and their read state. All tests share the app's singletons,
 * so closeScreens runs after each one.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.NotificationsRepository;
import com.evdazo.ebloc.ro.ui.StartActivity;
import com.evdazo.ebloc.ro.ui.about.AboutActivity;
import com.evdazo.ebloc.ro.ui.about.DataPrivacyActivity;
import com.evdazo.ebloc.ro.ui.about.TermsAndConditionsActivity;
import com.evdazo.ebloc.ro.ui.addReceipt.AddReceiptFragment;
import com.evdazo.ebloc.ro.ui.contact.ContactFragment;
import com.evdazo.ebloc.ro.ui.counter.CounterFragment;
import com.evdazo.ebloc.ro.ui.facturi.FacturiFragment;
import com.evdazo.ebloc.ro.ui.home.HomeFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.searchAssociations.SearchAssociationsActivity;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import com.evdazo.ebloc.ro.ui.settings.SettingsActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen of the administrator (every page, two associations): tabs, side menu, switching association, push messages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Logs out and ends the main and login screens as leaving them does: the tests of a class share the app's
     * singletons, which must not keep the login or serve the screens of an earlier test.
     */
    @After
    public void close() {
        closeScreens();
    }

    /**
     * Each step runs only if needed, so cleanup also works after a test that logged out itself or
     * never opened a screen. Logout comes first; the screens are then destroyed through the
     * instrumentation so their onDestroy runs as it does on leaving them.
     */
    static void closeScreens() {
        if (AuthRepository.getInstance().getLoggedStatus()) {
            AuthRepository.getInstance().logOut();
        }
        if (MainActivity.getInstance() != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(MainActivity.getInstance());
        }
        if (LoginActivity.getInstance() != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(LoginActivity.getInstance());
        }
    }

    /** Logs in from the app's start and waits for the tabs. */
    static MainActivity logIn(String user, String password) {
        // The main screen is returned before its pages exist; after the wait, callers can use
        // pager(main).getAdapter() directly.
        MainActivity main = (MainActivity) AppRun.logIn(user, password);
        AppRun.waitFor(() -> pager(main).getAdapter().getCount() > 0);
        return main;
    }

    /**
     * The main screen's pager, which holds one page per tab.
     */
    static ViewPager pager(Activity main) {
        return main.findViewById(R.id.main_viewpager);
    }

    /** The fragment of the tab shown. */
    static Object shown(Activity main) {
        ViewPager pager = pager(main);
        // Asks the adapter for the item at the current position; callers check the result's type
        // to tell which page is current.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * The toolbar title, which follows the tab shown.
     */
    static String title(Activity main) {
        return ((TextView) main.findViewById(R.id.toolbar_title_tv)).getText().toString();
    }

    /** Lets the delayed steps of the screens (side menu 300 ms, notifications 500 ms) run. */
    static void later(long millis) {
        // Advances the main looper's clock by the given time and runs the tasks posted with delays
        // up to then, e.g. 300 lets a side menu tap start its activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted() {
        // Takes the next started intent off Robolectric's queue, so each call uses one up; the
        // result is null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app starts, once it does (after network answers). */
    static Intent startedLater() {
        // peek leaves the intent queued while waiting, so nextStarted then takes that same intent.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    private static boolean lit(Activity main, int labelId) {
        // A bottom label counts as lit when its text colour equals the activated button colour.
        return ((TextView) main.findViewById(labelId)).getCurrentTextColor() == main.getColor(R.color.bottom_menu_activated_button);
    }

    /** Positions of the page indicator's dots that show the selected picture. */
    private static String selectedDots(Activity main) {
        // Returns the dot count, a colon, and the selected indexes joined with no separator. For
        // example, 13 dots with only the third selected gives 13:2.
        LinearLayout dots = main.findViewById(R.id.indicator_cont);
        StringBuilder selected = new StringBuilder();
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.indicator_selected) {
                selected.append(i);
            }
        }
        return dots.getChildCount() + ":" + selected;
    }

    @Test
    public void everyPageIsATabThatTheBottomMenuAndSwipesOpen() {
        MainActivity main = logIn("admin@example.com", "admin123");
        assertEquals(13, pager(main).getAdapter().getCount());
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("Acasă", title(main));
        assertTrue(lit(main, R.id.bottom_home_Tv));
        // Home is the first page: 13 dots, with dot 0 selected.
        assertEquals("13:0", selectedDots(main));

        main.findViewById(R.id.bottom_counters_Rl).performClick();
        assertTrue(shown(main) instanceof CounterFragment);
        assertEquals("Contoare", title(main));
        assertTrue(lit(main, R.id.bottom_counters_Tv));
        assertFalse(lit(main, R.id.bottom_home_Tv));
        // Counters is at index 2, so its button moves the selected dot there and turns the Home
        // label off.
        assertEquals("13:2", selectedDots(main));

        pager(main).setCurrentItem(3); // a swipe to the next tab
        // Index 3 is the invoices page, which has no bottom button; the counters label goes dark
        // and the dot follows the pager.
        assertTrue(shown(main) instanceof FacturiFragment);
        assertEquals("Facturi", title(main));
        assertFalse(lit(main, R.id.bottom_counters_Tv));
        assertEquals("13:3", selectedDots(main));

        main.findViewById(R.id.bottom_payments_Rl).performClick();
        assertTrue(shown(main) instanceof PaymentFragment);
        main.findViewById(R.id.bottom_contact_Rl).performClick();
        assertTrue(shown(main) instanceof ContactFragment);
        // with the right to add receipts the fifth button opens that page
        assertEquals(main.getString(R.string.add_receipt_short), ((TextView) main.findViewById(R.id.bottom_info_Tv)).getText().toString());
        main.findViewById(R.id.bottom_info_Rl).performClick();
        assertTrue(shown(main) instanceof AddReceiptFragment);
        main.findViewById(R.id.bottom_home_Rl).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(lit(main, R.id.bottom_home_Tv));
    }

    @Test
    public void sideMenuOpensEveryTabSettingsAndAbout() {
        MainActivity main = logIn("admin@example.com", "admin123");
        // Pairs each side entry with the title its page shows, index by index, so both arrays must
        // keep the same length and order; home comes last and brings the screen back to the first
        // tab.
        int[] items = {R.id.side_Panel_item_counters_Rl, R.id.side_Panel_item_payments_Rl, R.id.side_Panel_item_payments_history_Rl,
            R.id.side_Panel_item_contact_Rl, R.id.side_Panel_item_info_Rl, R.id.side_Panel_item_add_receipts_Rl,
            R.id.side_Panel_item_receipts_Rl, R.id.side_Panel_item_avizier_Rl, R.id.side_Panel_item_Invoices_Rl,
            R.id.side_Panel_item_Documents_Rl, R.id.side_Panel_item_Log_Rl, R.id.side_Panel_item_Solduri_Rl,
            R.id.side_Panel_item_home_Rl};
        int[] titles = {R.string.counter, R.string.payment, R.string.payments_history, R.string.contact, R.string.info,
            R.string.add_receipt, R.string.receipts, R.string.notice_board, R.string.invoices, R.string.documents, R.string.log,
            R.string.solduri, R.string.home};
        for (int i = 0; i < items.length; i++) {
            // The side menu is opened before each entry, and idle lets the tap's work finish
            // before the title is read.
            main.findViewById(R.id.hamburger_menu_Iv).performClick();
            main.findViewById(items[i]).performClick();
            AppRun.idle();
            assertEquals(main.getString(titles[i]), title(main));
        }

        main.findViewById(R.id.side_Panel_item_Settings_Rl).performClick();
        // Settings and About start only after the side menu's 300 ms delay, so the looper is
        // advanced before the queue is read.
        later(300);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // back from the settings
        main.findViewById(R.id.side_Panel_item_About_Rl).performClick();
        later(300);
        // About is started from its queued intent so its buttons can be tapped; its terms and
        // privacy buttons start their screens at once, with no delay.
        Activity about = AppRun.start(nextStarted());
        assertTrue(about instanceof AboutActivity);
        about.findViewById(R.id.terms_and_conditions_btn).performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(), nextStarted().getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(about); // back from the terms
        about.findViewById(R.id.data_privacy_btn).performClick();
        assertEquals(DataPrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Exit asks first: "no" stays logged in, "yes" logs out to the login screen
        main.findViewById(R.id.side_Panel_item_Exit_Rl).performClick();
        // The first box's no keeps the login; the second Exit's yes logs out and queues the login
        // screen.
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.confirm_logout), ((TextView) box.findViewById(R.id.dialog_message_tv)).getText().toString());
        box.findViewById(R.id.negative_rl).performClick();
        assertTrue(AuthRepository.getInstance().getLoggedStatus());
        main.findViewById(R.id.side_Panel_item_Exit_Rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_rl).performClick();
        assertFalse(AuthRepository.getInstance().getLoggedStatus());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void switchingAssociationFiltersByNameAndShowsTheOtherAssociationsData() {
        MainActivity main = logIn("admin@example.com", "admin123");
        // Waits until association 1 is current, so the switch starts from a known association.
        AppRun.waitFor(() -> AssociationRepository.getInstance().getCurrentAssociation().getId() == 1);
        assertTrue(main.findViewById(R.id.switch_association_ic).isShown());
        main.findViewById(R.id.switch_association_ic).performClick();
        Activity search = AppRun.follow();
        assertTrue(search instanceof SearchAssociationsActivity);
        RecyclerView list = search.findViewById(R.id.associations_rv);
        EditText field = search.findViewById(R.id.search_et);
        // The list holds both associations. A text that matches nothing empties it, and clearing
        // the text brings both back.
        assertEquals(2, list.getAdapter().getItemCount());
        field.setText("xyz");
        assertEquals(0, list.getAdapter().getItemCount());
        field.setText("");
        assertEquals(2, list.getAdapter().getItemCount());
        field.setText("vlahuta"); // no diacritics, any case
        assertEquals(1, list.getAdapter().getItemCount());
        // idle lays out the filtered list, so its first child is the single match before it is
        // tapped.
        AppRun.idle();
        list.getChildAt(0).findViewById(R.id.item_association_rl).performClick();
        // Choosing finishes the search. The switch is done once the main screen shows an apartment
        // of the other association and the repository holds id 2.
        assertTrue(search.isFinishing());

        AppRun.waitFor(() -> AppRun.visibleTexts(main).contains("Ap. 5 - Dumitru Vasile"));
        assertEquals(2, AssociationRepository.getInstance().getCurrentAssociation().getId());
    }

    /** The notification list's row with the title, once the list has loaded. */
    static View row(Activity history, String title) {
        // Waits for at least one row, then returns the first row whose title matches exactly; only
        // rows laid out as children are searched. A missing title fails the test instead of
        // returning null.
        RecyclerView list = history.findViewById(R.id.notifications_rv);
        AppRun.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.title_tv)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /** The texts shown inside a view. */
    static List<String> texts(View view) {
        // Walks the view tree depth first and keeps the text of shown TextViews only; hidden ones
        // are skipped, and buttons and edit fields count, being TextViews.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static boolean unread(View row) {
        // A row is unread when its state icon was built from indicator_selected, the same drawable
        // the page dots use for the selected picture.
        return shadowOf(((ImageView) row.findViewById(R.id.notification_state_iv)).getDrawable()).getCreatedFromResId()
                == R.drawable.indicator_selected;
    }

    @Test
    public void tappedPushMessageIsMarkedReadAndOpensItsPageAndAssociation() {
        MainActivity main = logIn("admin@example.com", "admin123");
        List<Integer> markedRead = new ArrayList<>();
        NotificationsRepository.getInstance().getNotificationsSetResponse().subscribe(answer -> markedRead.add(answer.getId()));
        // the system's notification tray starts the launcher activity with the message's data
        Intent tap = new Intent(main, StartActivity.class).putExtra("id", "4").putExtra("param", "0").putExtra("page", "10")
                .putExtra("id_ap", "201").putExtra("id_asoc", "2");
        // The extras are all strings: notification 4, page 10 (which the test expects to open
        // counters), and apartment 201 of association 2. Building StartActivity with this intent
        // runs its handling of them.
        Robolectric.buildActivity(StartActivity.class, tap).setup();
        // MainActivity is singleTask: Android brings the open main screen to the front
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(shown(main) instanceof CounterFragment);
        // The counters data and the mark-read answer come after the 500 ms notification delay and
        // a network answer, so the looper is advanced and both are awaited together.
        later(500);
        AppRun.waitFor(() -> texts(((CounterFragment) shown(main)).getView()).contains("Ap. 5 - Dumitru Vasile") && markedRead.contains(4));
        assertEquals(2, AssociationRepository.getInstance().getCurrentAssociation().getId());

        main.findViewById(R.id.bell_icon_Iv).performClick();
        Activity history = AppRun.follow();
        // The opened notification now shows as read in the history, while another stays unread.
        assertFalse(unread(row(history, "Citire contoare")));
        assertTrue(unread(row(history, "Tichet nou")));
    }
}
