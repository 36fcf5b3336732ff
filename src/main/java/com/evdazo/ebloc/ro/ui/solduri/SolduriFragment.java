/*
 * Shows account balances (cash, bank, debts) and per-fund data for an apartment chosen from the
 * current association. Page-rights and current-page streams pick the association and trigger an
 * apartment-list request. The apartment-list response picks the current owner and triggers a data
 * request, whose response fills the totals and the fund list. A shared local-loading flag keeps
 * these requests one at a time and blocks clicks while a request is in flight. A timestamp,
 * association id and session id let a resume skip reloading a recently fetched list.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentSolduriBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoSolduri;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.solduri.BankAccount;
import com.evdazo.ebloc.ro.models.response.solduri.SoldDebt;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetApResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetDataResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.payment.Apartment;
import com.evdazo.ebloc.ro.ui.payment.GeneralApartmentsAdapter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SolduriFragment extends BaseFragment {

    /**
     * Shared singleton reference; newInstance always replaces it, getInstance only creates one
     * when it is null.
     */
    private static SolduriFragment instance;
    /**
     * Page id used to look up view rights in the page list; isCurrentPageVisible compares against
     * the same literal 12.
     */
    private final int currentPageId = 12;
    private FragmentSolduriBinding binding;

    private static final int UPDATE_MINUTES = 5;
    /**
     * Time of the last list request or skip, from the repository's server clock; onPause refreshes
     * it and updateFragment resets it to 0 to force the next request.
     */
    public long lastUpdate = 0;
    /**
     * Association id and session id sent with the last real list request; a skip is allowed only
     * while both still match.
     */
    private int lastIdAsoc = 0;
    private String lastSessionId = "";

    private AuthRepository authRepository;
    private SolduriRepository solduriRepository;
    private AssociationRepository associationRepository;

    private List<ApartmentInfoSolduri> apartments = new ArrayList<>();
    private FonduriAdapter fonduriAdapter;

    private CustomBottomSheetDialog apartmentSelectionDialog;

    /**
     * Activity Lifecycle
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        solduriRepository = SolduriRepository.getInstance();

        // The bottom sheet is built once here and reused; each apartment-list response only swaps
        // the adapter on its RecyclerView.
        apartmentSelectionDialog = new CustomBottomSheetDialog(
            getResources().getDimension(R.dimen.bottom_sheet_picker_200),
            getActivity(),
            R.layout.bottom_sheet_apartment
        );
        apartmentSelectionDialog.createCustomDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSolduriBinding.bind(root);

        // Each click handler re-checks loading and child-activity state itself, so these lambdas
        // only forward the click.
        binding.apartmentCv.setOnClickListener(v -> onApartmentSelectorCvClick());
        binding.bancaRl.setOnClickListener(v -> onBancaRlClick());
        binding.datoriiRl.setOnClickListener(v -> onDatoriiClick());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On API 34 and above these views are resized through AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_screen_cl), R.dimen.sp_20, Dimension.PADDING_TOP);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.casa_amount_tv), R.dimen.sp_110, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.banca_amount_tv), R.dimen.sp_110, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.datorii_amount_tv), R.dimen.sp_110, Dimension.WIDTH);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving the time on pause means the staleness window in requestSolduriApartaments counts
        // from when the user left, not from the last fetch.
        lastUpdate = associationRepository.getCurrentServerTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for the apartment list, but requestSolduriApartaments may skip the call
        // if the cached state is still fresh.
        requestSolduriApartaments();
    }

    /**
     * Subscribe to repository observables and adjust the bottom sheet layout
     */
    @Override
    public void bind() {
        // All four streams are observed on the main thread because their handlers touch the
        // binding's views directly.
        subscription.add(associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNewPageList()));

        subscription.add(associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNewCurrentPage()));

        subscription.add(solduriRepository.getSolduriGetApResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSolduriGetApResponse()));

        subscription.add(solduriRepository.getSolduriGetDataResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSolduriGetDataResponse()));

        // The sheet's views are scaled with the same API 34 rule as the fragment's own views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View customSheetLayout = apartmentSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), customSheetLayout.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), customSheetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), customSheetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), customSheetLayout.findViewById(R.id.apartment_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }
    }

    @Override
    public void initViewElements() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_solduri;
    }

    /**
     * Factory
     */
    public static SolduriFragment newInstance() {
        instance = new SolduriFragment();

        return instance;
    }

    public static SolduriFragment getInstance() {
        if (instance == null) {
            instance = new SolduriFragment();
        }

        return instance;
    }

    /**
     * Click listeners
     */
    protected void onApartmentSelectorCvClick() {
        // The picker opens only with two or more apartments; with a single apartment there is
        // nothing to choose.
        if (!isLocalLoading() && apartments.size() != 0 && apartments.size() != 1) {
            apartmentSelectionDialog.showCustomBsDialog();
        }
    }

    protected void onBancaRlClick() {
        // Needs owner data from a finished data response; the screen opens only when there is at
        // least one bank account to list.
        if (!isChildActivityOpen() && !isLocalLoading() &&
            !solduriRepository.getCurrentOwnerData().getBankAccounts().isEmpty()) {

            // Marking the child activity open before starting it makes a quick second tap fail the
            // isChildActivityOpen check.
            setChildActivityOpen();
            Intent intent = new Intent(getActivity(), BankAccountsActivity.class);
            startActivity(intent);
        }
    }

    protected void onDatoriiClick() {
        // Same guard as the bank row, but keyed on the debts list being non-empty.
        if (!isChildActivityOpen() && !isLocalLoading() &&
            !solduriRepository.getCurrentOwnerData().getDatorii().isEmpty()) {

            setChildActivityOpen();
            Intent intent = new Intent(getActivity(), SoldDebtsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Actions
     */
    private Action1<List<Page>> onNewPageList() {
        return pages -> {
            // Clears loading first so the list request below is not blocked by a stale flag.
            setLocalLoading(false);

            // Yields null when the user has no view right for this page in the current
            // association, which shows the no-access screen; the null is still stored in the
            // repository.
            AssociationInfo association1 = AppUtils.getCurrentAssociationWithViewPageRight(pages, currentPageId, associationRepository.getCurrentAssociation().getId());
            showNoRightScreen(association1 == null);
            // set the current association
            solduriRepository.setCurrentAssociation(association1);

            if (association1 != null) {
                requestSolduriApartaments();

                // Only pushes the association to the shared repository while this page is the one
                // on screen, so a hidden fragment does not switch the app's association.
                if (isCurrentPageVisible()) {
                    associationRepository.setCurrentAssociation(association1, true);
                }
            }
        };
    }

    private Action1<Page> onNewCurrentPage() {
        return page -> {
            // Acts only when this page becomes visible and its stored association differs from the
            // app-wide one; otherwise both already agree.
            if (!isCurrentPageVisible() || solduriRepository.getCurrentAssociation().getId() == associationRepository.getCurrentAssociation().getId()) {
                return;
            }

            // switch between associations
            associationRepository.setCurrentAssociation(solduriRepository.getCurrentAssociation(), true);

            requestSolduriApartaments();
        };
    }

    private void showNoRightScreen(boolean show) {
        if(show){
            binding.contentRl.setVisibility(View.GONE);
            binding.noAccessScreenCl.setVisibility(View.VISIBLE);
        }else{
            binding.contentRl.setVisibility(View.VISIBLE);
            binding.noAccessScreenCl.setVisibility(View.GONE);
        }
    }

    public void updateFragment() {
        // Zeroing the timestamp makes the elapsed-time test in requestSolduriApartaments fail, so
        // the next resume reloads the list.
        lastUpdate = 0;
        if (!apartments.isEmpty()) {
            // Reloads data for the apartment already chosen, falling back to the first in the list
            // when no owner is set yet.
            if (solduriRepository.getCurrentOwner() != null) {
                requestSolduriApartment(solduriRepository.getCurrentOwner());
            } else {
                requestSolduriApartment(apartments.get(0));
            }
        }
    }

    public void selectAppartment(int idAsoc, int idAp) {
        int i;
        List<ApartmentInfoSolduri> aps;

        // Ignored unless the requested association is the one this fragment currently shows; the
        // apartment id is then looked up linearly and an unknown id does nothing.
        if (solduriRepository != null && solduriRepository.getCurrentAssociation() != null &&
                solduriRepository.getCurrentAssociation().getId() == idAsoc) {

            aps = solduriRepository.getApartments();
            ApartmentInfoSolduri ap = null;
            for (i = 0; i < aps.size(); ++i) {
                if (aps.get(i).getId() == idAp) {
                    ap = aps.get(i);
                    break;
                }
            }
            if (ap == null) {
                return;
            }

            solduriRepository.setCurrentOwner(ap);
            updateViewApartmentSelector();
            requestSolduriApartment(ap);
        }
    }

    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == 12;
    }

    private void requestSolduriApartaments() {
        // Skips the request only if all hold: the association is user-global or has id 0, fewer
        // than UPDATE_MINUTES have passed, and association and session match the last request. The
        // difference is divided by 60 before comparing, so with 299 units elapsed the result is 4
        // and the call is skipped, while 300 gives 5 and the list is fetched again.
        if ((solduriRepository.getCurrentAssociation().isUserGlobal() || solduriRepository.getCurrentAssociation().getId() == 0) &&
                ((associationRepository.getCurrentServerTime() - lastUpdate) / 60 < UPDATE_MINUTES) &&
                solduriRepository.getCurrentAssociation().getId() == lastIdAsoc &&
                authRepository.getSessionId().compareTo(lastSessionId) == 0) {

            // A skip also refreshes the timestamp, so repeated resumes inside the window keep
            // extending it.
            lastUpdate = associationRepository.getCurrentServerTime();
            return;
        }

        lastUpdate = associationRepository.getCurrentServerTime();
        lastIdAsoc = solduriRepository.getCurrentAssociation().getId();
        lastSessionId = authRepository.getSessionId();

        // The flag stays set until a response handler clears it, which blocks clicks and nested
        // data requests meanwhile.
        setLocalLoading(true);
        solduriRepository.appSolduriGetAp(authRepository.getSessionId(),
                solduriRepository.getCurrentAssociation().getId());
    }

    private Action1<SolduriGetApResponse> handleSolduriGetApResponse() {
        return (responseData) -> {
            // Must clear loading before requestSolduriApartment below, because that method returns
            // early while loading is set.
            setLocalLoading(false);

            apartments = responseData.getApartaments();
            // An empty apartment list is treated as no access to this page rather than as empty
            // data.
            if(apartments.size() == 0){
                showNoRightScreen(true);
                return;
            }
            showNoRightScreen(false);

            if (apartments.isEmpty()) {
                binding.noDataCv.setVisibility(View.VISIBLE);
                binding.fonduriRv.setVisibility(View.GONE);
                return;
            } else {
                binding.noDataCv.setVisibility(View.GONE);
                binding.fonduriRv.setVisibility(View.VISIBLE);
            }

            RecyclerView apartmentRv = apartmentSelectionDialog.getCustomSheetLayout().findViewById(R.id.apartment_rv);

            // Looks up the tapped position in the apartments field as it is at click time, not in
            // the adapter's copy; taps during loading are ignored and the sheet stays open.
            GeneralApartmentsAdapter.ApartmentClickListener listener = (aptment, position) -> {
                if (isLocalLoading()) {
                    return;
                }
                apartmentSelectionDialog.closeCustomBsDialog();
                solduriRepository.setCurrentOwner(apartments.get(position));

                updateViewApartmentSelector();
                requestSolduriApartment(apartments.get(position));
            };

            // The adapter gets its own copy of the list, so later changes to the apartments field
            // do not alter the rows already shown.
            ArrayList tempList = new ArrayList<>(apartments);
            GeneralApartmentsAdapter adapter = new GeneralApartmentsAdapter(tempList, listener, solduriRepository.getCurrentAssociation().isUserGlobal());

            apartmentRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            apartmentRv.setAdapter(adapter);

            // Prefers the first apartment in the association's local list that also appears in the
            // fetched list. For a local list with ids 7 then 3 and fetched ids 3 and 5, id 7 finds
            // nothing, id 3 matches and apartment 3 is selected; with no match the first fetched
            // apartment is used.
            if (solduriRepository.getCurrentAssociation().getApartamentLocalList().size() > 0) {
                ApartmentInfoSolduri ap = null;
                for (int i = 0; i < solduriRepository.getCurrentAssociation().getApartamentLocalList().size(); ++i) {
                    int idAp = solduriRepository.getCurrentAssociation().getApartamentLocalList().get(i).getIdAp();

                    for (ApartmentInfoSolduri a : apartments) {
                        if (a.getId() == idAp) {
                            ap = a;
                            break;
                        }
                    }
                    if (ap != null) {
                        break;
                    }
                }
                if (ap != null) {
                    solduriRepository.setCurrentOwner(ap);
                    updateViewApartmentSelector();
                    requestSolduriApartment(ap);
                } else {
                    solduriRepository.setCurrentOwner(apartments.get(0));
                    updateViewApartmentSelector();
                    requestSolduriApartment(apartments.get(0));
                }
            } else {
                // select the first apartment
                solduriRepository.setCurrentOwner(apartments.get(0));
                updateViewApartmentSelector();
                requestSolduriApartment(apartments.get(0));
            }
        };

    }

    private void requestSolduriApartment(ApartmentInfoSolduri apartment) {
        // Drops the request while another is in flight; callers are not told and the selection is
        // not retried.
        if (isLocalLoading()) {
            return;
        }
        setLocalLoading(true);
        solduriRepository.appSolduriGetData(authRepository.getSessionId(),
                solduriRepository.getCurrentAssociation().getId(),
                apartment.getId());
    }

    private Action1<SolduriGetDataResponse> handleSolduriGetDataResponse() {
        return (responseData) -> {
            // Stored before the view updates so the bank and debt click handlers can read this
            // owner's lists.
            solduriRepository.setCurrentOwnerData(responseData);

            // The totals block appears only when soldGlobal equals 1; any other value hides it.
            if (responseData.getSoldGlobal() == 1) {
                binding.soldGlobalLl.setVisibility(View.VISIBLE);

                binding.casaAmountTv.setText(String.format(getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(responseData.getSoldCasa(), 2)));

                // Bank and debt totals are sums accumulated in an int before formatting with two
                // decimals; for accounts of 100 and 250 the text shows 350 in the value_lei
                // format. An empty list gives 0.
                int bancaAmount = 0;
                for(BankAccount account : responseData.getBankAccounts()){
                    bancaAmount += account.getSold();
                }
                binding.bancaAmountTv.setText(String.format(getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(bancaAmount, 2)));

                int datoriiAmount = 0;
                for(SoldDebt debt : responseData.getDatorii()){
                    datoriiAmount += debt.getSuma();
                }
                binding.datoriiAmountTv.setText(String.format(getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(datoriiAmount, 2)));
            } else {
                binding.soldGlobalLl.setVisibility(View.GONE);
            }

            FonduriAdapter.FondItemClickListener fondItemClickListener = (fond) -> {
                // Fund taps are ignored until loading finishes and while a child activity is open;
                // the chosen fund is stored in the repository for the operations screen to read.
                if(isLocalLoading() || isChildActivityOpen()) return;

                solduriRepository.setSelectedFondOp(fond);
                setChildActivityOpen();
                Intent intent = new Intent(getActivity(), FondOperationsActivity.class);
                getActivity().startActivity(intent);
            };

            LinearLayoutManager fondLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            // A new adapter is built for every data response, replacing the old one and its list.
            fonduriAdapter = new FonduriAdapter(getActivity(), responseData.getFonduri(), fondItemClickListener);
            binding.fonduriRv.setLayoutManager(fondLayoutManager);
            binding.fonduriRv.setAdapter(fonduriAdapter);

            // Loading is cleared only after the list is bound, so the fund listener cannot fire
            // before the adapter exists.
            setLocalLoading(false);
        };
    }

    private void updateViewApartmentSelector() {
        Apartment apartment = solduriRepository.getCurrentOwner();
        // Expects a current owner to be set, since the label is built from it; every caller sets
        // the owner first.
        String apartmentText = FormattingUtils.convertToFriendlyApartmentLabel(apartment, solduriRepository.getCurrentAssociation().isUserGlobal());

        binding.apartmentTv.setText(apartmentText);

        // The block-entrance label is shown only for a non-null, non-empty prefix and hidden
        // otherwise.
        if (apartment.getPrefix() == null || apartment.getPrefix().length() == 0) {
            binding.blockEntranceTv.setVisibility(View.GONE);
            return;
        }
        binding.blockEntranceTv.setText(apartment.getPrefix());
        binding.blockEntranceTv.setVisibility(View.VISIBLE);
    }

}
