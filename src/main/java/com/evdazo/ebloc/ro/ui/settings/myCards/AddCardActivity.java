/*
 * Runs the add-card flow in a WebView. onCreate wires the client, shows the loading overlay and
 * POSTs the session id to the start page. As each page finishes, paymentStage moves from
 * APP_PLATESTE_IPAY_START (set just before the POST) through APP_3DSECURE or
 * APP_PLATESTE_NEW_CARD_DETAILS to APP_PLATESTE_END. At that last stage getResult and
 * getErrorMessage read the final URL, a result is set for MyCardsActivity and the activity
 * finishes. The close button and the back key both go through onCloseBrowserBtn, which asks for
 * confirmation first.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.content.Intent;
import android.os.Build;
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
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.payment.PaymentStage;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AddCardActivity extends BaseActivity {
    /**
     * Computed per instance: the base comes from the app.server.url system property when it is
     * set, otherwise from the built-in default, and the start page path is appended to it.
     */
    private final String ADD_CARD_URL = System.getProperty("app.server.url", "https://www.portal.example") + "/ajax/AppSettingsAddCardStart.php";
    private final String CARD_ERROR_PARAMETER = "card_error=";
    /**
     * The leading ampersand means the message is only found when it follows another query
     * parameter.
     */
    private final String CARD_ERROR_MESSAGE_PARAMETER = "&card_error_msg=";
    private ActivityPayViewBinding binding;
    private final AuthRepository authRepository = AuthRepository.getInstance();
    /**
     * Starts at NONE; makePostCall sets it to APP_PLATESTE_IPAY_START, and only onPageFinished
     * moves it on from there.
     */
    private PaymentStage paymentStage = PaymentStage.NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeIb.setOnClickListener(v -> onCloseBrowserBtn());
        binding.theWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every in-page navigation turns local loading on, and onPageFinished turns it off
                // again; returning false lets the WebView load the URL itself.
                setLocalLoading(true);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This check comes first, so a final page reaches END and then skips the 3-D
                // Secure test below, which needs APP_PLATESTE_IPAY_START.
                if (url.contains(PaymentStage.Types.APP_PLATESTE_END)) {
                    paymentStage = PaymentStage.APP_PLATESTE_END;
                }
                // The first page to finish after the POST whose URL lacks "evdazo" (any case) is
                // taken as the 3-D Secure step.
                if (paymentStage == PaymentStage.APP_PLATESTE_IPAY_START &&
                        !url.toLowerCase().contains("evdazo")) {
                    paymentStage = PaymentStage.APP_3DSECURE;
                }
                // This runs after the 3-D Secure test, so a page on this verification path ends up
                // as the card-details stage even when that test has just matched it.
                if (url.contains("ecclients.btrl.ro/payment/merchants/EVDAZO/verification")) {
                    paymentStage = PaymentStage.APP_PLATESTE_NEW_CARD_DETAILS;
                    binding.loadingRl.setVisibility(View.GONE);
                }

                setLocalLoading(false);
                // Once in the 3-D Secure stage, every later finished page hides the overlay again
                // until the end page arrives.
                if (paymentStage == PaymentStage.APP_3DSECURE) {
                    binding.loadingRl.setVisibility(View.GONE);
                }
                if (paymentStage == PaymentStage.APP_PLATESTE_END) {
                    binding.loadingRl.setVisibility(View.GONE);
                    // For example, "...card_error=0" gives ADD_CARD_SUCCESS_RESULT, while
                    // "...card_error=5&card_error_msg=Card%20declined" gives
                    // ADD_CARD_COMPLETED_WITH_ERROR_RESULT with the extra "Card declined".
                    int result = getResult(url);
                    Intent intent = new Intent();
                    if (result == 0) {
                        setResult(MyCardsActivity.ADD_CARD_SUCCESS_RESULT, intent);
                    } else {
                        intent.putExtra("add_card_error", getErrorMessage(url));
                        setResult(MyCardsActivity.ADD_CARD_COMPLETED_WITH_ERROR_RESULT, intent);
                    }
                    finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A main-frame load error closes the screen without calling setResult here.
                if (request.isForMainFrame()) {
                    finish();
                }
            }
        });
        // The overlay is shown before the POST, and it is hidden only at the 3-D Secure,
        // card-details or end stages, not on every finished page.
        binding.loadingRl.setVisibility(View.VISIBLE);


        WebSettings webSettings = binding.theWebView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        // The POST is made after the client and the settings are in place, so the first load
        // already goes through the client with JavaScript on.
        makePostCall();
        // The progress bar is adjusted only on API level UPSIDE_DOWN_CAKE and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
        }
    }

    private void makePostCall() {
        // The loading flag stops a second POST while a load is still running.
        if (!isLocalLoading()) {
            setLocalLoading(true);
            String sessionId = "&session_id=" + authRepository.getSessionId();
            // The form body is "debug=0&session_id=" followed by the id; getBytes uses the
            // platform default charset, which is UTF-8 on Android.
            String postData = "debug=0"  + sessionId;
            byte[] postBytes = postData.getBytes();
            // History, form data and cache are cleared so the flow does not start with pages or
            // entries kept from an earlier attempt.
            binding.theWebView.clearHistory();
            binding.theWebView.clearFormData();
            binding.theWebView.clearCache(true);
            // The stage is set before postUrl, so the first onPageFinished already compares
            // against APP_PLATESTE_IPAY_START.
            paymentStage = PaymentStage.APP_PLATESTE_IPAY_START;
            binding.theWebView.postUrl(ADD_CARD_URL, postBytes);
        }
    }

    protected void onCloseBrowserBtn() {
            // The empty callback leaves the flow running. The other one clears the WebView the
            // same way makePostCall does, returns ADD_CARD_MANUAL_CLOSED and finishes.
            AppUtils.messageBoxQuestion(this, R.string.card_add_confirm_abort, R.string.button_no, R.string.button_yes, false, () -> {}, () -> {
                binding.theWebView.clearHistory();
                binding.theWebView.clearFormData();
                binding.theWebView.clearCache(true);
                setResult(MyCardsActivity.ADD_CARD_MANUAL_CLOSED, new Intent());
                finish();
            });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the screen can only be left through the confirmation, a
        // main-frame error or the end page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCloseBrowserBtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void bind() {

    }

    // Reads the single digit after card_error=; 0 means the card was added.
    private int getResult(String url) {
        int index = url.indexOf(CARD_ERROR_PARAMETER);
        if (index == -1) {
            return 1;
        }
        index += CARD_ERROR_PARAMETER.length();
        // Only one character is read, so "card_error=12" counts as 1, and so does a non-digit or
        // nothing.
        if (url.startsWith("0", index)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns "" when the parameter is missing or decoding fails; for example, a malformed percent
     * escape throws IllegalArgumentException. A "+" decodes to a space.
     */
    private String getErrorMessage(String url) {
        int index = url.indexOf(CARD_ERROR_MESSAGE_PARAMETER);
        if (index == -1) {
            return "";
        }
        index += CARD_ERROR_MESSAGE_PARAMETER.length();
        String decodedUrl;
        // The rest of the URL is taken whole, so any parameters after the message become part of
        // it.
        String substring = url.substring(index);
        try {
            decodedUrl = URLDecoder.decode(substring, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            return "";
        }
        return decodedUrl;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_view;
    }
}
