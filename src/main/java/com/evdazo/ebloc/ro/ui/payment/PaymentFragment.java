/*
 * Drives the payment screen. It loads the payable apartments and their debts for the current
 * association. The user picks one apartment or every payable one and types a total, which is
 * spread over the debts before a card payment or an external-app payment starts. Server data
 * arrives through the repository observables subscribed in bind, and handlePaymentsResponse
 * rebuilds the selection, the apartment picker and both pay buttons from each response. The total
 * field, the per-debt list and the selection held by paymentsRepository share one amount to pay,
 * and a flag keeps amounts written from code from being spread again. Payment activities report
 * back through two result launchers into onIPayResult, which queues a message for onResume and
 * forces a refetch.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentPaymentBinding;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.PlatesteGetApResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.home.HomeFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.settings.myCards.CreditCard;
import com.evdazo.ebloc.ro.ui.settings.myCards.IosDialogCardSelection;
import com.evdazo.ebloc.ro.ui.solduri.SolduriFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PaymentFragment extends BaseFragment {

    /**
     * Header label used by updateView when more than one apartment is selected.
     */
    final private String TOATE_APARTAMENTELE_MELE_ELEMENT = "TOATE LOCA\u0162IILE MELE";

    /**
     * Intent extra key under which a payment activity returns the error text that follows the
     * bank_error string.
     */
    public static final String PAYMENT_ERROR_MESSAGE = "payment_error";

    /**
     * Result codes a payment activity returns. onIPayResult acts on these three only, and any
     * other code leaves the screen unchanged.
     */
    public static final int PAYMENT_CLOSED_FROM_BUTTON_RESULT = 1001;
    public static final int PAYMENT_COMPLETED_SUCESSFULL_RESULT = 1002;
    public static final int PAYMENT_COMPLETED_WITH_ERROR_RESULT = 1003;

    /**
     * Emits one item per successful payment. A PublishSubject delivers only to subscribers present
     * when the item is emitted.
     */
    private final PublishSubject<String> successfullPayment = PublishSubject.create();

    /**
     * Shared instance handed out by getInstance. newInstance replaces it, so the two accessors can
     * hand out different objects over time.
     */
    private static PaymentFragment instance = null;

    private FragmentPaymentBinding binding;

    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private PaymentsRepository paymentsRepository;
    private ReviewManager reviewManager;

    /**
     * Threshold compared with the elapsed server time divided by 60 in
     * requestPaymentsListFromServer.
     */
    private static final int UPDATE_MINUTES = 5;
    /**
     * Server time of the last refresh check. onPause and every call of
     * requestPaymentsListFromServer move it forward, and onIPayResult sets it to 0 before forcing
     * a refetch.
     */
    public long lastUpdate = 0;
    private ApartmentPaymentAdapter apartmentsAdapter;

    private TextWatcher totalTextWatcher;
    /**
     * While true, the total watcher neither rewrites the field nor spreads the amount again. Only
     * the adapter callback sets it, around its call to recalculateTotal.
     */
    private boolean totalTextWatcherDeactivated = false;
    private CustomBottomSheetDialog apartmentSelectionDialog;
    /**
     * Apartments of the latest server response. The picker's click guard and
     * filterApartmentsWithPayRighs read it.
     */
    private List<ApartmentInfoPlateste> apartments = new ArrayList<>();
    /**
     * Message queued by onIPayResult and shown on the next onResume; empty means nothing is
     * pending.
     */
    private String messageToShow = "";

    /**
     * Association id and session id of the last request sent. A change in either forces a refetch.
     */
    private int lastIdAsoc = 0;
    private String lastSessionId = "";
    private ActivityResultLauncher<Intent> iPayLauncher;
    private ActivityResultLauncher<Intent> payViewLauncher;

    /**
     * Always builds a fresh fragment and makes it the shared instance.
     */
    public static PaymentFragment newInstance()
    {
        instance = new PaymentFragment();
        return instance;
    }

    /**
     * Creates the shared instance lazily on first use.
     */
    public static PaymentFragment getInstance()
    {
        if(instance == null)
            instance = new PaymentFragment();

        return instance;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_payment;
    }

    @Override
    public void bind() {
        // Each handler touches views, so every stream is subscribed on the io scheduler and
        // observed on the main thread. The repository fields used here are assigned in
        // onActivityCreated.
        subscription.add(
            paymentsRepository.getPaymentsResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handlePaymentsResponse())
        );
        // Error codes from the payments call go to handlePaymentsError, which may log the user
        // out.
        subscription.add(
            paymentsRepository.getErrorPaymentsResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handlePaymentsError())
        );

        // Page rights decide whether the screen shows content and which association it pays for.
        subscription.add(
        associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handlePageRights())
        );
        // Page changes let this screen push its association back to the shared repository while
        // the payment page is shown.
        subscription.add(
        associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleCurrentPageChange())
        );
    }

    @Override
    public void initViewElements() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repositories are fetched before the sheet, the adapter and the listeners are built,
        // because the click and text handlers read them.
        authRepository = AuthRepository.getInstance();
        paymentsRepository = PaymentsRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        reviewManager = ReviewManagerFactory.create(getActivity());

        prepareBottomSheetDialog();
        prepareApartmentsAdapter();
        setListeners();

        // On API 34 and above, the sizes and margin of the picker sheet are set from dimension
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View bSheeetLayout = apartmentSelectionDialog.getCustomSheetLayout();

            AppUtils.adjustGenericLayout(getContext(), bSheeetLayout.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), bSheeetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), bSheeetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), bSheeetLayout.findViewById(R.id.apartment_list_rl), R.dimen.sp_543, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), bSheeetLayout.findViewById(R.id.apartment_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // registerForActivityResult has to be called before the fragment is started, so both
        // launchers are created here. Both send their results to onIPayResult, whether the payment
        // ran in IPayActivity or in PayViewActivity.
        iPayLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onIPayResult(result.getResultCode(), result.getData())
        );
        payViewLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onIPayResult(result.getResultCode(), result.getData())
        );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view from getLayoutResId. The binding is attached to that
        // view, not inflated a second time.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentPaymentBinding.bind(view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same API 34 sizing rule as the sheet, applied to the header and the total box.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.apartment_rl), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.total_rl), R.dimen.sp_150, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.total_rl), R.dimen.sp_38, Dimension.HEIGHT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only when onIPayResult left a message. The list is refetched straight away, and the
        // message stays pending until its box is dismissed.
        if (!messageToShow.isEmpty()) {
            AppUtils.messageBoxInfo(binding.apartmentsPaymentsRv.getContext(),messageToShow,() -> {
                // After a success message, and only when the repository says it is time, a review
                // is asked for once. reviewAsked is recorded first. A store review intent starts
                // only if some activity resolves it, then the in-app review flow is requested. Any
                // exception is swallowed so the payment screen stays usable.
                if (messageToShow.equals(AppUtils.getString(R.string.payment_sucessfull)) &&
                        associationRepository.isTimeToAskReview()) {
                    associationRepository.reviewAsked();

                    FragmentActivity currentActivity = getActivity();
                    try {
                        Intent intent = new Intent("com.huawei.appmarket.intent.action.guidecomment");
                        intent.setPackage("com.huawei.appmarket");
                        if (intent.resolveActivityInfo(currentActivity.getPackageManager(), 0) != null) {
                            currentActivity.startActivity(intent);
                        }

                        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // We can get the ReviewInfo object
                                ReviewInfo reviewInfo = task.getResult();
                                Task<Void> flow = reviewManager.launchReviewFlow(currentActivity, reviewInfo);
                                flow.addOnCompleteListener(task2 -> {
                                    // Nothing to do once the flow has finished.
                                });
                            }
                        });
                    } catch (Exception ignored)
                    {

                    }
                }
                // Cleared inside the dismiss callback, so a message closed by the user is not
                // shown again on the next resume.
                messageToShow = "";
            });
            requestPaymentsListFromServer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Recording the time on pause means a return within UPDATE_MINUTES does not refetch on
        // time alone.
        lastUpdate = associationRepository.getCurrentServerTime();
        // The card dialog is dismissed and dropped so it does not outlive the paused screen.
        if(cardSelectionDialog != null)
        {
            cardSelectionDialog.dismiss();
            cardSelectionDialog = null;
        }
    }

    private void setListeners() {
        binding.apartmentRl.setOnClickListener((view)-> {
            // The picker opens only with at least two apartments and while no payment activity or
            // request is running.
            if(!isChildActivityOpen() && !isLocalLoading() && apartments.size() >= 2) {
                apartmentSelectionDialog.showCustomBsDialog();
            }
        });

        // The watcher instance is kept so handlers can remove it and add it again without stacking
        // duplicates.
        totalTextWatcher = totalTextWatcher();
        binding.totalEt.setOnEditorActionListener((v, actionId, event) -> {
            // Done or an unspecified action closes the keyboard and rewrites the total and the
            // advance from the stored amount.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                AppUtils.hideKeyboard(MainActivity.getInstance());
                recalculateTotal();
                recalculateAvans();
                return true;
            }

            return false;
        });
        // Losing focus runs the same recalculation, which also rewrites what was typed in the
        // stored format.
        binding.totalEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                AppUtils.openKeyboard(MainActivity.getInstance(), null);
            } else {
                AppUtils.hideKeyboard(MainActivity.getInstance());
                recalculateTotal();
                recalculateAvans();
            }
        });
    }

    private TextWatcher totalTextWatcher() {
        // Reformats the total as it is typed and keeps the selected amount in step with the field.
        return new TextWatcher() {
            String textInit;
            int valueInit;
            int valueAfter;
            String textAdjust;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The value before the edit is read from the field itself, so onTextChanged can
                // tell a change of value from a change of formatting only.
                String str = binding.totalEt.getText().toString();
                textInit = str;
                valueInit = FormattingUtils.unformatNumber(str);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // adjustTextNumberFormat gets 4 and 2 as its limits. The int from unformatNumber
                // is what the rest of the screen treats as the amount.
                String newText = FormattingUtils.adjustTextNumberFormat(str, 4, 2, false);
                textAdjust = newText;
                int value = FormattingUtils.unformatNumber(newText);
                valueAfter = value;

                // When the value changed, the formatted text is written back with
                // setTextKeepState, which keeps the cursor state and enters this watcher again.
                if (valueInit != value && !totalTextWatcherDeactivated) {
                    binding.totalEt.setTextKeepState(textAdjust);
                    // Debts are refilled only while the field has focus, so text written from code
                    // while it is unfocused updates only the header and the list.
                    if (binding.totalEt.hasFocus()) {
                        updatePaymentFillStatus();
                    }
                    updateView();
                } else if (!str.equals(newText) && !totalTextWatcherDeactivated) {
                    // A rejected keystroke leaves the value as it was; the field drops it too.
                    binding.totalEt.setTextKeepState(newText);
                }

                // Runs on every change, even while the watcher is deactivated, so the stored
                // amount always matches the last adjusted text.
                paymentsRepository.getPaymentElementsSelectedByUser().setAmountToPay(FormattingUtils.unformatNumber(textAdjust));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    /**
     * Returns true only when a request was sent, which also turns local loading on. A refetch
     * starts when the association is not global and has a nonzero id, when enough time has passed,
     * when the association id changed or when the session changed. Example: lastUpdate 1000 and
     * server time 1299 give 299/60 = 4, below 5, so time alone does not refetch; at 1300 the
     * result is 5 and it does.
     */
    private boolean requestPaymentsListFromServer() {
        if (((!paymentsRepository.getCurrentAssociation().isUserGlobal() && paymentsRepository.getCurrentAssociation().getId() != 0)
                || (associationRepository.getCurrentServerTime() - lastUpdate)/60 >= UPDATE_MINUTES
                || paymentsRepository.getCurrentAssociation().getId() != lastIdAsoc)
                || authRepository.getSessionId().compareTo(lastSessionId) != 0)
        {
            // The markers are saved before the request so calls made during loading compare
            // against this request.
            lastUpdate = associationRepository.getCurrentServerTime();
            lastIdAsoc = paymentsRepository.getCurrentAssociation().getId();
            lastSessionId = authRepository.getSessionId();
            setLocalLoading(true);
            paymentsRepository.getPaymentsInfo(authRepository.getSessionId(), paymentsRepository.getCurrentAssociation().getId());
            return true;
        }
        // The timestamp moves to now even without a refetch, so the time condition needs
        // UPDATE_MINUTES with no check in between.
        lastUpdate = associationRepository.getCurrentServerTime();
        return false;
    }

    /**
     * Clears every selected debt, then hands out getAmountToPay greedily, in list order, over the
     * UIPayment entries built from each apartment's debts. Advances and items paid in advance are
     * skipped. An entry takes its full amount while enough remains, and the first one that does
     * not fit takes the rest. Example: 150 against items of 100 and 80 gives 100, then 50. Once
     * nothing remains, each later apartment stops at its first item, which gets 0 unless it is an
     * advance.
     */
    private void updatePaymentFillStatus() {
        for (ApartmentInfoPlateste apartment : paymentsRepository.getPaymentElementsSelectedByUser().getSelectedApartments()) {
            for (Debt debt : apartment.getDebts()) {
                debt.setAmountSelected(0);
            }
        }

        int remainsToFill = paymentsRepository.getPaymentElementsSelectedByUser().getAmountToPay();
        for (ApartmentInfoPlateste apartment : paymentsRepository.getPaymentElementsSelectedByUser().getSelectedApartments()) {
            UIPaymentsProvider uiPaymentsProvider = new UIPaymentsProvider();
            List<UIPayment> payments = uiPaymentsProvider.fromDebts(apartment.getDebts());
            for (UIPayment payment : payments) {
                if (payment.isAdvance() || payment.isPaidInAdvance()) {
                    //do nothing, - we can't edit advances
                } else if (remainsToFill >= payment.getAmount()) {
                    payment.setAmountSelected(payment.getAmount());
                    remainsToFill -= payment.getAmountSelected();
                } else if (remainsToFill < payment.getAmount()) {
                    payment.setAmountSelected(remainsToFill);
                    remainsToFill = 0;
                    break;
                }
                if (remainsToFill == 0) {
                    break;
                }
            }
        }
    }

    private Action1<PlatesteGetApResponse> handlePaymentsResponse() {
        return response -> {
            // Loading ends first, so the guards on isLocalLoading in the click handlers open again
            // even on an empty response.
            setLocalLoading(false);

            apartments = response.getApartmentInfoList();
            paymentsRepository.setCards(response.getCards());
            paymentsRepository.setCardTerminal(response.getCardTerminal());
            // With no apartments, the empty notice shows and both pay buttons get no-op listeners.
            // It returns before the selection logic, so the get(0) calls below run only with at
            // least one apartment.
            if (apartments.size() == 0) {
                binding.apartmentRl.setVisibility(View.GONE);
                binding.noApartmentsTv.setVisibility(View.VISIBLE);
                binding.payWithCreditcardBtn.setOnClickListener((v) -> { });
                binding.payWithBtpayBtn.setOnClickListener((v) -> {});
                showCardMessage(response);
                recalculateTotal();
                recalculateAvans();
                return;
            } else {
                binding.noApartmentsTv.setVisibility(View.GONE);
                binding.apartmentRl.setVisibility(View.VISIBLE);
            }

            // Selection rule: keep the earlier apartments, matched by name; failing that, take
            // every apartment with pay right 1; failing that, take the first apartment. Example: a
            // selection that was cleared, over apartments with rights 0 and 1, ends with the
            // second apartment only.
            if(paymentsRepository.getPaymentElementsSelectedByUser().hasAny()) {
                List<ApartmentInfoPlateste> selectedApartments = tryToSelectSameApartments(paymentsRepository.getPaymentElementsSelectedByUser().getSelectedApartments(), response.getApartmentInfoList());
                if (selectedApartments.isEmpty()) {
                    List<ApartmentInfoPlateste> payableApartments = trySelectAllApartmentsWithPayRights(response.getApartmentInfoList());
                    if (payableApartments.size() > 0) {
                        paymentsRepository.getPaymentElementsSelectedByUser().selectApartments(payableApartments);
                    } else {
                        paymentsRepository.getPaymentElementsSelectedByUser().selectApartment(response.getApartmentInfoList().get(0));
                    }
                } else {
                    paymentsRepository.getPaymentElementsSelectedByUser().selectApartments(selectedApartments);
                }
            } else {
                List<ApartmentInfoPlateste> payableApartments = trySelectAllApartmentsWithPayRights(response.getApartmentInfoList());
                if (payableApartments.size() > 0) {
                    paymentsRepository.getPaymentElementsSelectedByUser().selectApartments(payableApartments);
                } else {
                    paymentsRepository.getPaymentElementsSelectedByUser().selectApartment(response.getApartmentInfoList().get(0));
                }
            }

            // The picker gets its own copy of the response list.
            insertApartmentsInBottomSheetDialog(new ArrayList<>(response.getApartmentInfoList()));

            // The amount restarts at 0 for each response. The watcher is removed before it is
            // added, so the field never holds it twice.
            paymentsRepository.getPaymentElementsSelectedByUser().setAmountToPay(0);
            binding.totalEt.removeTextChangedListener(totalTextWatcher);
            binding.totalEt.addTextChangedListener(totalTextWatcher);

            showCardMessage(response);
            updateView();
            recalculateTotal();
            recalculateAvans();

            // The buttons capture this response, so each later response binds them again with its
            // own card flags.
            binding.payWithCreditcardBtn.setOnClickListener(payButtonClickListener(response, false));
            binding.payWithBtpayBtn.setOnClickListener(payButtonClickListener(response, true));

        };
    }

    /**
     * Keeps apartments whose getRightPay is exactly 1, in server order. An empty result makes the
     * callers fall back to the first apartment.
     */
    private List<ApartmentInfoPlateste> trySelectAllApartmentsWithPayRights(List<ApartmentInfoPlateste> apartmentInfoPlatesteList) {
        List<ApartmentInfoPlateste> result = new ArrayList<>();
        for (ApartmentInfoPlateste ap : apartmentInfoPlatesteList)
        {
            if(ap.getRightPay() == 1) {
                result.add(ap);
            }
        }

        return result;
    }

    /**
     * Maps each earlier selection to the first apartment in the new list with the same name. When
     * more than one was selected, candidates without pay right 1 are skipped, while a single
     * selection matches whatever its right. Example: earlier A and B, with A now at right 0 and B
     * at right 1, gives only B. Names without a match are dropped, and an empty result sends the
     * caller to its fallback.
     */
    private List<ApartmentInfoPlateste> tryToSelectSameApartments(List<ApartmentInfoPlateste> selectedApartments, List<ApartmentInfoPlateste> apartmentInfoPlatesteList) {
        List<ApartmentInfoPlateste> result = new ArrayList<>();

        for(ApartmentInfoPlateste apSelected : selectedApartments) {
            String name = apSelected.getName();

            for(ApartmentInfoPlateste ap : apartmentInfoPlatesteList)
            {
                if(selectedApartments.size() > 1 && ap.getRightPay() != 1)
                {
                    continue;
                }

                if (!ap.getName().equals(name))
                {
                    continue;
                }

                result.add(ap);
                break;
            }
        }
        return result;
    }

    private Action1 <String>handlePaymentsError() {
        return (action) -> {
            Log.d("EXAMPLE-APP: PAYMENTS", "payments error received in the fragment");
            setLocalLoading(false);
            // "nologin" logs out at once. "nok" shows the server error box and logs out when it
            // closes. Any other code only ends loading.
            switch (action) {
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;

                case "nok":
                    AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;

            }
        };
    }

    /**
     * With one apartment, the header shows its label and, when it has one, its prefix. With
     * several it shows the fixed label, and with none it keeps its old text.
     */
    private void updateView() {
        if (paymentsRepository.getPaymentElementsSelectedByUser().onlyOne()) {
            ApartmentInfoPlateste currentApartment = paymentsRepository.getPaymentElementsSelectedByUser().getSelectedApartments().get(0);
            binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(currentApartment, paymentsRepository.getCurrentAssociation().isUserGlobal()));
            if (currentApartment.getPrefix().length() != 0) {
                binding.blockEntranceTv.setText(currentApartment.getPrefix());
                binding.blockEntranceTv.setVisibility(View.VISIBLE);
            } else {
                binding.blockEntranceTv.setVisibility(View.GONE);
            }
        } else if (paymentsRepository.getPaymentElementsSelectedByUser().hasMany()) {
            binding.apartmentTv.setText(TOATE_APARTAMENTELE_MELE_ELEMENT);
            binding.blockEntranceTv.setVisibility(View.GONE);
        }
        // The list adapter is pointed at the selected apartments. Its refresh is posted to the
        // main looper, so it runs after the current handler returns.
        apartmentsAdapter.apartments = paymentsRepository.getPaymentElementsSelectedByUser().getSelectedApartments();

        new Handler(Looper.getMainLooper()).post(() -> apartmentsAdapter.notifyDataSetChanged());
    }

    private void prepareApartmentsAdapter() {
        // Called back by the list adapter. It sets the amount to the sum of the selected debt
        // amounts. The watcher is switched off while recalculateTotal writes the field, so the
        // per-debt choices are not replaced by a fresh greedy fill.
        apartmentsAdapter = new ApartmentPaymentAdapter(apartments, () -> {
            paymentsRepository.getPaymentElementsSelectedByUser().setAmountToPay(paymentsRepository.getPaymentElementsSelectedByUser().getTotalSelectedAmount());
            totalTextWatcherDeactivated = true;
            recalculateTotal();
            totalTextWatcherDeactivated = false;
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.apartmentsPaymentsRv.setLayoutManager(linearLayoutManager);
        binding.apartmentsPaymentsRv.setAdapter(apartmentsAdapter);
        binding.apartmentsPaymentsRv.setVisibility(View.VISIBLE);
    }

    //METODA PENTRU MESAJUL CARDULUI
    private void showCardMessage(PlatesteGetApResponse response) {
        // The short view starts visible and the long one hidden.
        binding.shortCardMessageTv.setText(response.getPayCardMessage());
        binding.longCardMessageTv.setText(response.getPayCardMessage());
        binding.shortCardMessageTv.setVisibility(View.VISIBLE);
        binding.longCardMessageTv.setVisibility(View.GONE);

        // The line count is estimated as the width of "a" times the message length over the view
        // width. Example: 10 px per character, 90 characters and a 300 px view give 3, above 2, so
        // the text is highlighted, tapping expands it, and 4 is passed on. A width of 0, before
        // layout, always takes the plain two-line branch.
        float textLength = binding.shortCardMessageTv.getPaint().measureText("a");
        int textViewWidth = binding.shortCardMessageTv.getMeasuredWidth();
        if ((textLength * response.getPayCardMessage().length()) / textViewWidth > 2 && textViewWidth > 0) {
            binding.shortCardMessageTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.highlighted_text));
            binding.shortCardMessageTv.setOnClickListener(showFullCardMessage((((int) ((textLength * response.getPayCardMessage().length()) / textViewWidth)) + 1)));
        } else {
            binding.shortCardMessageTv.setMaxLines(2);
            binding.shortCardMessageTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_bottom_menu_light_grey));
            binding.shortCardMessageTv.setOnClickListener((v)-> {});
        }
    }

    /**
     * The full and short listeners swap each other in on every tap. Taps are ignored while a
     * payment activity or a request is running.
     */
    private View.OnClickListener showFullCardMessage(int txtLen) {
        return view -> {
            if (!isChildActivityOpen() && !isLocalLoading()) {
               binding.longCardMessageTv.setVisibility(View.VISIBLE);
               binding.longCardMessageTv.setOnClickListener(showShortCardMessage(txtLen));
               binding.shortCardMessageTv.setVisibility(View.GONE);
            }
        };
    }

    private View.OnClickListener showShortCardMessage(int txtLen) {
        return view -> {
            if (!isChildActivityOpen() && !isLocalLoading()) {
                binding.shortCardMessageTv.setVisibility(View.VISIBLE);
                binding.longCardMessageTv.setVisibility(View.GONE);
                binding.shortCardMessageTv.setOnClickListener(showFullCardMessage(txtLen));
            }
        };
    }

    private void prepareBottomSheetDialog() {
        // The sheet is built once here and refilled by insertApartmentsInBottomSheetDialog on
        // every response.
        apartmentSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), getActivity(), R.layout.bottom_sheet_apartment);
        apartmentSelectionDialog.createCustomDialog();
    }

    /**
     * Rebuilds the picker list from a response. Both listeners ignore taps during loading and
     * close the sheet before changing the selection.
     */
    private void insertApartmentsInBottomSheetDialog(List<Apartment> apartments) {
        RecyclerView rvApartments = apartmentSelectionDialog.getCustomSheetLayout().findViewById(R.id.apartment_rv);
        GeneralApartmentsAdapter.ApartmentClickListener listener =
                (v,position) ->
                                    {
                                        if (isLocalLoading()) {
                                            return;
                                        }
                                        apartmentSelectionDialog.closeCustomBsDialog();
                                        // Choosing one apartment clears the old amounts, selects
                                        // it alone and zeroes the amount. The watcher is then
                                        // re-attached before the header, total and advance are
                                        // refreshed.
                                        paymentsRepository.getPaymentElementsSelectedByUser().clearSelectedAmounts();
                                        paymentsRepository.getPaymentElementsSelectedByUser().selectApartment((ApartmentInfoPlateste) apartments.get(position));
                                        paymentsRepository.getPaymentElementsSelectedByUser().setAmountToPay(0);
                                        binding.totalEt.removeTextChangedListener(totalTextWatcher);
                                        binding.totalEt.addTextChangedListener(totalTextWatcher);
                                        updateView();
                                        recalculateTotal();
                                        recalculateAvans();
                                    };

        GeneralApartmentsAdapter.ApartmentClickListener apartamenteleMeleClickListener =
                (v, position) -> {
                    if (isLocalLoading()) {
                        return;
                    }
                    apartmentSelectionDialog.closeCustomBsDialog();
                    paymentsRepository.getPaymentElementsSelectedByUser().clearSelectedAmounts();

                    // The entry for all apartments selects those with pay right 1 from the last
                    // response and leaves the watcher as it is.
                    List<ApartmentInfoPlateste> apartamenteleMele = filterApartmentsWithPayRighs();

                    paymentsRepository.getPaymentElementsSelectedByUser().selectApartments(apartamenteleMele);
                    paymentsRepository.getPaymentElementsSelectedByUser().setAmountToPay(0);
                    updateView();
                    recalculateTotal();
                    recalculateAvans();
                };

        GeneralApartmentsAdapter adapter = new GeneralApartmentsAdapter(apartments,
                listener, paymentsRepository.getCurrentAssociation().isUserGlobal());
        // The entry for all apartments appears only when canPayForAnyApartment is true for the
        // current selection.
        adapter.setApartamenteleMeleElement(paymentsRepository.getPaymentElementsSelectedByUser().canPayForAnyApartment());
        adapter.setToateApartamenteleClickListener(apartamenteleMeleClickListener);
        rvApartments.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvApartments.setAdapter(adapter);
    }

    private Action1<List<Page>> handlePageRights() {
        return pages -> {
            setLocalLoading(false);
            // Looks for the current association among those with view rights on page 2. A null
            // result shows the no-access screen and is stored as the payments association too.
            final AssociationInfo associationInfoPlateste = AppUtils.getCurrentAssociationWithViewPageRight(pages, 2, associationRepository.getCurrentAssociation().getId());

            showNoRightsScreen(associationInfoPlateste == null);

            paymentsRepository.setCurrentAssociation(associationInfoPlateste);
            if (associationInfoPlateste != null) {
                // When a refetch starts, the old selection is cleared. The response is observed on
                // the main thread and so runs after this handler, which makes it pick apartments
                // by the fallback rule.
                if (requestPaymentsListFromServer()) {
                    paymentsRepository.getPaymentElementsSelectedByUser().clearSelectedApartments();
                }

                // The association is pushed to the shared repository only while the payment page
                // is current.
                if (isCurrentPageVisible()) {
                    associationRepository.setCurrentAssociation(associationInfoPlateste, true);
                }
            }
        };
    }

    private Action1<Page> handleCurrentPageChange() {
        return page ->
        {
            // When the payment page becomes current and the shared association differs from this
            // screen's nonzero one, the shared one is set back to this screen's. The list is then
            // refetched if the rules allow it.
            if (paymentsRepository.getCurrentAssociation() != null && associationRepository != null &&
                    isCurrentPageVisible() &&
                    paymentsRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId() && paymentsRepository.getCurrentAssociation().getId() != 0) {
                associationRepository.setCurrentAssociation(paymentsRepository.getCurrentAssociation(), true);
                if (requestPaymentsListFromServer()) {
                    paymentsRepository.getPaymentElementsSelectedByUser().clearSelectedApartments();
                }
            }
        };
    }

    // The payment page has id 2.
    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == 2;
    }

    /**
     * Same filter as trySelectAllApartmentsWithPayRighs, applied to the apartments of the last
     * response.
     */
    private List<ApartmentInfoPlateste> filterApartmentsWithPayRighs() {
        List<ApartmentInfoPlateste> result = new ArrayList<>();
        for (ApartmentInfoPlateste apartmentInfoPlateste : apartments) {
            if (apartmentInfoPlateste.getRightPay() != 1) {
                continue;
            }

            result.add(apartmentInfoPlateste);
        }
        return result;
    }

    private void recalculateTotal() {
        // With one apartment any amount is written as is, and the excess shows as an advance. With
        // several, the amount is capped at totalAmountPayable and the user is warned. Example: 500
        // payable and 700 entered gives 500 and a warning for several apartments, but 700 with an
        // advance of 200 for one.
        int amountToPay = paymentsRepository.getPaymentElementsSelectedByUser().getAmountToPay();
        if (paymentsRepository.getPaymentElementsSelectedByUser().onlyOne()) {
            binding.totalEt.setText(FormattingUtils.formatNumberToString(amountToPay,2));
        } else {

            int totalAvailableAmountToPay = paymentsRepository.getPaymentElementsSelectedByUser().totalAmountPayable();
            if(totalAvailableAmountToPay < amountToPay) {
                AppUtils.messageBoxInfo(getActivity(), R.string.pay_advance_warning);
                amountToPay = totalAvailableAmountToPay;
                paymentsRepository.getPaymentElementsSelectedByUser().setAmountToPay(amountToPay);
                binding.totalEt.setText(FormattingUtils.formatNumberToString(amountToPay,2));
            } else {
                binding.totalEt.setText(FormattingUtils.formatNumberToString(amountToPay,2));
            }
        }
        recalculateAvans();
    }

    private void recalculateAvans() {
        // The advance row shows only for a single apartment, and only when the amount exceeds what
        // is payable.
        if (paymentsRepository.getPaymentElementsSelectedByUser().onlyOne()) {
            int amountToPay = paymentsRepository.getPaymentElementsSelectedByUser().getAmountToPay();
            int totalAvailableAmountToPay = paymentsRepository.getPaymentElementsSelectedByUser().totalAmountPayable();
            if (amountToPay > totalAvailableAmountToPay) {
                int advance = amountToPay - totalAvailableAmountToPay;
                binding.avansValueTv.setText(FormattingUtils.formatNumberToString(advance, 2));
                binding.avansRl.setVisibility(View.VISIBLE);
            } else {
                binding.avansRl.setVisibility(View.GONE);
            }
        } else {
            binding.avansRl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the handler for both pay buttons; btPay picks the external-app route. The checks run
     * in this order: some apartment payable, card payment active in the response, amount not 0,
     * amount at least 100, no payment activity or request running.
     */
    private View.OnClickListener payButtonClickListener(final PlatesteGetApResponse response, boolean btPay) {
        return v -> {
            // The payment-data flags of all four repositories are set on every tap, even when a
            // later check stops the payment.
            HomeRepository.getInstance().setPaymentDataChanged();
            PaymentsRepository.getInstance().setPaymentDataChanged();
            PaymentsHistoryRepository.getInstance().setPaymentDataChanged();
            SolduriRepository.getInstance().setPaymentDataChanged();

            // The route and an empty return URL are set before any check, so IPayActivity never
            // sees a URL left from an earlier attempt.
            paymentsRepository.setBtPay(btPay);
            IPayActivity.setBtPayUrl("");
            if (paymentsRepository.getPaymentElementsSelectedByUser().canPayForAnyApartment()) {
                if (response.getPayCardActiv() == 1) { //DA PLATA CU CARDUL
                    if (paymentsRepository.getPaymentElementsSelectedByUser().getAmountToPay() == 0) {
                        AppUtils.messageBoxInfo(getActivity(), R.string.input_amount_to_pay_zero);
                    } else if (paymentsRepository.getPaymentElementsSelectedByUser().getAmountToPay() < 100) {
                        AppUtils.messageBoxInfo(getActivity(), R.string.minimum_payable_amount, (() -> {
                            binding.totalEt.requestFocus();
                            AppUtils.openKeyboard(getActivity(), binding.totalEt);

                        }));
                    } else if (!isChildActivityOpen() && !isLocalLoading()) {
                        // The child flag is raised before the WebView probe so further taps are
                        // blocked while it runs. It is lowered after a successful probe, directly
                        // after other failures, or by the dialog's no button when the message
                        // names a missing WebView.
                        setChildActivityOpen();
                        // Creating a WebView fails when no WebView provider is installed or enabled
                        try
                        {
                            WebView webView = new WebView(getActivity());
                        }
                        catch (Exception e)
                        {
                            // Only the missing-provider message offers to open the settings list
                            // of applications.
                            if(e.getMessage() != null && e.getMessage().contains("No WebView installed")) {
                                AppUtils.messageBoxQuestion(getActivity(),
                                        R.string.webview_deactivated,
                                        R.string.button_no,
                                        R.string.button_yes,
                                        true,
                                        (() -> setChildActivityClosed()),
                                        (() -> startActivity(new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS))));
                            } else {
                                setChildActivityClosed();
                            }
                            return;
                        }
                        setChildActivityClosed();

                        // Both card choices clear the dialog field, raise the child flag and open
                        // IPayActivity. A new card first removes any selected card, and a saved
                        // card becomes the selected card.
                        IosDialogCardSelection.CardsDialogActions cardsDialogActions = new IosDialogCardSelection.CardsDialogActions() {
                            @Override
                            public void onDismiss() {
                                cardSelectionDialog = null;
                            }

                            @Override
                            public void onPayWithNewCard() {
                                cardSelectionDialog = null;
                                paymentsRepository.getPaymentElementsSelectedByUser().removeSelectedCard();
                                setChildActivityOpen();
                                Intent IPayActivityIntent = new Intent(PaymentFragment.this.getActivity(), IPayActivity.class);
                                iPayLauncher.launch(IPayActivityIntent);
                            }

                            @Override
                            public void onPayCard(CreditCard creditCard) {
                                cardSelectionDialog = null;
                                paymentsRepository.getPaymentElementsSelectedByUser().setSelectedCard(creditCard);
                                setChildActivityOpen();
                                Intent IPayActivityIntent = new Intent(PaymentFragment.this.getActivity(), IPayActivity.class);
                                iPayLauncher.launch(IPayActivityIntent);
                            }
                        };

                        // The external-app route needs terminal flag 1 and the app installed.
                        // getApplicationInfo throws when the package is absent, which shows a
                        // notice instead.
                        if(btPay) {
                            if(paymentsRepository.getCardTerminal() != 1) {
                                AppUtils.messageBoxInfo(getActivity(), R.string.btpay_inactiv);
                                return;
                            } else {
                                try {
                                    getActivity().getPackageManager().getApplicationInfo("ro.btrl.pay", 0);
                                } catch (Exception e) {
                                    AppUtils.messageBoxInfo(getActivity(), R.string.btpay_missing);
                                    return;
                                }
                            }

                            payWithBtPay();

                        } else if (paymentsRepository.getCardTerminal() == 1) {
                            // Without saved cards, the card dialog is skipped and IPayActivity
                            // opens with no card selected.
                            if (paymentsRepository.getCards().size() == 0) {
                                paymentsRepository.getPaymentElementsSelectedByUser().removeSelectedCard();
                                setChildActivityOpen();
                                Intent IPayActivityIntent = new Intent(getActivity(), IPayActivity.class);
                                iPayLauncher.launch(IPayActivityIntent);
                            } else {
                                cardSelectionDialog = new IosDialogCardSelection(getContext(), cardsDialogActions);
                                // The dialog lists a copy of the saved cards, with a placeholder
                                // appended last for paying with a new card.
                                List<CreditCard> mList = new ArrayList<>(paymentsRepository.getCards());

                                CreditCard addNewCardCardDesign = new CreditCard();
                                addNewCardCardDesign.setNewCardPlaceholder(true);
                                mList.add(addNewCardCardDesign);

                                cardSelectionDialog.setCards(mList);
                                // A transparent window background lets the dialog's own layout
                                // draw its shape.
                                cardSelectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                cardSelectionDialog.show();
                            }
                        } else {
                            // Without terminal flag 1, payment goes through PayViewActivity and
                            // its launcher.
                            setChildActivityOpen();
                            Intent payViewIntent = new Intent(getActivity(), PayViewActivity.class);
                            payViewLauncher.launch(payViewIntent);
                        }
                    }

                } else {
                    AppUtils.messageBoxInfo(getActivity(), R.string.pay_card_inactive_warning);
                }
            } else {
                // When no apartment is payable, the selection's block message shows if it has one,
                // otherwise a generic no-right notice.
                String blockMessage = paymentsRepository.getPaymentElementsSelectedByUser().getBlockMessage();
                if (blockMessage.length() != 0) {
                    AppUtils.messageBoxInfo(getActivity(), blockMessage, () -> {
                    });
                } else {
                    AppUtils.messageBoxInfo(getActivity(), R.string.no_right_to_pay_warning);
                }
            }
        };
    }

    /**
     * Starts an external-app payment. It shows the loading view and posts a form with the session,
     * association, total, each selected debt amount and any advance. It then opens IPayActivity
     * with the returned return link and opens the deep link.
     */
    private void payWithBtPay() {
        // create loading view
        MainActivity.getInstance().showBtPayLoading();
        OkHttpClient client = new OkHttpClient();

        PaymentsElementsSelectedByUser selectedUser = paymentsRepository.getPaymentElementsSelectedByUser();
        Map<String, String> formParameters = new HashMap<>();
        formParameters.put("debug", "0");
        formParameters.put("session_id", authRepository.getSessionId());
        formParameters.put("bt_pay", "1");
        formParameters.put("id_card", "0");
        formParameters.put("id_asoc", String.valueOf(paymentsRepository.getCurrentAssociation().getId()));
        formParameters.put("suma", String.valueOf(selectedUser.getAmountToPay()));

        // One field is sent per debt with a positive selected amount, keyed by apartment id and
        // debt id. Example: apartment 12, debt 7 and amount 3000 give datorie_12_7 = 3000.
        for (ApartmentInfoPlateste apartment : selectedUser.getSelectedApartments()) {
            for (Debt debt : apartment.getDebts()) {
                if (debt.getAmountSelected() > 0) {
                    formParameters.put("datorie_" + apartment.getId() + "_" + debt.getDebtId(), String.valueOf(debt.getAmountSelected()));
                }
            }
        }

        // Any advance is sent as debt id 0 on the first selected apartment.
        int advance = IPayActivity.getAdvance(selectedUser);
        if (advance > 0) {
            formParameters.put("datorie_" +  selectedUser.getSelectedApartments().get(0).getId() + "_0", String.valueOf(advance));
        }

        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : formParameters.entrySet()) {
            formBuilder.add(entry.getKey(), entry.getValue());
        }

        FormBody formBody = formBuilder.build();

        // The server base comes from the app.server.url system property, with a built-in default
        // when it is unset.
        Request request = new Request.Builder()
                .url(System.getProperty("app.server.url", "https://www.payments.example") + "/ajax/AppPlatesteIpayStart.php")
                .post(formBody)
                .build();

        // OkHttp runs these callbacks on a background thread. The body is read there, and the UI
        // work is posted to the main looper.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the loading view; no message is shown.
                MainActivity.getInstance().hideBtPayLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    MainActivity.getInstance().hideBtPayLoading();

                    // The body is read once, off the main thread, before posting, because an
                    // OkHttp body can be consumed only once.
                    final String responseData = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(responseData);
                                // getString throws when a key is absent, which sends the flow to
                                // the catch block.
                                String returnLink = jsonObject.getString("return_link");
                                String deepLink = jsonObject.getString("deep_link");

                                // The child-activity flag is raised only after both JSON keys
                                // parse. A missing key throws, an error message is shown, and
                                // nothing is opened.
                                setChildActivityOpen();

                                // The return link is stored before IPayActivity starts so that
                                // activity can read it. The deep link is then opened with
                                // ACTION_VIEW.
                                IPayActivity.setBtPayUrl(returnLink);
                                Intent IPayActivityIntent = new Intent(PaymentFragment.this.getActivity(), IPayActivity.class);
                                iPayLauncher.launch(IPayActivityIntent);

                                // Create an intent with the URI
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));

                                // Start the activity to open BTPay
                                startActivity(intent);

                            } catch (Exception ignored) {
                                AppUtils.messageBoxInfo(getActivity(), R.string.internal_server_error);
                            }
                        }
                    });
                } else {
                    MainActivity.getInstance().hideBtPayLoading();
                    // A non-success status hides the loading view and closes the response; the
                    // user gets no message.
                    response.close();
                }
            }
        });
    }

    /**
     * Handles the results of both payment launchers. Closing from the button only logs.
     */
    private void onIPayResult (int resultCode, @Nullable Intent data) {
        if (resultCode == PAYMENT_CLOSED_FROM_BUTTON_RESULT) {
            Log.d("EXAMPLE-APP: PAYMENTS", "Payment view activity closed from button");
        } else if (resultCode == PAYMENT_COMPLETED_WITH_ERROR_RESULT) {
            // An error result must carry an Intent, since its extra is read without a null check.
            // The text is appended to the bank_error string.
            String paymentError = data.getStringExtra(PAYMENT_ERROR_MESSAGE);
            Log.d("EXAMPLE-APP: PAYMENTS", "Server answered with error for payment: " + paymentError);
            messageToShow = AppUtils.getString(R.string.bank_error) + paymentError;
        } else if ((resultCode == PAYMENT_COMPLETED_SUCESSFULL_RESULT)) {
            // Success queues the message that onResume shows and emits the success event.
            messageToShow = AppUtils.getString(R.string.payment_sucessfull);

            successfullPayment.onNext("Payment");

            // Setting lastUpdate to 0 makes the elapsed-time term large, so the refetch runs;
            // HomeFragment and SolduriFragment are told to update too.
            lastUpdate = 0;
            requestPaymentsListFromServer();
            HomeFragment.getInstance().updateFragment();
            SolduriFragment.getInstance().updateFragment();
        }
    }

    /**
     * Logs out, opens the login screen and finishes the main activity, so back cannot return here.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        MainActivity.getInstance().finish();
    }

    private void showNoRightsScreen(boolean show) {
        // Exactly one of the content panel and the no-access panel is visible.
        if (show) {
            binding.paymentContentRl.setVisibility(View.GONE);
            binding.noAccessRl.setVisibility(View.VISIBLE);
        } else {
            binding.paymentContentRl.setVisibility(View.VISIBLE);
            binding.noAccessRl.setVisibility(View.GONE);
        }
    }

    /**
     * Buffers events for a slow subscriber; only subscribers present at emission receive them.
     */
    public Observable<String> getSuccessfullPaymentEvent() {
        return successfullPayment.onBackpressureBuffer();
    }

    interface AmountChangedListener {
        void ammountChanged();
    }

    /**
     * Card dialog currently shown, or null. It is cleared on dismiss, on either card choice and in
     * onPause.
     */
    IosDialogCardSelection cardSelectionDialog = null;
}
