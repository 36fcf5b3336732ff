/*
 * Shows the payment history of one apartment in the association the user may view on this page.
 * onResume calls requestPaymentInfo, which asks the repository for the apartment list;
 * handlePaymentsResponse then picks the current owner apartment and requests its receipts, and
 * handleIstoricPlatiResponse fills the list. The Rx subscriptions made in bind deliver every
 * result, error and rights change on the main thread. The selected association, owner apartment
 * and receipts live in repository singletons shared with the details activity, while lastUpdate,
 * lastIdAsoc and lastSessionId decide whether a new fetch is needed.
 */
package com.evdazo.ebloc.ro.ui.paymentHistory;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentPaymentHistoryBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.istoricPlati.ApartmentInfoIstoricPlati;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiApResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiGetApResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.PaymentInfoIstoricPlati;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.payment.Apartment;
import com.evdazo.ebloc.ro.ui.payment.GeneralApartmentsAdapter;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PaymentsHistoryFragment extends BaseFragment {

    /**
     * Staleness threshold for requestPaymentInfo, where the server-time difference is divided by
     * 60 before the comparison, so times are read as seconds.
     */
    private static final int UPDATE_MINUTES = 15;
    FragmentPaymentHistoryBinding binding;
    AuthRepository authRepository;
    AssociationRepository associationRepository;
    PaymentsHistoryRepository paymentsHistoryRepository;
    private PaymentsHistoryAdapter paymentsAdapter;
    private CustomBottomSheetDialog apartmentSelectionDialog;

    /**
     * Page id compared with the current page in isCurrentPageVisible and used to look up view
     * rights in handlePageRightsChange.
     */
    private final int currentPageId = 7;
    /**
     * Server-time marker of the last check. Both branches of requestPaymentInfo and onPause reset
     * it, while handlePaymentDone and handleErrorResponse zero it to force a refetch.
     */
    public long lastUpdate = 0;
    private int lastIdAsoc = 0;
    private String lastSessionId = "";
    /**
     * Shared instance: newInstance always replaces it, and getInstance creates one only when none
     * exists.
     */
    private static PaymentsHistoryFragment instance = null;

    /**
     * Latest apartment list from handlePaymentsResponse. Its size decides whether the selector
     * dialog may open.
     */
    private List<ApartmentInfoIstoricPlati> apartments;

    public static PaymentsHistoryFragment newInstance() {
        instance = new PaymentsHistoryFragment();
        return instance;
    }

    public static PaymentsHistoryFragment getInstance() {
        if (instance == null)
            instance = new PaymentsHistoryFragment();
        return instance;
    }

    public PaymentsHistoryFragment() {
        super();
        // Starts non-null and empty, so the size check in onApartmentSelectorCvClick works before
        // any response arrives.
        apartments = new ArrayList<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_payment_history;
    }

    @Override
    public void initViewElements() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repositories are singletons. Setting them here lets selectAppartment tell, by a null
        // check, whether the fragment has reached this point.
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        paymentsHistoryRepository = PaymentsHistoryRepository.getInstance();
        // binding already exists here because onCreateView runs before onActivityCreated, and
        // preparePaymentsList needs it for the RecyclerView.
        prepareAppartmentsBottomSheetDialog();
        preparePaymentsList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentPaymentHistoryBinding.bind(rootView);
        binding.apartmentCv.setOnClickListener(v -> onApartmentSelectorCvClick());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The extra sizing is applied only from API 34 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.apartment_rl), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_screen_cl), R.dimen.sp_20, Dimension.PADDING_TOP);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stamping the time on pause makes the 15-minute age check on the next resume count from
        // when the page was left.
        lastUpdate = associationRepository.getCurrentServerTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestPaymentInfo();
    }

    @Override
    public void bind() {
        // Each stream subscribes on the io scheduler and observes on the main thread, so the
        // handlers can touch views. Adding them to subscription ties their lifetime to the base
        // class.
        subscription.add(paymentsHistoryRepository.getPaymentHistoryResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(handlePaymentsResponse()));
        subscription.add(paymentsHistoryRepository.getIstoricPlatiResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(handleIstoricPlatiResponse()));
        subscription.add(paymentsHistoryRepository.getErrorResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(handleErrorResponse()));
        subscription.add(associationRepository.getCurrentPageObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(handleCurrentPageChange()));
        subscription.add(associationRepository.getAppNotificationPageRights().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(handlePageRightsChange()));
        subscription.add(PaymentFragment.getInstance().getSuccessfullPaymentEvent().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(handlePaymentDone()));
    }

    protected void onApartmentSelectorCvClick() {
        // The dialog opens only when there are at least two apartments to choose from and no load
        // or child activity is in progress.
        if (!isChildActivityOpen() && !isLocalLoading()
                && !(apartments.size() == 0 || apartments.size() == 1))
            this.apartmentSelectionDialog.showCustomBsDialog();
    }

    private Action1<List<Page>> handlePageRightsChange() {
        return pages -> {
            setLocalLoading(false);
            // Looks for an association that has the view right for this page, given the current
            // association's id. A null result shows the no-access screen and is still stored in
            // the repository.
            AssociationInfo firstAsociationWithPageRight = AppUtils.getCurrentAssociationWithViewPageRight(pages, currentPageId, associationRepository.getCurrentAssociation().getId());
            showNoRightScreen(firstAsociationWithPageRight == null);
            paymentsHistoryRepository.setCurrentAssociation(firstAsociationWithPageRight);
            if (firstAsociationWithPageRight != null) {
                requestPaymentInfo();
                // The global association is changed only while this page is shown, so a rights
                // update arriving in the background does not switch what other pages display.
                if (isCurrentPageVisible()) {
                    associationRepository.setCurrentAssociation(firstAsociationWithPageRight, true);
                }
            }
        };
    }

    private Action1<Page> handleCurrentPageChange() {
        return currentPage -> {
            // When this page becomes visible with a different association from the global one, the
            // page's own association is pushed back as global and its data is refetched.
            if (isCurrentPageVisible() && paymentsHistoryRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()) {
                associationRepository.setCurrentAssociation(paymentsHistoryRepository.getCurrentAssociation(), true);
                requestPaymentInfo();
            }
        };
    }

    // Refreshes when the data is stale, or the association or session has changed
    private boolean requestPaymentInfo() {
        // A non-global user with a nonzero association id always refetches. Otherwise any single
        // condition is enough. Example with lastUpdate 1000: at 1899, 899/60 is 14 in integer
        // division, so the data is fresh; at 1900 it is 15, so it is stale.
        if ((!paymentsHistoryRepository.getCurrentAssociation().isUserGlobal() && paymentsHistoryRepository.getCurrentAssociation().getId() != 0) || ((associationRepository.getCurrentServerTime() - lastUpdate) / TimeUnit.MINUTES.toSeconds(1) >= UPDATE_MINUTES) || paymentsHistoryRepository.getCurrentAssociation().getId() != lastIdAsoc
                || authRepository.getSessionId().compareTo(lastSessionId) != 0) {
            // The markers are recorded before the call, so a repeat call with the same state takes
            // the else branch until the error handler clears them.
            lastUpdate = associationRepository.getCurrentServerTime();
            lastIdAsoc = paymentsHistoryRepository.getCurrentAssociation().getId();
            lastSessionId = authRepository.getSessionId();
            // The loading flag blocks apartment selection and item clicks until
            // handlePaymentsResponse or the error handler clears it.
            setLocalLoading(true);
            paymentsHistoryRepository.getPaymentsInfo(authRepository.getSessionId(),
                    paymentsHistoryRepository.getCurrentAssociation().getId());
            return true;
        } else {
            lastUpdate = associationRepository.getCurrentServerTime();
            return false;
        }
    }

    private Action1<IstoricPlatiApResponse> handlePaymentsResponse() {
        return response -> {
            // An empty list shows the no-access screen, hides the selector and resets the owner to
            // a blank apartment.
            if (response.getApartmentInfoList().size() == 0) {
                showNoRightScreen(true);
                binding.apartmentCv.setVisibility(View.GONE);
                paymentsHistoryRepository.setCurrentOwner(new ApartmentInfoIstoricPlati());
            } else {
                showNoRightScreen(false);
                binding.apartmentCv.setVisibility(View.VISIBLE);
                apartments = response.getApartmentInfoList();
                // The dialog receives a copy, so its click listener indexes a list that later
                // responses do not replace.
                insertApartmentsInBottomSheetDialog(new ArrayList<>(response.getApartmentInfoList()));
                // The previous selection is kept if it is still in the list. Otherwise a global
                // user's first local apartment id is tried, and if that is not found, the first
                // apartment is used.
                if (!tryGetSameApartment(paymentsHistoryRepository.getCurrentOwner(), response.getApartmentInfoList())) {
                    boolean ok = false;
                    if (this.paymentsHistoryRepository.getCurrentAssociation().isUserGlobal() && paymentsHistoryRepository.getCurrentAssociation().getFirstLocalIdAp() != 0) {
                        for (ApartmentInfoIstoricPlati apar : apartments)
                            if (apar.getId() == paymentsHistoryRepository.getCurrentAssociation().getFirstLocalIdAp()) {
                                ok = true;
                                paymentsHistoryRepository.setCurrentOwner(apar);
                                break;
                            }
                    }
                    if (!ok)
                        paymentsHistoryRepository.setCurrentOwner(apartments.get(0));
                }
            }
            updateViewApartmentSelector();
            // Loading must be cleared first, because requestPaymentHistoryInfoForApartment does
            // nothing while the flag is set. The owner it receives is the one set above, including
            // the blank one when the list is empty.
            setLocalLoading(false);
            requestPaymentHistoryInfoForApartment(paymentsHistoryRepository.getCurrentOwner());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                View currentSheetLayout = apartmentSelectionDialog.getCustomSheetLayout();

                AppUtils.adjustGenericLayout(getContext(), currentSheetLayout.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), currentSheetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), currentSheetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), currentSheetLayout.findViewById(R.id.apartment_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
            }
        };
    }

    /**
     * Matches on both id and name. An owner with id 0, such as the blank one, never matches, so a
     * fallback choice is made.
     */
    private boolean tryGetSameApartment(Apartment currentOwner, List<ApartmentInfoIstoricPlati> apartmens) {
        if (paymentsHistoryRepository.getCurrentOwner().getId() != 0) {
            for (Apartment apartment : apartmens) {
                if (currentOwner.getId() == apartment.getId() && currentOwner.getName().equals(apartment.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void requestPaymentHistoryInfoForApartment(Apartment apartment) {
        // Skipped while loading or while the details activity is open. The flag is set after the
        // call starts and is cleared by handleIstoricPlatiResponse or the error handler.
        if (!isLocalLoading() && !isChildActivityOpen() && paymentsHistoryRepository.getCurrentOwner() != null) {
            paymentsHistoryRepository.getApartmentIstoricPlatiInfo(authRepository.getSessionId(),
                    paymentsHistoryRepository.getCurrentAssociation().getId(), apartment.getId());
            setLocalLoading(true);
        }
    }

    private Action1<IstoricPlatiGetApResponse> handleIstoricPlatiResponse() {
        return response -> {
            // The receipts are stored in the repository so that the item click listener can index
            // them by adapter position.
            paymentsHistoryRepository.setPayments(response.getReceipts());
            populateHistoryPaymentsList(response.getReceipts());
            setLocalLoading(false);
        };
    }

    private Action1<String> handlePaymentDone() {
        return message -> {
            // Zeroing the marker makes the age check compare the current server time with 0, which
            // exceeds 15 minutes, so the list is refetched after a payment.
            lastUpdate = 0;
            requestPaymentInfo();
        };
    }

    private void populateHistoryPaymentsList(List<PaymentInfoIstoricPlati> history) {
        // An empty history shows the placeholder card instead of the list. A non-empty one
        // replaces the adapter data and redraws it fully.
        if (history.size() == 0) {
            binding.noPaymentsCv.setVisibility(View.VISIBLE);
            binding.paymentsRv.setVisibility(View.GONE);
        } else {
            binding.noPaymentsCv.setVisibility(View.GONE);
            binding.paymentsRv.setVisibility(View.VISIBLE);
            paymentsAdapter.setPayments(history);
            paymentsAdapter.notifyDataSetChanged();
        }
    }

    private void prepareAppartmentsBottomSheetDialog() {
        // The sheet is built once, with a fixed height and the apartment layout. Later responses
        // only refill its RecyclerView.
        apartmentSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), getActivity(), R.layout.bottom_sheet_apartment);
        apartmentSelectionDialog.createCustomDialog();
    }

    private void preparePaymentsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter starts empty and receives its data through setPayments in
        // populateHistoryPaymentsList.
        this.paymentsAdapter = new PaymentsHistoryAdapter(new ArrayList<>(), onPaymentClickListener());
        binding.paymentsRv.setLayoutManager(layoutManager);
        binding.paymentsRv.setAdapter(this.paymentsAdapter);
    }

    private PaymentsHistoryAdapter.OnItemClickListener onPaymentClickListener() {
        return (view, position) -> {
            // The bounds check guards against a position from a list that is newer than the stored
            // receipts. Marking the child activity open before starting it makes repeated taps do
            // nothing.
            if (!isChildActivityOpen() && !isLocalLoading() && paymentsHistoryRepository.getPayments().size() > position) {
                setChildActivityOpen();
                paymentsHistoryRepository.setSelectedPayment(paymentsHistoryRepository.getPayments().get(position));
                startActivity(new Intent(getActivity(), PaymentHistoryDetailsActivity.class));
            }
        };
    }

    /**
     * The parameter shadows the field, so the click listener indexes this copy.
     */
    private void insertApartmentsInBottomSheetDialog(List<Apartment> apartments) {
        View currentSheetLayout = apartmentSelectionDialog.getCustomSheetLayout();
        RecyclerView apartmentsRv = currentSheetLayout.findViewById(R.id.apartment_rv);
        GeneralApartmentsAdapter.ApartmentClickListener apartmentClickListener = (v, position) -> {
            // Taps during a load are ignored and the dialog stays open.
            if (this.isLocalLoading()) {
                return;
            }
            apartmentSelectionDialog.closeCustomBsDialog();
            paymentsHistoryRepository.setCurrentOwner(apartments.get(position));
            updateViewApartmentSelector();
            requestPaymentHistoryInfoForApartment(apartments.get(position));
        };
        // A new adapter is built for each response, and it is told whether the user is global.
        GeneralApartmentsAdapter adapter = new GeneralApartmentsAdapter(apartments, apartmentClickListener, paymentsHistoryRepository.getCurrentAssociation().isUserGlobal());
        apartmentsRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        apartmentsRv.setAdapter(adapter);
    }

    private void updateViewApartmentSelector() {
        Apartment currentApartment = paymentsHistoryRepository.getCurrentOwner();
        binding.apartmentTv.setText(
                FormattingUtils.convertToFriendlyApartmentLabel(currentApartment, paymentsHistoryRepository.getCurrentAssociation().isUserGlobal()));
        // A null or empty prefix hides the block/entrance label instead of showing empty text.
        if (currentApartment.getPrefix() == null || currentApartment.getPrefix().length() == 0) {
            binding.blockEntranceTv.setVisibility(View.GONE);
        } else {
            binding.blockEntranceTv.setText(currentApartment.getPrefix());
            binding.blockEntranceTv.setVisibility(View.VISIBLE);
        }
    }

    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }

    private void showNoRightScreen(boolean show) {
        if (show) {
            binding.contentRl.setVisibility(View.GONE);
            binding.noAccessScreenCl.setVisibility(View.VISIBLE);
        } else {
            binding.contentRl.setVisibility(View.VISIBLE);
            binding.noAccessScreenCl.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the loading flag keeps the page usable after a failed call, and zeroing the
     * markers makes the next request fetch again.
     */
    private Action1<String> handleErrorResponse() {
        return error -> {
            Log.d("E-BLOC.RO: P_HISTORY", "Am primit eroare la un apel catre server");
            lastUpdate = 0;
            lastIdAsoc = 0;
            lastSessionId = "";
            setLocalLoading(false);
        };
    }

    /**
     * Entry point for selecting an apartment from outside. It returns without effect before
     * onActivityCreated has run, when the association is missing or different, or when the id is
     * not among the repository's apartments.
     */
    public void selectAppartment(int asoc, int apartmentID) {
        if (this.paymentsHistoryRepository == null)
            return;
        if (this.paymentsHistoryRepository.getCurrentAssociation() == null)
            return;
        if (this.paymentsHistoryRepository.getCurrentAssociation().getId() != asoc)
            return;
        ApartmentInfoIstoricPlati selectedApar = null;
        for (ApartmentInfoIstoricPlati apar : paymentsHistoryRepository.getApartments())
            if (apar.getId() == apartmentID) {
                selectedApar = apar;
                break;
            }
        if (selectedApar == null)
            return;
        paymentsHistoryRepository.setCurrentOwner(selectedApar);
        updateViewApartmentSelector();
        requestPaymentHistoryInfoForApartment(selectedApar);
    }
}
