/*
 * Shows the details of one receipt that was selected on another screen. On each resume it reads
 * the selected summary from the receipts repository and asks the repository to load the full
 * details. Results and errors come back through repository observables that are subscribed in bind
 * and handled on the main thread. A local loading flag, set while a delete or a retry is running,
 * makes print and delete taps do nothing. Deleting asks for confirmation and closes the screen on
 * success. Printing checks the printer and the add-receipt stage, builds printer data from the
 * cached details, and prints on a background thread.
 */
package com.evdazo.ebloc.ro.ui.receipts.receiptDetails;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.r0adkll.slidr.Slidr;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityReceiptDetailsBinding;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetDetailsResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSummary;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.repositories.ReceiptsRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReceiptDetailsActivity extends BaseActivity {

    /**
     * Inflated in onCreate and used for most view access afterwards, though a few views are still
     * looked up with findViewById.
     */
    private ActivityReceiptDetailsBinding binding;
    /**
     * The repositories are shared singletons; the selected receipt and the cached details live in
     * receiptsRepository rather than in this activity.
     */
    private final ReceiptsRepository receiptsRepository = ReceiptsRepository.getInstance();
    private final AuthRepository authRepository = AuthRepository.getInstance();
    private final AssociationRepository associationRepository = AssociationRepository.getInstance();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_receipt_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityReceiptDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.printReceiptBt.setOnClickListener(v -> onPrintReceiptClicked());
        binding.deleteReceiptBt.setOnClickListener(v -> onDeleteBtbClicked());

        // Slidr lets the user dismiss the activity with a swipe gesture.
        Slidr.attach(this);

        // Only on API 34 and above, each call passes a view, a dimension resource and the property
        // to change (height, width or top margin) to AppUtils.adjustGenericLayout.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_name_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_address_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_fiscal_code_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_current_account_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_bank_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_date_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_received_from_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_apartment_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_sum_number_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this,  findViewById(R.id.receipt_sum_letters_tv), R.dimen.sp_5, Dimension.MARGIN_TOP);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The previous content is hidden and the loading frame shown before each reload, because
        // details are fetched again on every resume, including when the user comes back from
        // another screen.
        hideDetailsAndButtons();

        ReceiptsSummary receiptsSummary = receiptsRepository.getSelectedReceipt();
        // Without a selected receipt there is nothing to load, so the screen closes and returns
        // before any method is called on the null summary.
        if (receiptsSummary == null){
            finish();
            Log.d("E-BLOC.RO: RECEIPTS", "a ajuns sa fie null chitanta selectata in details");
            return;
        }
        binding.titleTv.setText(AppUtils.getString(R.string.receipt_title) + " " + receiptsSummary.getReceiptNumber());
        // Nothing is returned here; the response or error arrives later through the streams
        // subscribed in bind.
        receiptsRepository.getReceiptDetails(authRepository.getSessionId(), receiptsSummary.getAssociationId(), receiptsSummary.getReceiptId());
    }

    @Override
    protected void bind() {
        // Each stream is subscribed on the io scheduler and observed on the main thread so the
        // handlers can touch views, and each subscription is collected in the shared subscription
        // holder.
        subscription.add(receiptsRepository.getReceiptDetailsResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleReceiptDetails()));
        subscription.add(receiptsRepository.getReceiptDetailsError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleReceiptDetailsError()));
        subscription.add(receiptsRepository.getDeleteReceiptResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleDeleteReceiptResult()));
        subscription.add(receiptsRepository.getDeleteReceiptError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleDeleteReceiptError()));
        subscription.add(receiptsRepository.getDetailsNoInternetError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNoInternetError()));
    }

    protected void onBackButtonClicked() {
        finish();
    }

    protected void onPrintReceiptClicked() {
        // Ignored while a delete or retry is in flight.
        if (isLocalLoading())
            return;

        printReceipt();
    }

    protected void onDeleteBtbClicked() {
        if (isLocalLoading())
            return;

        // The first callback (cancel) does nothing; the second runs only when the user confirms
        // the delete.
        AppUtils.messageBoxQuestionDelete(this, AppUtils.getString(R.string.receipt_delete_confirm), () -> {}, () -> {
            // These flags are set before the delete request is sent, so they stay set even if the
            // server later rejects the delete.
            HomeRepository.getInstance().setPaymentDataChanged();
            PaymentsRepository.getInstance().setPaymentDataChanged();
            PaymentsHistoryRepository.getInstance().setPaymentDataChanged();
            SolduriRepository.getInstance().setPaymentDataChanged();

            receiptsRepository.deleteReceipt(
                    authRepository.getSessionId(),
                    receiptsRepository.getSelectedReceipt().getAssociationId(),
                    receiptsRepository.getSelectedReceipt().getReceiptId()
            );

            // The loading flag blocks further print and delete taps. The bin icon is cleared and
            // the spinner shown until an error handler restores them; on success the activity just
            // finishes.
            setLocalLoading(true);
            binding.deleteReceiptBt.setImageResource(android.R.color.transparent);
            binding.deleteLoadingFl.setVisibility(View.VISIBLE);
        });
    }

    /*----------------------------------------------------------------------------------------------
            Subscriptions
     ---------------------------------------------------------------------------------------------*/

    private Action1<ReceiptsGetDetailsResponse> handleReceiptDetails() {
        // The response is cached in the repository because printReceipt later reads the details
        // from there instead of from this handler.
        return response -> {
            setLocalLoading(false);

            receiptsRepository.setReceiptDetails(response);

            showDetailsAndButtons();
            updateViews(response);
        };
    }

    /**
     * "nok" shows a server-error dialog and logs out when it is dismissed, "nologin" logs out at
     * once, and any other value hides the details and closes the screen after a dialog.
     */
    private Action1<String> handleReceiptDetailsError() {
        return error -> {
            Log.d("E-BLOC.RO: RECEIPTS", "[-] Error " + error + " received for get receipt details, operation. Receipt id " + receiptsRepository.getSelectedReceipt().getReceiptId());
            switch (error) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                default:
                    hideDetailsAndButtons();
                    AppUtils.messageBoxInfo(this, R.string.no_internet_error, this::finish);
            }
        };
    }

    /**
     * Any success value closes the screen; its content is not read.
     */
    private Action1<String> handleDeleteReceiptResult(){
        return response -> {
            finish();
        };
    }

    /**
     * Every branch except "nologin" shows a dialog and puts the delete button back (loading flag
     * off, spinner hidden, bin icon restored) so the user can try again. "nok" also logs out once
     * its dialog is dismissed.
     */
    private Action1<String> handleDeleteReceiptError(){
        return error -> {
            switch (error) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    setLocalLoading(false);
                    binding.deleteLoadingFl.setVisibility(View.GONE);
                    binding.deleteReceiptBt.setImageResource(R.drawable.ic_bin);
                break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "deny_user":
                    AppUtils.messageBoxInfo(this, R.string.receipts_deny_user, () -> {
                    });
                    setLocalLoading(false);
                    binding.deleteLoadingFl.setVisibility(View.GONE);
                    binding.deleteReceiptBt.setImageResource(R.drawable.ic_bin);
                    break;
                case "deny_all":
                    AppUtils.messageBoxInfo(this, R.string.receipts_deny_all, () -> {
                    });
                    setLocalLoading(false);
                    binding.deleteLoadingFl.setVisibility(View.GONE);
                    binding.deleteReceiptBt.setImageResource(R.drawable.ic_bin);
                    break;
                case "deny_imported":
                    AppUtils.messageBoxInfo(this, R.string.receipts_deny_imported, () -> {
                    });
                    setLocalLoading(false);
                    binding.deleteLoadingFl.setVisibility(View.GONE);
                    binding.deleteReceiptBt.setImageResource(R.drawable.ic_bin);
                    break;
                default:
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, () -> {
                    });
                    setLocalLoading(false);
                    binding.deleteLoadingFl.setVisibility(View.GONE);
                    binding.deleteReceiptBt.setImageResource(R.drawable.ic_bin);
            }
        };
    }

    /**
     * Hides the loading frame and offers a retry. Retry shows the loading frame again and runs the
     * callback carried in the response. Exceptions from that callback are swallowed, which leaves
     * the loading state on.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return response -> {
            setLocalLoading(false);
            findViewById(R.id.loading_fl).setVisibility(View.GONE);
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    findViewById(R.id.loading_fl).setVisibility(View.VISIBLE);
                    response.callback.run();
                } catch (Exception ignored) {
                }
            });
        };
    }

    /*----------------------------------------------------------------------------------------------
            Methods
     ---------------------------------------------------------------------------------------------*/

    private void updateViews(ReceiptsGetDetailsResponse receipt) {

        ((TextView) findViewById(R.id.receipt_name_tv)).setText(receipt.getAssociationName());
        binding.receiptAddressTv.setText(receipt.getAssociationAddress());
        binding.receiptFiscalCodeTv.setText(receipt.getFiscalCode());

        // An empty bank account hides the account and bank rows and the divider below the fiscal
        // code; otherwise the divider is shown and the account title, number and bank name are
        // filled in.
        if (receipt.getBankAccount().isEmpty()) {
            findViewById(R.id.receipt_current_account_rl).setVisibility(View.GONE);
            findViewById(R.id.receipt_bank_rl).setVisibility(View.GONE);
            findViewById(R.id.cod_fiscal_bottom_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.cod_fiscal_bottom_divider).setVisibility(View.VISIBLE);

            binding.receiptCurrentAccountTitleTv.setText(receipt.getBankAccountTitle());
            binding.receiptCurrentAccountTv.setText(receipt.getBankAccount());

            binding.receiptBankTv.setText(receipt.getBankName());
        }

        // The raw date is passed to FormattingUtils, which produces the long verbose form.
        binding.receiptDateTv.setText(FormattingUtils.dateInLongVerboseFormat(receipt.getDate()));

        binding.receiptReceivedFromTv.setText(receipt.getPayerName());
        binding.receiptApartmentTv.setText(receipt.getApartmentAddress());

        // The amount comes from the selected summary, not from the details response. If the
        // summary is gone, the method returns before the amounts and the debts list are set, so
        // those views keep their previous content.
        ReceiptsSummary receiptsSummary = receiptsRepository.getSelectedReceipt();
        if (receiptsSummary == null)
            return;
        binding.receiptSumNumberTv.setText(FormattingUtils.formatNumber(receiptsSummary.getAmount()) + " Lei");
        binding.receiptSumLettersTv.setText(FormattingUtils.formatNumberLiteral(receiptsSummary.getAmount()) + "lei");

        populateDebtsList(receipt.getPaymentList());
    }

    private void populateDebtsList(List<Debt> paymentList) {
        // A new adapter and layout manager are created on every call, replacing whatever list was
        // shown before.
        DebtsAdapter adapter = new DebtsAdapter(paymentList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.receiptRepresentationRv.setLayoutManager(linearLayoutManager);
        binding.receiptRepresentationRv.setAdapter(adapter);
    }

    private void printReceipt() {

        // The checks run in order: printer connected, no add-receipt stage active, cashier
        // present, time present. Each failure shows a dialog and returns without printing.
        if (!PrintBase.getPrinterConnected()) {
            AppUtils.messageBoxInfo(this, R.string.receipt_no_printer, () -> {});
            return;
        }

        AddReceiptRepository addReceiptRepository = AddReceiptRepository.getInstance();
        // Any stage other than STAGE_NONE means another print or add-receipt flow is running,
        // including a print started earlier from this screen.
        if (addReceiptRepository.getAddReceiptStage() != AddReceiptRepository.STAGE_NONE) {
            AppUtils.messageBoxInfo(this, R.string.receipt_error_printing, () -> {});
            return;
        }

        ReceiptsGetDetailsResponse detailsResponse = receiptsRepository.getReceiptDetails();
        // The printer data is stored in the shared repository before the cashier and time checks,
        // so it stays set even when one of those checks aborts the print.
        addReceiptRepository.setPrinterDataChitanta(new PrinterDataChitantaProvider().fromReceiptDetails(detailsResponse));

        String cashier = "";
        // When the association requires a cashier on printouts, an empty cashier aborts the print
        // instead of printing a blank line.
        if (associationRepository.getPrintCashierOption()) {
            if (detailsResponse.getCashier().length() == 0) {
                AppUtils.messageBoxInfo(this, R.string.receipt_cashier_missing, () -> {
                });
                return;
            }
            cashier = detailsResponse.getCashier();
        }

        String printHour = "";

        if (associationRepository.getPrintHourOption()) {
            // A time of 0 is treated as missing.
            if (detailsResponse.getTime() == 0) {
                AppUtils.messageBoxInfo(this, R.string.receipt_time_missing, () -> {
                });
                return;
            }

            // receipt time is in seconds
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            // Seconds are multiplied by 1000 to get milliseconds, so 3600 becomes 3,600,000 ms.
            // That formats as 01:00 when the device time zone is UTC, since SimpleDateFormat uses
            // the default zone.
            Date date = new Date(detailsResponse.getTime() * 1000L);
            printHour = formatter.format(date);
        }

        // These copies are needed because the anonymous Thread can only capture effectively final
        // locals, and cashier and printHour are reassigned above.
        String cashierLine = cashier;
        String printHourLine = printHour;
        // Printing and the delay that follows run off the main thread so the UI stays responsive.
        new Thread() {
            @Override
            public void run() {
                // Holding the stage at printing makes a second print tap fail the stage check
                // above until this thread resets it.
                addReceiptRepository.setAddReceiptStage(AddReceiptRepository.STAGE_PRINTING);
                PrintBase.getInstance().printReceipt(addReceiptRepository.getPrinterDataChitanta(), associationRepository.getCurrentPrinterWidth(), cashierLine, associationRepository.getCompletTitlePrintOption(), printHourLine);

                try {
                    // The stage is reset only after 1000 ms plus the configured delay (for
                    // example, a delay of 500 gives 1500 ms). An interruption is ignored, and the
                    // stage is still reset afterwards.
                    Thread.sleep(1000 + addReceiptRepository.getPrintReceiptDelay());
                } catch (Exception ignored) {
                }
                addReceiptRepository.setAddReceiptStage(AddReceiptRepository.STAGE_NONE);
            }
        }.start();
    }

    private void showDetailsAndButtons() {
        // The loading frame is always toggled opposite to the details scroll view and the action
        // buttons.
        binding.loadingFl.setVisibility(View.GONE);
        binding.detailsSv.setVisibility(View.VISIBLE);
        binding.actionsLl.setVisibility(View.VISIBLE);
    }

    private void hideDetailsAndButtons() {
        binding.loadingFl.setVisibility(View.VISIBLE);
        binding.detailsSv.setVisibility(View.GONE);
        binding.actionsLl.setVisibility(View.GONE);
    }

    /**
     * Logs out, opens the login screen, and finishes both this activity and the MainActivity
     * instance, so back navigation does not return to screens behind the login.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }
}
