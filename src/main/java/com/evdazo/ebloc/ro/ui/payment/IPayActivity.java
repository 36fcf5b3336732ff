/*
 * Runs a card payment inside a WebView and reports its outcome to the caller through the activity
 * result. onCreate wires the page callbacks and calls makePostCall, which either loads a URL
 * stored beforehand with setBtPayUrl or POSTs the user's session, association, amount, selected
 * debts and card to the start endpoint. Each finished page can advance paymentStage, which decides
 * when the loading overlay hides, which confirmation the close button shows, and when the end
 * page's card_error and card_error_msg parameters become a success or error result before
 * finishing.
 */
package com.evdazo.ebloc.ro.ui.payment;

import static com.evdazo.ebloc.ro.ui.payment.PaymentStage.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityPayViewBinding;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class IPayActivity extends BaseActivity {
    /**
     * The base address comes from the app.server.url system property, with a built-in default when
     * it is unset.
     */
    private final String IPAY_URL = System.getProperty("app.server.url", "https://www.payments.example") + "/ajax/AppPlatesteIpayStart.php";

    private ActivityPayViewBinding binding;

    private final PaymentsRepository paymentsRepository;
    private final AuthRepository authRepository;

    private PaymentStage paymentStage;
    /**
     * Static, so it outlives any single activity instance; a non-empty value makes makePostCall
     * load it directly instead of posting form data.
     */
    private static String btPayUrl = "";

    /**
     * paymentStage stays NONE until makePostCall starts a load; afterwards only onPageFinished
     * changes it.
     */
    public IPayActivity(){
        paymentsRepository = PaymentsRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        paymentStage = NONE;
    }

    @Override
    public int getLayoutResId(){
        return R.layout.activity_pay_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPayViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeIb.setOnClickListener(view -> this.onCloseBrowserBtn());

        binding.theWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself; the loading flag set here
                // is cleared in onPageFinished or onReceivedError.
                setLocalLoading(true);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The checks run in order: the card-entry page (matched by a fixed host and path)
                // hides the overlay and moves to APP_PLATESTE_IPAY_NEW_CARD, a URL containing
                // Types.APP_PLATESTE_END moves to APP_PLATESTE_END, and a page whose lowercased
                // URL lacks the checked substring becomes APP_3DSECURE.
                if (url.contains("ecclients.btrl.ro/payment/merchants/EVDAZO/payment")){
                    binding.loadingRl.setVisibility(View.GONE);
                    paymentStage = APP_PLATESTE_IPAY_NEW_CARD;
                }
                if (url.contains(Types.APP_PLATESTE_END))
                    paymentStage = APP_PLATESTE_END;
                // Only applies while the stage is still APP_PLATESTE_IPAY_START, so after the card
                // page or the end page a further outside page is not reclassified.
                if (paymentStage == APP_PLATESTE_IPAY_START && !(url.toLowerCase().contains("evdazo")))
                    paymentStage = APP_3DSECURE;
                setLocalLoading(false);
                if (paymentStage == APP_3DSECURE)
                    binding.loadingRl.setVisibility(View.GONE);
                // Example: an end URL with "card_error=0" sets the success code; one with
                // "card_error=5&card_error_msg=Card+declined" sets the error code with "Card
                // declined" in the payment_error extra.
                if (paymentStage == APP_PLATESTE_END) {
                    binding.loadingRl.setVisibility(View.GONE);
                    int result = getResult(url);
                    Intent intent = new Intent();
                    if (result == 0) {
                        IPayActivity.this.setResult(PaymentFragment.PAYMENT_COMPLETED_SUCESSFULL_RESULT, intent);
                    } else {
                        intent.putExtra("payment_error",
                                getErrorMessage(url));
                        IPayActivity.this.setResult(PaymentFragment.PAYMENT_COMPLETED_WITH_ERROR_RESULT, intent);
                    }
                    finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                setLocalLoading(false);
                Intent intent = new Intent();
                // Only host-lookup failures of the main page end the activity. Other errors just
                // clear the loading flag and leave the page shown.
                if (request.isForMainFrame() && error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    intent.putExtra("payment_error",
                            getString(R.string.no_server_connection));
                    IPayActivity.this.setResult(PaymentFragment.PAYMENT_COMPLETED_WITH_ERROR_RESULT, intent);
                    finish();
                }
            }
        });

        // The overlay stays up from here until the card-entry page, an APP_3DSECURE page or the
        // end page finishes loading; errors do not hide it.
        binding.loadingRl.setVisibility(View.VISIBLE);

        WebSettings webSettings = binding.theWebView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);

        makePostCall();
    }

    @Override
    protected void bind() {

    }

    private void makePostCall(){
        // A stored URL is loaded as a plain GET without form data and without checking the loading
        // flag; the stage still becomes APP_PLATESTE_IPAY_START so closing and stage detection
        // behave as in the posted flow.
        if (btPayUrl != null && !btPayUrl.isEmpty()){
            // Clearing history, form data and cache keeps pages and entries from an earlier
            // payment out of this one.
            binding.theWebView.clearHistory();
            binding.theWebView.clearFormData();
            binding.theWebView.clearCache(true);
            paymentStage = APP_PLATESTE_IPAY_START;
            binding.theWebView.loadUrl(btPayUrl);
            return;
        }
        // The loading flag prevents a second post; it stays set until a page finishes or fails.
        if (!isLocalLoading()) {
            setLocalLoading(true);
            final PaymentsElementsSelectedByUser paymentElementsSelectedByUser = paymentsRepository.getPaymentElementsSelectedByUser();
            // Without a selected card the id sent is "0".
            String cardId = (paymentElementsSelectedByUser.getSelectedCard() != null ? paymentElementsSelectedByUser.getSelectedCard().getIdCard() : "0");
            final String postDataSessionId = "&session_id=" + authRepository.getSessionId();
            final String postDataAssoc = "&id_asoc=" + paymentsRepository.getCurrentAssociation().getId();
            final String postDataSuma = "&suma=" + paymentElementsSelectedByUser.getAmountToPay();
            final StringBuilder postDataDatorii = new StringBuilder();

            // Each debt with a positive selected amount adds one datorie_<apartment id>_<debt id>
            // pair; debts left at zero are not sent.
            for (ApartmentInfoPlateste apartment : paymentElementsSelectedByUser.getSelectedApartments()) {
                for (Debt debt : apartment.getDebts()){
                    if (debt.getAmountSelected() > 0) {
                        postDataDatorii.append("&datorie_")
                                .append(apartment.getId())
                                .append("_")
                                .append(debt.getDebtId())
                                .append("=")
                                .append(debt.getAmountSelected());
                    }
                }
            }
            // An advance is sent as debt id 0 on the first selected apartment, e.g. apartment 12
            // with an advance of 30 appends "&datorie_12_0=30"; a positive advance requires a
            // non-empty apartment list or get(0) throws.
            int advance = getAdvance(paymentElementsSelectedByUser);
            if (advance > 0) {
                postDataDatorii.append("&datorie_")
                        .append(paymentElementsSelectedByUser.getSelectedApartments().get(0).getId())
                        .append("_0")
                        .append("=")
                        .append(advance);
            }
            final String onlineCard = "&id_card=" + cardId;
            final String postSuspensiaZilei = "debug=0";
            // Example body:
            // "debug=0&session_id=S&id_asoc=4&suma=150&datorie_12_7=120&datorie_12_0=30&id_card=0",
            // sent as the POST payload.
            final String fullPostData = postSuspensiaZilei +
                    postDataSessionId +
                    postDataAssoc +
                    postDataSuma +
                    postDataDatorii.toString() +
                    onlineCard;
            byte[] postData = fullPostData.getBytes();
            binding.theWebView.clearHistory();
            binding.theWebView.clearFormData();
            binding.theWebView.clearCache(true);
            // Set before postUrl so the first finished page is judged against
            // APP_PLATESTE_IPAY_START.
            paymentStage = APP_PLATESTE_IPAY_START;
            binding.theWebView.postUrl(IPAY_URL, postData);
        }
    }

    /**
     * Uses no instance state. Returns how far the amount to pay exceeds the total payable, only
     * when onlyOne() holds and the difference is positive; otherwise 0. Example: paying 150
     * against 120 payable gives 30.
     */
    public static int getAdvance(PaymentsElementsSelectedByUser payInfo){
        // daca o singura datorie atunci sa ofere avans
        if (payInfo.onlyOne()) {
            int suma = payInfo.getAmountToPay() - payInfo.totalAmountPayable();
            if (suma > 0)
                return suma;
        }
        return 0;
    }

    protected void onCloseBrowserBtn(){
        // Both branches ask for confirmation and end the same way; only the message differs, using
        // the new-card abort text in the start or card-entry stage. The first callback leaves the
        // page as it is, the second clears WebView data and returns
        // PAYMENT_CLOSED_FROM_BUTTON_RESULT.
        if (paymentStage == APP_PLATESTE_IPAY_NEW_CARD ||
                paymentStage == APP_PLATESTE_IPAY_START) {
            AppUtils.messageBoxQuestion(
                    this,
                    R.string.payment_ipay_confirm_abort_new_card,
                    R.string.button_no,
                    R.string.button_yes,
                    false,
                    () -> {
                    },
                    () -> {
                        binding.theWebView.clearHistory();
                        binding.theWebView.clearFormData();
                        binding.theWebView.clearCache(true);
                        setResult(PaymentFragment.PAYMENT_CLOSED_FROM_BUTTON_RESULT, new Intent());
                        finish();
                    });
        } else {
            AppUtils.messageBoxQuestion(
                    this,
                    R.string.payment_ipay_confirm_abort,
                    R.string.button_no,
                    R.string.button_yes,
                    false,
                    () -> {
                    },
                    () -> {
                        binding.theWebView.clearHistory();
                        binding.theWebView.clearFormData();
                        binding.theWebView.clearCache(true);
                        setResult(PaymentFragment.PAYMENT_CLOSED_FROM_BUTTON_RESULT, new Intent());
                        finish();
                    });
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back goes through the same confirmation as the close button and is consumed, so it
        // neither navigates the WebView back nor closes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onCloseBrowserBtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the character after "card_error=": "0" gives 0; a missing parameter, any other
     * character or nothing counts as failure (1).
     */
    private int getResult(final String response){
        final String cardErrorParameter = "card_error=";
        final int positionCardErrorParameter = response.indexOf(cardErrorParameter);
        if (positionCardErrorParameter == -1)
            return 1;
        final int startCardParameter = positionCardErrorParameter + cardErrorParameter.length();
        return response.startsWith("0", startCardParameter) ? 0 : 1;
    }

    /**
     * Takes everything after the parameter up to the end of the URL, including any later
     * parameters, and decodes it as UTF-8 with '+' as space; a missing parameter or a malformed
     * escape such as "%G1" yields an empty string.
     */
    private String getErrorMessage(final String response){
        final String cardErrorMessageParameter = "&card_error_msg=";
        int positionCardErrorParameter = response.indexOf(cardErrorMessageParameter);
        if (positionCardErrorParameter == -1)
            return "";
        String withEncodingMessage = response.substring(
                positionCardErrorParameter + cardErrorMessageParameter.length());
        try {
            return URLDecoder.decode(withEncodingMessage, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Must be called before the activity is created for the URL to be used, and the value stays in
     * effect for later instances until set again.
     */
    public static void setBtPayUrl(String btPayUrl) {
        IPayActivity.btPayUrl = btPayUrl;
    }
}
