/*
 * Shows the details of the payment that is currently selected in the payments-history repository.
 * onResume asks the repository for that payment's details and shows the loading panel. The answer
 * does not come back from that call: it arrives on one of three repository streams subscribed in
 * bind. Those streams carry the details, a string error code and a no-internet event, and each is
 * delivered on the main thread to a handler that updates the views. The local loading flag is set
 * while a request is pending and cleared by every handler, and back presses are ignored while it
 * is set.
 */
package com.evdazo.ebloc.ro.ui.paymentHistory;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityPaymentHistoryDetailsBinding;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiGetDetailsResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.PaymentInfoIstoricPlati;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.receipts.receiptDetails.DebtsAdapter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PaymentHistoryDetailsActivity extends BaseSliderActivity {

    /**
     * Assigned in onCreate; onResume and every stream handler dereference it, so they rely on
     * onCreate having run first.
     */
    private ActivityPaymentHistoryDetailsBinding binding;

    private final PaymentsHistoryRepository paymentsHistoryRepository = PaymentsHistoryRepository.getInstance();
    private final AuthRepository authRepository = AuthRepository.getInstance();

    @Override
    protected void onResume() {
        super.onResume();
        PaymentInfoIstoricPlati infoPlata = paymentsHistoryRepository.getSelectedPayment();
        // Runs on every resume, so coming back to this screen reloads the details; it uses the
        // session id, the current association's id and the selected payment's id.
        paymentsHistoryRepository.getPaymentDetails(authRepository.getSessionId(), paymentsHistoryRepository.getCurrentAssociation().getId(), infoPlata.getId());
        // Blocks onBackButtonClicked until one of the handlers clears the flag.
        setLocalLoading(true);
        binding.loadingFl.setVisibility(View.VISIBLE);
        binding.detailsRl.setVisibility(View.GONE);
    }

    @Override
    protected void bind() {
        // Subscribed on the io scheduler and observed on the main thread because the handlers
        // touch views; each subscription is kept in the base class's subscription collection.
        subscription.add(paymentsHistoryRepository.getIstoricPaymentsDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handlePaymentDetails()));

        // Emits a string code that handleError dispatches on.
        subscription.add(paymentsHistoryRepository.getErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleError()));

        // Emits an event carrying a retry callback, handled by handleNoInternetError.
        subscription.add(paymentsHistoryRepository.getDetailsErrorNoInternetResponseSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetError()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentHistoryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        // UPSIDE_DOWN_CAKE is API 34; from that level up, these views get sizes or top margins
        // from sp dimension resources, while older versions keep the layout's own values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.title_tv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_80, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.payment_type_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.document_number_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.payment_ammount_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_history_details;
    }

    /**
     * Also reached from onBackPressed. While a request is pending it returns without finishing, so
     * the screen cannot be left mid-load.
     */
    protected void onBackButtonClicked() {
        if (isLocalLoading()) {
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    /**
     * The header fields come from the selected payment held by the repository, not from the
     * response; only the debt rows come from the response's payments.
     */
    private Action1<IstoricPlatiGetDetailsResponse> handlePaymentDetails(){
        return istoricPlatiGetDetailsResponse -> {
            binding.loadingFl.setVisibility(View.GONE);
            binding.detailsRl.setVisibility(View.VISIBLE);
            PaymentInfoIstoricPlati infoPlata = paymentsHistoryRepository.getSelectedPayment();
            Log.d("E-BLOC.RO: P_HISTORY", "Istoric payment " + istoricPlatiGetDetailsResponse.getReceiptNumber() + " din " + istoricPlatiGetDetailsResponse.getReceiptDate() + ". " + istoricPlatiGetDetailsResponse.getPayments().size() + " payments");
            binding.paymentTypeTv.setText(getPaymentType(infoPlata));
            binding.documentNumberTv.setText(infoPlata.getNumber());
            binding.paymentDateTv.setText(FormattingUtils.dateInLongVerboseFormat(infoPlata.getDate()));
            // The amount is formatted by FormattingUtils and suffixed with " Lei".
            binding.paymentAmmountTv.setText(FormattingUtils.formatNumber(infoPlata.getAmmount()) + " Lei");
            populateDebtsList(istoricPlatiGetDetailsResponse.getPayments());
            // Cleared last, so back only works once the views are filled.
            setLocalLoading(false);
        };
    }

    private void populateDebtsList(List<Debt> debts){
        // A new adapter and layout manager are created for each response, replacing any earlier
        // list instead of updating it.
        DebtsAdapter debtsAdapter = new DebtsAdapter(debts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.debtsRv.setLayoutManager(layoutManager);
        binding.debtsRv.setAdapter(debtsAdapter);
    }

    private String getPaymentType(PaymentInfoIstoricPlati infoPlata){
        // Type 0 and type 1 return fixed labels. Type 2 returns a prefix followed by the payment
        // processor's name. Any other type gives an empty string.
        switch (infoPlata.getType()){
            case 0 -> { return "Chitan\u0163\u0103"; }
            case 1 -> { return "Ordin de plat\u0103"; }
            case 2 -> { return "Plat\u0103 " + infoPlata.getPaymentProcessor(); }
            default -> { return ""; }
        }
    }

    private Action1<String> handleError(){
        return s -> {
            binding.loadingFl.setVisibility(View.GONE);
            // Both panels are hidden, so after an error the screen shows neither the loader nor
            // the details.
            binding.detailsRl.setVisibility(View.GONE);
            Log.d("E-BLOC.RO: P_HISTORY", "A primit eroare la detaliile istoric plata");
            setLocalLoading(false);
            // "nok" shows the internal-server-error dialog and then logs out when it is dismissed.
            // "nologin" logs out at once. Any other code shows the same dialog with an empty
            // action, leaving the user on this screen.
            switch (s) {
                case "nok" -> {
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                }
                case "nologin" -> {
                    logoutAndGoToLoginScreen();
                }
                default -> {
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, () -> {
                    });
                }
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return response -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
            // The retry dialog shows the loader again and runs the callback supplied with the
            // event, which is meant to repeat the request. Any exception from the callback is
            // caught and dropped.
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    binding.loadingFl.setVisibility(View.VISIBLE);

                    response.callback.run();
                } catch (Exception ignored) {

                }
            });
        };
    }

    /**
     * Logs out, opens the login screen, then finishes both this activity and the main activity
     * instance, so going back does not return to the logged-in screens.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(PaymentHistoryDetailsActivity.this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }
}
