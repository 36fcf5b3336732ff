/*
 * Runs the card payment flow in a WebView and returns its outcome to the calling screen as an
 * activity result. onCreate installs page callbacks and calls makePostCall, which POSTs form data
 * built by PostDataProvider to the start endpoint. Finished pages move paymentStage from start to
 * the gateway's first page, later gateway pages and the end page; the stage decides whether
 * closing is immediate or needs confirmation, and the end page's card_error and card_error_msg
 * parameters decide between a success and an error result.
 */
package com.evdazo.ebloc.ro.ui.payment;

import static com.evdazo.ebloc.ro.ui.payment.PaymentStage.*;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityPayViewBinding;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class PayViewActivity extends BaseActivity {
    /**
     * The base address comes from the app.server.url system property, or a built-in default when
     * it is unset.
     */
    private final String PAYMENT_SERVER_URL = System.getProperty("app.server.url", "https://www.payments.example") + "/ajax/AppPlatesteStart.php";

    private final String CARD_ERROR_PARAMETER = "card_error=";
    /**
     * The leading "&" means the message is found only when it follows another query parameter.
     */
    private final String CARD_ERROR_MESSAGE_PARAMETER = "&card_error_msg=";

    private ActivityPayViewBinding binding;

    private PaymentsRepository paymentsRepository;
    private AuthRepository authRepository;

    private PaymentStage paymentStage;

    public PayViewActivity(){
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
                // Returning false lets the WebView follow the link; the flag set here makes
                // onCloseBrowserBtn ignore closing until onPageFinished or onReceivedError clears
                // it.
                setLocalLoading(true);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first gateway stage counts only right after the start stage, and the
                // after-gateway stage only once the first was seen; since Types.AFTER_SECURE11GW
                // is a substring of Types.FIRST_SECURE11GW, the next finished gateway page moves
                // the stage on. The end check sits in the last else, so a page that just made one
                // of the earlier moves is not also checked for it.
                if (paymentStage == APP_PLATESTE_START &&
                        url.contains(Types.FIRST_SECURE11GW))
                    paymentStage = FIRST_SECURE11GW;
                else if (paymentStage == FIRST_SECURE11GW &&
                        url.contains(Types.AFTER_SECURE11GW))
                    paymentStage = AFTER_SECURE11GW;
                else if (url.contains(Types.APP_PLATESTE_END)){
                    paymentStage = APP_PLATESTE_END;
                }
                setLocalLoading(false);
                // Example: an end URL with "card_error=0" returns the success code;
                // "card_error=2&card_error_msg=Insufficient+funds" returns the error code with
                // "Insufficient funds" in the payment_error extra.
                if (paymentStage == APP_PLATESTE_END) {
                    int result = getResult(url);
                    Intent intent = new Intent();
                    if (result == 0) {
                        PayViewActivity.this.setResult(PaymentFragment.PAYMENT_COMPLETED_SUCESSFULL_RESULT, intent);
                    } else {
                        intent.putExtra("payment_error",
                                getErrorMessage(url));
                        PayViewActivity.this.setResult(PaymentFragment.PAYMENT_COMPLETED_WITH_ERROR_RESULT, intent);
                    }
                    finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.d("APP: PAYMENTS", "Received WebResourceError");
                setLocalLoading(false);
                Intent intent = new Intent();
                // Only host-lookup failures of the main page end the activity. Other errors only
                // clear the loading flag.
                if (request.isForMainFrame() &&
                        error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    intent.putExtra("payment_error",
                            getString(R.string.no_server_connection));
                    PayViewActivity.this.setResult(PaymentFragment.PAYMENT_COMPLETED_WITH_ERROR_RESULT, intent);
                    finish();
                }
            }
        });

        WebSettings webSettings = binding.theWebView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);

        makePostCall();
    }

    @Override
    protected void bind() {

    }

    private void makePostCall(){
        // The loading flag prevents a second post; it is set here and cleared by the page
        // callbacks.
        if (!isLocalLoading()) {
            setLocalLoading(true);
            final PostDataProvider postDataProvider = new PostDataProvider();
            byte[] postData = postDataProvider.postParameters(
                    paymentsRepository,
                    authRepository.getSessionId()
            );
            // Clearing history, form data and cache keeps an earlier payment's pages and entries
            // out of this one.
            binding.theWebView.clearHistory();
            binding.theWebView.clearFormData();
            binding.theWebView.clearCache(true);
            // Set before postUrl so the first finished page is compared against
            // APP_PLATESTE_START.
            paymentStage = APP_PLATESTE_START;
            binding.theWebView.postUrl(PAYMENT_SERVER_URL, postData);
        }
    }

    protected void onCloseBrowserBtn(){
        // Closing is ignored while a page loads. In the end stage it does nothing.
        if (!isLocalLoading()) {
            // Up to and including the first gateway page the activity closes without asking; once
            // a later gateway page has loaded, the user must confirm.
            if (paymentStage == APP_PLATESTE_START ||
                    paymentStage == FIRST_SECURE11GW ||
                    paymentStage == NONE) {
                binding.theWebView.clearHistory();
                binding.theWebView.clearFormData();
                binding.theWebView.clearCache(true);
                setResult(PaymentFragment.PAYMENT_CLOSED_FROM_BUTTON_RESULT, new Intent());
                finish();
            } else if (paymentStage == AFTER_SECURE11GW) {
                // The first callback keeps the page; the second clears WebView data and returns
                // PAYMENT_CLOSED_FROM_BUTTON_RESULT.
                AppUtils.messageBoxQuestion(
                        this,
                        R.string.abandon_payment_warning,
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
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back follows the same close rules and is always consumed, so while a page loads or in
        // the end stage it does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onCloseBrowserBtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private int getResult(final String response){
        // Example: in "...?card_error=0" the parameter is found, the check starts just past its 11
        // characters and sees "0", giving 0.
        final int positionCardErrorParameter = response.indexOf(CARD_ERROR_PARAMETER);
        if (positionCardErrorParameter == -1)
            return 1;
        final int startCardParameter = positionCardErrorParameter + CARD_ERROR_PARAMETER.length();
        // Anything but a leading "0" (another digit, a non-digit or nothing) counts as failure (1).
        return response.startsWith("0", startCardParameter) ? 0 : 1;
    }

    /**
     * Decodes everything after the parameter up to the end of the URL as UTF-8, with '+' becoming
     * a space; a missing parameter or a malformed escape gives an empty string.
     */
    private String getErrorMessage(final String response){
        int positionCardErrorParameter = response.indexOf(CARD_ERROR_MESSAGE_PARAMETER);
        if (positionCardErrorParameter == -1)
            return "";
        String withEncodingMessage = response.substring(
                positionCardErrorParameter + CARD_ERROR_MESSAGE_PARAMETER.length());
        try {
            return URLDecoder.decode(withEncodingMessage, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return "";
        }
    }
}
