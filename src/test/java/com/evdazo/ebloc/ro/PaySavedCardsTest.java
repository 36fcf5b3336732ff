/*
 * Drives the saved-card screens through the real UI under Robolectric, with PayRun.PostingWebView
 * shadowing the web view that shows the bank page. Each test logs in as the owner through
 * openMyCards, which goes from the side menu to Settings and then to the cards list, and waits
 * until the list's loading overlay is hidden. The first test works the sheet opened from a card
 * row's more button: a title that is too long is refused, a valid title replaces the old name, and
 * deleting asks for confirmation. The second test adds a card through the bank page, then has the
 * bank page end with an error. logOut clears the shared AuthRepository session after each test.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import com.evdazo.ebloc.ro.ui.settings.myCards.AddCardActivity;
import com.evdazo.ebloc.ro.ui.settings.myCards.MyCardsActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings > cards: the saved bank cards, renamed, deleted and added through the bank's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayRun.PostingWebView.class, qualifiers = "w400dp-h1600dp")
public class PaySavedCardsTest {
    /**
     * Both fields are set by openMyCards and hold the screens that lie under the cards list.
     */
    private Activity main;
    private Activity settings;

    @After
    public void logOut() {
        // The repository is reached through getInstance, so the session outlives a test unless it
        // is logged out here.
        AuthRepository.getInstance().logOut();
    }

    /** Side menu > Settings > Cards, as the owner. */
    private Activity openMyCards() {
        main = AppRun.logIn("proprietar@example.com", "proprietar123");
        // Waits until the payment fragment belongs to this main activity, so the menu taps below
        // reach the screen that was just opened.
        PayRun.waitFor(() -> PaymentFragment.getInstance().getActivity() == main);
        main.findViewById(R.id.hamburger_menu_Iv).performClick();
        main.findViewById(R.id.side_Panel_item_Settings_Rl).performClick();
        settings = PayRun.open(main);
        settings.findViewById(R.id.cards_container).performClick();
        Activity cards = PayRun.open(settings);
        assertTrue(cards instanceof MyCardsActivity);
        // Waits until the loading overlay is hidden, so the assertions see the loaded cards and
        // not an empty list.
        PayRun.waitFor(() -> !cards.findViewById(R.id.loading_fl).isShown());
        return cards;
    }

    /**
     * Returns the texts under the cards list, which the assertions and waits below compare
     * against.
     */
    private static List<String> shown(Activity cards) {
        return AppRun.texts(cards.findViewById(R.id.cards_lv));
    }

    @Test
    public void savedCardsListedRenamedAndDeleted() {
        Activity cards = openMyCards();
        assertTrue(shown(cards).containsAll(List.of("Visa personal", "Visa 4111 **** **** 1111", "Expiră: Decembrie 2027")));

        // The row is found by its title, wherever the list places it, and its more button opens
        // the card's sheet.
        PayRun.row((ListView) cards.findViewById(R.id.cards_lv), "Visa personal").findViewById(R.id.more_ib).performClick();
        PayRun.settle();
        // sheet and title are looked up only once here, and the second and third openings below go
        // on using these same views.
        View sheet = PayRun.dialog().findViewById(R.id.card_title_text).getRootView();
        EditText title = sheet.findViewById(R.id.card_title_text);
        // A 101-character title is refused with card_title_too_long, and dismissing that dialog
        // leaves the old title in the list.
        title.setText("x".repeat(101));
        sheet.findViewById(R.id.save_bt).performClick();
        PayRun.settle();
        assertEquals(cards.getString(R.string.card_title_too_long), PayRun.message());
        PayRun.ok();

        PayRun.row((ListView) cards.findViewById(R.id.cards_lv), "Visa personal").findViewById(R.id.more_ib).performClick();
        PayRun.settle();
        title.setText("Card salariu");
        sheet.findViewById(R.id.save_bt).performClick();
        PayRun.waitFor(() -> shown(cards).contains("Card salariu"));
        // The rename replaces the title rather than adding a second entry, so the old name must be
        // gone.
        assertFalse(shown(cards).contains("Visa personal"));

        PayRun.row((ListView) cards.findViewById(R.id.cards_lv), "Card salariu").findViewById(R.id.more_ib).performClick();
        PayRun.settle();
        sheet.findViewById(R.id.delete_card_bt).performClick();
        PayRun.settle();
        // Delete asks for card_delete_confirm first, and the card leaves the list only after that
        // dialog is answered.
        assertEquals(cards.getString(R.string.card_delete_confirm), PayRun.message());
        PayRun.ok();
        PayRun.waitFor(() -> !shown(cards).contains("Card salariu"));
    }

    @Test
    public void cardAddedOnTheBankPageThenOneTheBankRefuses() throws Exception {
        Activity cards = openMyCards();
        cards.findViewById(R.id.add_card_btn).performClick();
        PayRun.settle();
        assertEquals(cards.getString(R.string.card_add_confirm), PayRun.message());
        PayRun.ok();
        // The request is read before the bank screen opens, and back hands it over together with
        // that screen.
        Intent request = PayRun.request();
        Activity bank = PayRun.open(cards);
        assertTrue(bank instanceof AddCardActivity);
        // The posted body must be exactly debug=0 followed by a session_id made of word
        // characters.
        assertTrue(PayRun.posted(bank).matches("debug=0&session_id=\\w+"));
        PayRun.postAndFinish(bank);
        PayRun.back(cards, request, bank);
        assertEquals(cards.getString(R.string.card_added_message), PayRun.message());
        PayRun.ok();
        // The card added on the bank page comes back as Card 13, ending in 0013 and expiring in
        // December 2029.
        PayRun.waitFor(() -> shown(cards).contains("Card 13"));
        assertTrue(shown(cards).containsAll(List.of("Visa 4111 **** **** 0013", "Expiră: Decembrie 2029")));

        cards.findViewById(R.id.add_card_btn).performClick();
        PayRun.settle();
        PayRun.ok();
        request = PayRun.request();
        bank = PayRun.open(cards);
        // The bank page ends on the server's end page with card_error=1, and the plus in the
        // message decodes to a space, so the dialog reads bank_error followed by Card expirat.
        PayRun.finishPage(bank, System.getProperty("app.server.url") + "/ajax/AppPlatesteEnd.php?card_error=1&card_error_msg=Card+expirat");
        PayRun.back(cards, request, bank);
        assertEquals(cards.getString(R.string.bank_error) + "Card expirat", PayRun.message());
        PayRun.ok();
        PayRun.settle();
        // After the refusal, no Card 14 is added to the list.
        assertFalse(shown(cards).contains("Card 14"));
    }
}
