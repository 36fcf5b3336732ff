/*
 * Drives the payment page against the stub server. Each test selects debts or amounts and presses
 * a pay button, then opens the started bank screen with the parent in the background. It sends
 * that screen's posted form through the stub server or fakes its end page, and returns the result
 * so the page shows its message and reloads. The PostingWebView shadow records the posted form,
 * and the tall screen gives the lists room to lay out the rows that row() searches.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.payment.IPayActivity;
import com.evdazo.ebloc.ro.ui.payment.PayViewActivity;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Paying on the payment page: a saved card or a new one on the bank's page (IPayActivity), the bank's page of an
 * association without saved cards (PayViewActivity), the BT Pay app, and the checks before any of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayRun.PostingWebView.class, qualifiers = "w400dp-h1600dp")
public class PayByCardTest {
    @After
    public void logOut() {
        AuthRepository.getInstance().logOut();
    }

    /** The served review package was asked for the review flow (the Play Store itself is not on the test device). */
    private static boolean reviewRequested() {
        // Matching this log text is how a review request is seen here, since no review screen can
        // appear on the test device.
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview"));
    }

    @Test
    public void savedCardPaysTheChosenDebtThenTheBankRefusesTheNext() throws Exception {
        Activity main = AppRun.logIn("proprietar@example.com", "proprietar123");
        View page = PayRun.openPayments(main);
        // Ticking only Întreținere leaves Fond reparații unpaid, so the form carries a single debt
        // and the other one can be seen to survive.
        PayRun.row(PayRun.debtsOf(page, "Ap. 1"), "Întreținere").findViewById(R.id.include_checkbox_overlay).performClick();
        PayRun.settle();
        page.findViewById(R.id.pay_with_creditcard_btn).performClick();
        PayRun.settle();
        RecyclerView cards = PayRun.dialog().findViewById(R.id.cards_rv);
        assertTrue(AppRun.texts(cards).containsAll(List.of("Visa personal", "Visa 4111 **** **** 1111", "Expiră: Decembrie 2027")));
        PayRun.row(cards, "Visa personal").findViewById(R.id.main_data_rl).performClick();
        PayRun.dialog().findViewById(R.id.pay_bt).performClick();

        // The request is read before open(), which takes the started intent, so back() can still
        // deliver the result against it.
        Intent request = PayRun.request();
        Activity bank = PayRun.open(main);
        assertTrue(bank instanceof IPayActivity);
        // Amounts travel in hundredths: the single debt 101_1 and the sum are both 32050, and card
        // id 11 is the saved Visa chosen above.
        assertTrue(PayRun.posted(bank).endsWith("&suma=32050&datorie_101_1=32050&id_card=11"));
        PayRun.postAndFinish(bank);
        PayRun.back(main, request, bank);
        assertEquals(main.getString(R.string.payment_sucessfull), PayRun.message());
        PayRun.ok();
        assertFalse(reviewRequested());
        // The paid debt drops out only after the page reloads from the server, hence the wait
        // instead of an immediate check.
        PayRun.waitFor(() -> !AppRun.texts(page).contains("Întreținere"));
        assertTrue(AppRun.texts(page).contains("Fond reparații"));

        PayRun.row(PayRun.debtsOf(page, "Ap. 1"), "Fond reparații").findViewById(R.id.include_checkbox_overlay).performClick();
        PayRun.settle();
        page.findViewById(R.id.pay_with_creditcard_btn).performClick();
        PayRun.settle();
        // Choosing the new-card row makes the screen post id_card=0 in place of a saved card's id.
        PayRun.row(PayRun.dialog().findViewById(R.id.cards_rv), "Plătește cu un card nou").findViewById(R.id.new_card_tv).performClick();
        PayRun.dialog().findViewById(R.id.pay_bt).performClick();
        request = PayRun.request();
        bank = PayRun.open(main);
        assertTrue(PayRun.posted(bank).endsWith("&id_card=0"));
        // Instead of posting, the bank's end page is faked with card_error=2, and the screen shows
        // bank_error followed by the text of card_error_msg.
        PayRun.finishPage(bank, System.getProperty("app.server.url") + "/ajax/AppPlatesteEnd.php?card_error=2&card_error_msg=Fonduri+insuficiente");
        PayRun.back(main, request, bank);
        assertEquals(main.getString(R.string.bank_error) + "Fonduri insuficiente", PayRun.message());
        PayRun.ok();
        PayRun.waitFor(() -> !PaymentFragment.getInstance().isLocalLoading());
        assertTrue(AppRun.texts(page).contains("Fond reparații"));
    }

    @Test
    public void bankPageWithoutSavedCardsPaysThenAsksForAReview() throws Exception {
        Activity main = AppRun.logIn("plata@example.com", "plata123");
        View page = PayRun.openPayments(main);
        assertTrue(AppRun.texts(page).containsAll(List.of("Ap. 7", "215,00", "40,00", "Plata se face pe pagina securizată a băncii, fără carduri salvate.")));
        // Tapping the apartment's overlay selects all its debts at once, which is why both appear
        // in the form below.
        page.findViewById(R.id.apartment_include_payment_overlay).performClick();
        PayRun.settle();
        // The review flag is set before paying, so the successful payment can trigger the review
        // and then clear the flag.
        assertTrue(AssociationRepository.getInstance().isTimeToAskReview());
        page.findViewById(R.id.pay_with_creditcard_btn).performClick();
        Intent request = PayRun.request();
        Activity bank = PayRun.open(main);
        assertTrue(bank instanceof PayViewActivity);
        // Worked example: 215,00 + 40,00 = 255,00, posted as suma=25500 with debts 401_9=21500 and
        // 401_10=4000.
        assertTrue(PayRun.posted(bank).endsWith("&id_asoc=4&suma=25500&datorie_401_9=21500&datorie_401_10=4000"));
        PayRun.postAndFinish(bank);
        PayRun.back(main, request, bank);
        assertEquals(main.getString(R.string.payment_sucessfull), PayRun.message());
        PayRun.ok();
        assertFalse(AssociationRepository.getInstance().isTimeToAskReview());
        assertTrue(reviewRequested());
        PayRun.waitFor(() -> AppRun.texts(page).contains(main.getString(R.string.no_apartment_debts)));
    }

    @Test
    public void btPayAppMissingThenItsLinksFromTheServer() throws Exception {
        Activity main = AppRun.logIn("proprietar@example.com", "proprietar123");
        View page = PayRun.openPayments(main);
        PayRun.type(PayRun.row(PayRun.debtsOf(page, "Ap. 1"), "Fond reparații").findViewById(R.id.amount_et), "20");
        page.findViewById(R.id.pay_with_btpay_btn).performClick();
        PayRun.settle();
        assertEquals(main.getString(R.string.btpay_missing), PayRun.message());
        PayRun.ok();

        PackageInfo btPay = new PackageInfo();
        btPay.packageName = "ro.btrl.pay";
        btPay.applicationInfo = new ApplicationInfo();
        btPay.applicationInfo.packageName = "ro.btrl.pay";
        // Installing a package named ro.btrl.pay in the shadow package manager makes the app treat
        // BT Pay as present on the second press.
        shadowOf(main.getPackageManager()).installPackage(btPay);
        page.findViewById(R.id.pay_with_btpay_btn).performClick();
        Intent app = PayRun.request();
        assertTrue(app.getData().toString().startsWith("btpay://"));
        shadowOf(main.getApplication()).getNextStartedActivity();
        Intent request = PayRun.request();
        Activity bank = PayRun.open(main);
        assertTrue(bank instanceof IPayActivity);
        // This bank screen loads an end URL directly instead of posting a form, and that URL is
        // handed on as the finished page.
        String back = shadowOf((WebView) bank.findViewById(R.id.the_web_view)).getLastLoadedUrl();
        assertTrue(back.endsWith("/ajax/AppPlatesteEnd.php?card_error=0"));
        PayRun.finishPage(bank, back);
        PayRun.back(main, request, bank);
        assertEquals(main.getString(R.string.payment_sucessfull), PayRun.message());
        PayRun.ok();
        PayRun.waitFor(() -> !PaymentFragment.getInstance().isLocalLoading());
        // The row's third text is the amount still owed, 30,00 after the 20 paid.
        assertEquals("30,00", AppRun.texts(PayRun.row(PayRun.debtsOf(page, "Ap. 1"), "Fond reparații")).get(2));
    }

    @Test
    public void amountAndRightChecksShowTheirMessages() {
        Activity main = AppRun.logIn("plata@example.com", "plata123");
        View page = PayRun.openPayments(main);
        page.findViewById(R.id.pay_with_creditcard_btn).performClick();
        PayRun.settle();
        assertEquals(main.getString(R.string.input_amount_to_pay_zero), PayRun.message());
        PayRun.ok();

        PayRun.typeTotal(page, "0,50");
        page.findViewById(R.id.pay_with_creditcard_btn).performClick();
        PayRun.settle();
        // 0,50 passes the zero check but is refused with the minimum-amount message.
        assertEquals(main.getString(R.string.minimum_payable_amount), PayRun.message());
        PayRun.ok();

        PayRun.typeTotal(page, "5");
        page.findViewById(R.id.pay_with_btpay_btn).performClick();
        PayRun.settle();
        // A total of 5 passes both amount checks, so the refusal here is BT Pay's own.
        assertEquals(main.getString(R.string.btpay_inactiv), PayRun.message());
        PayRun.ok();

        PayRun.pickApartment(page, "Ap. 8");
        page.findViewById(R.id.pay_with_creditcard_btn).performClick();
        PayRun.settle();
        // Ap. 8 is one this account may not pay for, so even a valid total is refused.
        assertEquals(main.getString(R.string.no_right_to_pay_warning), PayRun.message());
        PayRun.ok();
        // None of the refusals may have started an activity.
        assertNull(PayRun.started());
    }
}
