/*
 * Shows a building association's notice board: general announcements, monthly reports,
 * per-apartment reports and a short list of useful reports, all filtered for one selected month
 * and apartment. Four Rx streams from the repositories drive it, and each result is delivered on
 * the main thread. Page-rights updates decide whether the content or a no-access screen is shown,
 * and they trigger a documents request. The documents response rebuilds the month and apartment
 * pickers, reconciles the stored selection and redraws the lists. A tap on a document starts a
 * download, and the finished file is opened in another app through a view intent.
 */
package com.evdazo.ebloc.ro.ui.avizier;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentAvizierBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierAnunt;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierAp;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierDocAp;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierDocAsoc;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierGetDocumentsResponse;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierUtil;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.AvizierRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.DownloadService;
import com.evdazo.ebloc.ro.ui.counter.SimpleTextsAdapter;
import com.evdazo.ebloc.ro.ui.payment.GeneralApartmentsAdapter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AvizierFragment extends BaseFragment {

    /**
     * Single shared instance: newInstance always replaces it, and getInstance creates one only
     * when none exists yet.
     */
    private static AvizierFragment instance;

    /**
     * Page id compared with the repository's current page and passed to the page-rights lookup, so
     * this screen only reacts when that page is selected.
     */
    private final int currentPageId = 8;

    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    /**
     * Server time of the last documents request or pause; elapsed time is measured against it as
     * (now - lastUpdate) / 60 and compared with UPDATE_MINUTES.
     */
    public long lastUpdate = 0;
    /**
     * Association id and session id used by the last real request; requestAvizierInfo skips a
     * reload only while both still match.
     */
    private int lastIdAsoc = 0;
    private String lastSessionId = "";
    /**
     * Set just before a downloaded document is opened in another app, so the next page-rights
     * update after returning reloads only if the data is stale.
     */
    private boolean userViewingDocument = false;
    /**
     * True while a month picked in the picker is being loaded, so a response whose month list
     * differs is accepted instead of triggering a full reload.
     */
    private boolean userClickedMonth = false;
    private AvizierRepository avizierRepository;
    private FragmentAvizierBinding binding;

    private CustomBottomSheetDialog monthSelectionDialog;
    private CustomBottomSheetDialog apartmentSelectionDialog;
    private CustomBottomSheetDialog anunturiSelectionDialog;
    private CustomBottomSheetDialog rapoarteLunareSelectionDialog;
    private CustomBottomSheetDialog rapoarteApartamenteSelectionDialog;

    /**
     * Freshness window in minutes: with a difference of 1000 server-time units, 1000 / 60 = 16 >
     * 15, so the data counts as stale.
     */
    private static final int UPDATE_MINUTES = 15;

    private UtileAdapter utileAdapter;
    private AnunturiAdapter anunturiAdapter;
    private AnunturiAdapter rapoarteLunareAdapter;
    private AnunturiAdapter rapoarteApartamenteAdapter;

    private AttachementExtensionsProvider extensionsProvider;

    private DownloadService downloadService;

    /**
     * Replaces any earlier shared instance with a new fragment.
     */
    public static AvizierFragment newInstance(){
        instance = new AvizierFragment();
        return instance;
    }

    /**
     * Creates the shared instance lazily on first use; later calls return that same object until
     * newInstance replaces it.
     */
    public static AvizierFragment getInstance() {
        if(instance == null){
            instance =new AvizierFragment();
        }
        return instance;
    }

    /**
     * Inflates the view binding and wires the five header buttons; each handler ignores taps while
     * a local load is running.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentAvizierBinding.inflate(layoutInflater, viewGroup, false);
        binding.monthRl.setOnClickListener(v -> {
            if (isLocalLoading()) {
                return;
            }

            // A picker with one month or none would offer no choice, so the sheet opens only when
            // there are at least two months.
            if (avizierRepository.getMonths().size() < 2) {
                return;
            }

            monthSelectionDialog.showCustomBsDialog();
        });

        binding.apartmentRl.setOnClickListener(v -> {
            if (isLocalLoading()) {
                return;
            }

            if (avizierRepository.getApartments().size() < 2) {
                return;
            }

            apartmentSelectionDialog.showCustomBsDialog();
        });

        binding.anunturiGeneraleBt.setOnClickListener( v -> {
            if(isChildActivityOpen() || isLocalLoading()){
                return;
            }

            anunturiSelectionDialog.showCustomBsDialog();
        });

        binding.rapoarteLunareBt.setOnClickListener( v -> {
            if(isChildActivityOpen() || isLocalLoading()){
                return;
            }

            // The list is read from the repository, where updateView stores it, so this check sees
            // the already filtered reports for the current apartment.
            List<AppAvizierDocAsoc> rapoarteLunare = avizierRepository.getRapoarteLunare();
            if(rapoarteLunare.isEmpty()){
                AppUtils.messageBoxInfo(getContext(), R.string.avizier_no_month_raports);
                return;
            }

            rapoarteLunareSelectionDialog.showCustomBsDialog();
        });

        binding.rapoarteApartamenteBt.setOnClickListener( v -> {
            if(isChildActivityOpen() || isLocalLoading()){
                return;
            }

            List<AppAvizierDocAp> rapoarteApartamente = avizierRepository.getRapoarteApartamente();
            if(rapoarteApartamente.isEmpty()){
                AppUtils.messageBoxInfo(getContext(), R.string.avizier_no_apartment_raports);
                return;
            }

            rapoarteApartamenteSelectionDialog.showCustomBsDialog();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding releases the view tree; callbacks that touch binding after this
        // point would have no views to update.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on API level 34 and up is the apartment row height set from a dimension resource.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            View newLayout = view.findViewById(R.id.apartment_rl);
            AppUtils.adjustGenericLayout(getContext(), newLayout, R.dimen.sp_50, Dimension.HEIGHT);
        }
    }

    @Override
    public void initViewElements() {

    }

    /**
     * Sets up repositories, the download helper and the five bottom sheets;
     * prepareBottomSheetDialogs must run before any getCustomSheetLayout call below and before the
     * first documents response fills the sheets.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        avizierRepository = AvizierRepository.getInstance();

        downloadService = new DownloadService(getActivity());

        extensionsProvider = new AttachementExtensionsProvider();

        prepareBottomSheetDialogs();

        // Only the layout manager is attached here; updateView sets a new adapter on each
        // response.
        prepareRaportList();

        // On API level 34 and up, the header, icon and list margin inside each sheet are resized;
        // sheets that share the top_rl, top_iv and items_rv ids get identical settings.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            View view = monthSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_month_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.month_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);

            view = apartmentSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.apartment_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);

            view = anunturiSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.items_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);

            view = rapoarteLunareSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.items_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);

            view = rapoarteApartamenteSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.items_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // hide the useful reports card when it is too small to show its title and first item
        binding.rapoarteUtileCv.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    int height = v.getHeight();
                    // With no rows laid out, the item height counts as 0, so the card is hidden
                    // only if it is shorter than its title. For example, a card 120 high with a
                    // row of 80 and a title of 50 gives 120 < 130, so it is hidden.
                    int itemsHeight = binding.rapoarteUtileRv.getChildCount() > 0 ? binding.rapoarteUtileRv.getChildAt(0).getHeight() : 0;
                    if(height < itemsHeight + binding.avizierRapoarteUtileTv.getHeight()) {
                        binding.rapoarteUtileCv.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Saving the server time on pause means that, on return, the freshness check measures the time
     * since the screen was left.
     */
    @Override
    public void onPause() {
        super.onPause();
        lastUpdate = associationRepository.getCurrentServerTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId(){
        return R.layout.fragment_avizier;
    }

    /**
     * Subscribes to page rights, page changes, documents responses and download responses; each
     * result is observed on the main thread because every handler updates views.
     */
    @Override
    public void bind(){
        subscription.add(
                associationRepository.getAppNotificationPageRights()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onNewPageList())
        );

        subscription.add(
                associationRepository.getCurrentPageObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onNewCurrentPage())
        );
        subscription.add(
                avizierRepository.getAppAvizierGetDocObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onGetDocResponseReceived())
        );
        subscription.add(
                avizierRepository.getAppAvizierDownloadResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleDownloadResponse)
        );
    }

    /**
     * Handles a new page-rights list: chooses the association the user may view here, switches
     * between content and no-access screen, and decides whether documents must be requested.
     */
    private Action1<List<Page>> onNewPageList() {
        return pageList -> {
            // Clears the loading flag first, so the header buttons respond again even when no
            // request follows.
            setLocalLoading(false);

            // Returns null when the current association has no view right for this page, and the
            // null is stored in the avizier repository as it is.
            AssociationInfo associationInfo = AppUtils.getCurrentAssociationWithViewPageRight(pageList,
                    currentPageId,
                    associationRepository.getCurrentAssociation().getId());

            showNoRightScreen(associationInfo == null);

            avizierRepository.setCurrentAssociation(associationInfo);

            // can be null if not set rights for selected asociation
            if (associationInfo != null) {
                if (userViewingDocument) { // returning from a viewed document: refresh only if the data is stale
                    userViewingDocument = false;
                    // Elapsed minutes since lastUpdate: a difference of 900 gives 15, which is not
                    // greater than 15, so no reload happens.
                    long timePassed = (associationRepository.getCurrentServerTime() - lastUpdate) / 60;
                    if(timePassed > UPDATE_MINUTES){
                        requestAvizierInfo(avizierRepository.getCurrentMonth().getMonth());
                    }
                } else{
                    // A rights update outside the document-viewing case cancels any pending month
                    // click, so the next response is reconciled as a fresh load.
                    userClickedMonth = false;
                    if(avizierRepository.getCurrentMonth() != null) {
                        requestAvizierInfo(avizierRepository.getCurrentMonth().getMonth());
                    }
                    else{
                        avizierRepository.setCurrentMonth(null);
                        requestAvizierInfo(null);
                    }
                }

                // is current page visible
                if( isCurrentPageVisible() ){
                    // Pushes the resolved association back to the shared association repository
                    // only while this page is the one shown.
                    associationRepository.setCurrentAssociation(associationInfo, true);
                }
            }
        };
    }

    /**
     * When this page becomes the current one and the shared association differs from the one
     * loaded here, the shared one is set to this screen's association and its documents are
     * reloaded from the default month.
     */
    private Action1<Page> onNewCurrentPage() {
        return page -> {
            // is current page visible
            if(isCurrentPageVisible()){
                if(avizierRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()){
                    associationRepository.setCurrentAssociation(avizierRepository.getCurrentAssociation(), true);
                    avizierRepository.setCurrentMonth(null);
                    requestAvizierInfo(null);
            }
            }
        };
    }

    /**
     * Reconciles each documents response with the stored selection, then fills the pickers, labels
     * and lists; early returns discard the response and issue a new request instead.
     */
    private Action1<AppAvizierGetDocumentsResponse> onGetDocResponseReceived() {
        return docResponse -> {
            List<AppMonth> months = docResponse.getMonths();
            // The picker rows are rebuilt before the checks below, so they reflect this response
            // even if it is then discarded.
            insertMonthRows(docResponse);

            // The repository's months still hold the previous response's list here, because
            // setMonths(months) runs only at the end; null or empty means first load, so no
            // earlier month selection is kept.
            if(avizierRepository.getMonths() == null || avizierRepository.getMonths().isEmpty()){
                avizierRepository.setCurrentMonth(null);
            } else if (!(avizierRepository.getMonths().size() == months.size() && avizierRepository.getMonths().get(0).getMonth().equals(months.get(0).getMonth()))) {
                if(!userClickedMonth) {
                    // Setting months to null makes the next response take the first-load branch,
                    // so it is accepted and its first month becomes current.
                    avizierRepository.setMonths(null);
                    lastUpdate = 0;
                    avizierRepository.setCurrentMonth(null);
                    requestAvizierInfo(null);
                    return;
                }
                // A month the user picked may come back with a different list; it is accepted once
                // and the flag is reset.
                userClickedMonth = false;
            } else if(avizierRepository.getCurrentMonth() != null) {
                // Skipped when no month is selected; then the first received month is chosen
                // below.
                if(!currentMonthIsReceived(avizierRepository.getCurrentMonth(), months)){ // selected month no longer received: reload everything
                    avizierRepository.setMonths(null);
                    lastUpdate = 0;
                    avizierRepository.setCurrentMonth(null);
                    requestAvizierInfo(null);
                    return;
                }
            }

            // When no month is selected, the first received month becomes current and is shown;
            // with no months at all, the label stays unchanged.
            AppMonth currentMonth = avizierRepository.getCurrentMonth();
            if(currentMonth != null) {
                binding.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(currentMonth.getMonth(), false, false));
            }
            else if(months.size() > 0){
                currentMonth = months.get(0);
                avizierRepository.setCurrentMonth(currentMonth);
                binding.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(currentMonth.getMonth(), false, false));
             }

            // The apartment picker is rebuilt from this response before the current owner is
            // reconciled against it.
            List<AppAvizierAp> appartments = docResponse.getApartments();
            insertApartmentsRows(docResponse);

            // With no apartments, an empty AppAvizierAp is stored as owner, so the id check below
            // shows the select-apartment text.
            if(appartments.isEmpty()){
                avizierRepository.setCurrentOwner(new AppAvizierAp());
            }
            else if(avizierRepository.getCurrentOwner() == null || avizierRepository.getCurrentOwner().getId() == 0 ){
                // With no owner chosen yet, global users with a first local apartment id get that
                // apartment if it is in the list; everyone else, or a missing match, gets the
                // first apartment.
                AppAvizierAp appAvizierAp = null;
                if (avizierRepository.getCurrentAssociation().isUserGlobal() &&
                        avizierRepository.getCurrentAssociation().getFirstLocalIdAp() != 0) {

                    for (AppAvizierAp tempAp: appartments) {
                        if(tempAp.getId() == avizierRepository.getCurrentAssociation().getFirstLocalIdAp()){
                            appAvizierAp = tempAp;
                            break;
                        }
                    }
                }

                if(appAvizierAp == null){
                    appAvizierAp = appartments.get(0);
                }

                avizierRepository.setCurrentOwner(appAvizierAp);
            } else if(!currentApIsReceived(avizierRepository.getCurrentOwner(), appartments)){
                // A stored owner that is missing from the new list is replaced by the first
                // received apartment.
                avizierRepository.setCurrentOwner(appartments.get(0));
            }

            // The prefix line is shown only when the owner has a non-empty prefix; an owner with
            // id 0 shows the select-apartment text and hides it.
            AppAvizierAp currentOwner = avizierRepository.getCurrentOwner();
            // Set current owner to textView
            if(currentOwner.getId() != 0){
                binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(currentOwner, avizierRepository.getCurrentAssociation().isUserGlobal()));

                if(currentOwner.getPrefix().length() != 0){
                    binding.blockEntranceTv.setText(currentOwner.getPrefix());
                    binding.blockEntranceTv.setVisibility(View.VISIBLE);
                } else{
                    binding.blockEntranceTv.setVisibility(View.GONE);
                }

            } else{
                binding.apartmentTv.setText(getString(R.string.select_ap));
                binding.blockEntranceTv.setVisibility(View.GONE);
            }

            // Storing the lists only now keeps the previous months available for the comparison at
            // the top of this handler on the next response.
            avizierRepository.setMonths(months);
            avizierRepository.setApartments(appartments);
            updateView(docResponse);

            // Loading ends only on this full path; the early-return branches leave it set while
            // the new request runs.
            setLocalLoading(false);
        };
    }

    /**
     * Linear search by month string equality; an empty list returns false, which forces a full
     * reload in the caller.
     */
    private boolean currentMonthIsReceived(AppMonth currentMonth, List<AppMonth> receivedMonth)
    {
        for (AppMonth tempMonth: receivedMonth) {
            if(tempMonth.getMonth().equals(currentMonth.getMonth())){
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search by apartment id; an empty list returns false.
     */
    private boolean currentApIsReceived(AppAvizierAp currentAp, List<AppAvizierAp> listApartments)
    {
        for (AppAvizierAp appAvizierAp: listApartments) {
            if(appAvizierAp.getId() == currentAp.getId()){
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the five bottom sheets with the same picker height, each with its own layout;
     * createCustomDialog runs before any code reads a sheet's layout.
     */
    private void prepareBottomSheetDialogs(){
        monthSelectionDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_200),
                getActivity(),
                R.layout.bottom_sheet_month
        );
        monthSelectionDialog.createCustomDialog();

        apartmentSelectionDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_200),
                getActivity(),
                R.layout.bottom_sheet_apartment
        );
        apartmentSelectionDialog.createCustomDialog();

        anunturiSelectionDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_200),
                getActivity(),
                R.layout.bottom_sheet_anunturi
        );
        anunturiSelectionDialog.createCustomDialog();

        rapoarteLunareSelectionDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_200),
                getActivity(),
                R.layout.bottom_sheet_rapoarte_lunare
        );
        rapoarteLunareSelectionDialog.createCustomDialog();

        rapoarteApartamenteSelectionDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_200),
                getActivity(),
                R.layout.bottom_sheet_rapoarte_apartamente
        );
        rapoarteApartamenteSelectionDialog.createCustomDialog();
    }

    /**
     * Fills the month picker with friendly labels in response order, so a tapped position maps
     * directly to months.get(position).
     */
    private void insertMonthRows(AppAvizierGetDocumentsResponse docResponse){
        List<AppMonth> months = docResponse.getMonths();

        View view = monthSelectionDialog.getCustomSheetLayout();
        RecyclerView recyclerView = view.findViewById(R.id.month_rv);

        String [] elementsName = new String[months.size()];
        for(AppMonth appMonth: months){
            elementsName[months.indexOf(appMonth)] = FormattingUtils.convertMonthToFriendlyFormat(appMonth.getMonth(), false, false);
        }

        // A month tap bypasses requestAvizierInfo, so it always sends a request and leaves
        // lastUpdate, lastIdAsoc and lastSessionId unchanged. It sets userClickedMonth so that a
        // response with a different month list is kept.
        SimpleTextsAdapter.SimpleTextClickListener listener = (view1, position) -> {
            setLocalLoading(true);
            userClickedMonth = true;
            monthSelectionDialog.closeCustomBsDialog();
            avizierRepository.setCurrentMonth(months.get(position));
            binding.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(avizierRepository.getCurrentMonth().getMonth(), false, false));
            // The request uses the month just stored, so the response handler sees it as the
            // current month.
            avizierRepository.appAvizierGetDocuments(
                    authRepository.getSessionId(),
                    avizierRepository.getCurrentAssociation().getId(),
                    avizierRepository.getCurrentMonth().getMonth());
        };

        SimpleTextsAdapter adapter  = new SimpleTextsAdapter(elementsName, listener, monthSelectionDialogAdjustments());

        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Row adjustment passed to the month adapter: on API level 34 and up it sets each row's
     * height; it returns null because the Function must return Void.
     */
    private Function<View, Void> monthSelectionDialogAdjustments()
    {
        return  view -> {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.item_month_rl), R.dimen.sp_50, Dimension.HEIGHT);
            }

            return null;
        };
    }

    /**
     * Fills the apartment picker; a tap changes only the selection and refilters the documents
     * response captured here, without any network request.
     */
    private void insertApartmentsRows(AppAvizierGetDocumentsResponse docResponse){
        List<AppAvizierAp> appartments = docResponse.getApartments();

        View view = apartmentSelectionDialog.getCustomSheetLayout();
        RecyclerView recyclerView = view.findViewById(R.id.apartment_rv);

        GeneralApartmentsAdapter.ApartmentClickListener listener = (view1, position) -> {
            apartmentSelectionDialog.closeCustomBsDialog();
            avizierRepository.setCurrentOwner(appartments.get(position));
            AppAvizierAp currentOwner = avizierRepository.getCurrentOwner();
            if(currentOwner.getId() != 0){
                binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(currentOwner, avizierRepository.getCurrentAssociation().isUserGlobal()));
                if(currentOwner.getPrefix().length() != 0){
                    binding.blockEntranceTv.setText(currentOwner.getPrefix());
                    binding.blockEntranceTv.setVisibility(View.VISIBLE);
                } else{
                    binding.blockEntranceTv.setVisibility(View.GONE);
                }

            } else{
                binding.apartmentTv.setText(getString(R.string.select_ap));
                binding.blockEntranceTv.setVisibility(View.GONE);
            }

            // Redraws from the same response the picker was built from, so the lists are
            // refiltered for the newly chosen apartment.
            updateView(docResponse);
        };

        // The adapter takes a raw ArrayList copy of the apartments.
        ArrayList apps = new ArrayList<>(appartments);
        GeneralApartmentsAdapter adapter  = new GeneralApartmentsAdapter(apps, listener, avizierRepository.getCurrentAssociation().isUserGlobal());

        LinearLayoutManager layoutManager= new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests documents for the given month, or for the default month when null; lastUpdate is
     * refreshed even when the request is skipped.
     */
    private void requestAvizierInfo(String currentMonth){

        // non-global users with an association always reload; others only when data is stale or context changed
        if(avizierRepository.getCurrentAssociation().isUserGlobal() ||  avizierRepository.getCurrentAssociation().getId() == 0){
            // Elapsed minutes are checked against UPDATE_MINUTES with a strict less-than: at
            // exactly 15 the request is sent.
            long timePassed = (associationRepository.getCurrentServerTime() - lastUpdate) / 60;
            if((timePassed < UPDATE_MINUTES) &&
                    (avizierRepository.getCurrentAssociation().getId() == lastIdAsoc) && (authRepository.getSessionId().compareTo(lastSessionId) == 0)){
                // A skipped request still moves lastUpdate forward, so repeated calls within the
                // window keep postponing the reload.
                lastUpdate = associationRepository.getCurrentServerTime();
                return;
            }
        }

        // Records the server time, association and session of this request, which later calls
        // compare against to decide whether to skip.
        lastUpdate = associationRepository.getCurrentServerTime();
        lastIdAsoc = avizierRepository.getCurrentAssociation().getId();
        lastSessionId = authRepository.getSessionId();

        // The loading flag blocks the header buttons and document taps until the response handler
        // clears it.
        setLocalLoading(true);
        avizierRepository.appAvizierGetDocuments(
                authRepository.getSessionId(),
                avizierRepository.getCurrentAssociation().getId(),
                currentMonth
        );
    }

    /**
     * True hides the content and shows the no-access screen; false does the reverse.
     */
    private void showNoRightScreen(boolean status){
        if(status){
            binding.avizierContentCl.setVisibility(View.GONE);
            binding.noAccessScreenCl.setVisibility(View.VISIBLE);
        } else{
            binding.avizierContentCl.setVisibility(View.VISIBLE);
            binding.noAccessScreenCl.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the repository's current page id with this screen's page id.
     */
    private boolean isCurrentPageVisible(){
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }

    private void prepareRaportList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rapoarteUtileRv.setLayoutManager(layoutManager);
    }

    /**
     * Filters every section of the response for the current owner, stores the results in the
     * repository for the button handlers, refills the three sheets and the useful-reports list,
     * and sets card visibility.
     */
    private void updateView(AppAvizierGetDocumentsResponse docResponse)
    {
        List<AppAvizierAnunt> anunturi = filterAnunturi(docResponse.getAnunturi());
        // All three buttons use the same format string with the count of their own filtered list.
        binding.anunturiGeneraleBt.setText(String.format(getString(R.string.avizier_anunturi_generale), anunturi.size()));
        avizierRepository.setAnunturiGenerale(anunturi);
        anunturiToBottomSheet(anunturi);

        List<AppAvizierDocAsoc> rapoarteLunare = forScara(docResponse.getDocAsoc());
        binding.rapoarteLunareBt.setText(String.format(getString(R.string.avizier_anunturi_generale), rapoarteLunare.size()));
        avizierRepository.setRapoarteLunare(rapoarteLunare);
        rapoarteLunareToBottomSheet(rapoarteLunare);

        // When the owner has an empty long label, a fixed word is used in the apartment-reports
        // title instead.
        String apartmentOwner = avizierRepository.getCurrentOwner().getLabelLong();
        if(apartmentOwner.length() == 0){
            apartmentOwner = "loca\u0163ie";
        }
        binding.rapoarteApartamentTv.setText(String.format(AppUtils.getString(R.string.avizier_rapoarte_apartamente_label), apartmentOwner));
        List<AppAvizierDocAp> rapoarteApartamente = filterForThisApartment(docResponse.getDocAp());
        binding.rapoarteApartamenteBt.setText(String.format(getString(R.string.avizier_anunturi_generale), rapoarteApartamente.size()));
        avizierRepository.setRapoarteApartamente(rapoarteApartamente);
        rapoarteApartamenteToBottomSheet(rapoarteApartamente);

        List<AppAvizierUtil> appAvizierUtils = docResponse.getUtile();
        // The useful reports are taken from the already filtered monthly and apartment lists, so
        // they follow the same stairwell and apartment rules.
        List<RaportUtil> raportUtils = filterUtils(appAvizierUtils,rapoarteLunare, rapoarteApartamente);
        // A new adapter is built on every redraw; the download callbacks refresh whichever adapter
        // is current.
        utileAdapter = new UtileAdapter(raportUtils, getOnAnuntClickListener());
        binding.rapoarteUtileRv.setAdapter(utileAdapter);

        if(anunturi.isEmpty()){
            binding.anunturiGeneraleCv.setVisibility(View.GONE);
        } else{
            binding.anunturiGeneraleCv.setVisibility(View.VISIBLE);
        }

        // The card is made visible here whenever there are useful reports, but the layout listener
        // added in onResume can still hide it if it is too short.
        if(raportUtils.isEmpty()){
            binding.rapoarteUtileCv.setVisibility(View.GONE);
        } else{
            binding.rapoarteUtileCv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps documents with apartment id 0, which apply to everyone, and those for the current
     * owner. For example, owner 42 with documents for 0, 42 and 17 keeps the first two.
     */
    private List<AppAvizierDocAp> filterForThisApartment(List<AppAvizierDocAp> appAvizierDocAps){
        List<AppAvizierDocAp> apartamente = new ArrayList<>();
        for (AppAvizierDocAp app: appAvizierDocAps) {
            if (app.getIdAp() != 0 && app.getIdAp() != avizierRepository.getCurrentOwner().getId()) {
                continue;
            }

            apartamente.add(app);
        }

        return apartamente;
    }

    /**
     * Same rule on the stairwell: stairwell id 0 matches every owner, and any other value must
     * equal the owner's stairwell id.
     */
    private List<AppAvizierDocAsoc> forScara(List<AppAvizierDocAsoc> appAvizierDocAsocs){
        List<AppAvizierDocAsoc> asocs = new ArrayList<>();
        for (AppAvizierDocAsoc docAsoc: appAvizierDocAsocs) {
            if (docAsoc.getIdScara() != 0 && docAsoc.getIdScara() != avizierRepository.getCurrentOwner().getIdScara()) {
                continue;
            }

            asocs.add(docAsoc);
        }

        return asocs;
    }

    /**
     * An announcement is kept only if both its stairwell and its apartment pass: each id must be 0
     * or match the owner. For example, stairwell 0 with apartment 17 is dropped for owner 42.
     */
    private List<AppAvizierAnunt> filterAnunturi(List<AppAvizierAnunt> appAvizierAnunts) {
        List<AppAvizierAnunt> filteredAnunts = new ArrayList<>();
        for (AppAvizierAnunt anunt : appAvizierAnunts) {
            if ((anunt.getIdScara() != 0 && anunt.getIdScara() != avizierRepository.getCurrentOwner().getIdScara()) ||
                    (anunt.getIdAp() != 0 && anunt.getIdAp() != avizierRepository.getCurrentOwner().getId())) {
                continue;
            }

            filteredAnunts.add(anunt);
        }

        return filteredAnunts;
    }

    /**
     * Builds the useful-reports list from the monthly and apartment reports whose report id
     * appears in the useful list; monthly ones come first, and each keeps its order.
     */
    private List<RaportUtil> filterUtils(List<AppAvizierUtil> appAvizierUtil,
                                            List<AppAvizierDocAsoc> appAvizierDocAsocs,
                                            List<AppAvizierDocAp> appAvizierDocAps)
    {
        // Report ids from the useful entries; contains is a linear scan, so the cost grows with
        // the product of the list sizes.
        List<Integer> utils = new ArrayList<>();
        for (AppAvizierUtil appUtil: appAvizierUtil) {
            utils.add(appUtil.getIdRaport());
        }

        List<RaportUtil> raportUtils = new ArrayList<>();
        // The document types are added straight to a List of RaportUtil, so both types must be
        // RaportUtil subtypes.
        for(AppAvizierDocAsoc appAvizierDocAsoc: appAvizierDocAsocs){
            if(utils.contains(appAvizierDocAsoc.getIdRaport())){
                raportUtils.add(appAvizierDocAsoc);
            }
        }

        for(AppAvizierDocAp appAvizierDocAp: appAvizierDocAps){
            if(utils.contains(appAvizierDocAp.getIdRaport())){
                raportUtils.add(appAvizierDocAp);
            }
        }

        return raportUtils;
    }

    /**
     * Puts the filtered announcements into their sheet with a new adapter that shares the document
     * click listener.
     */
    private void anunturiToBottomSheet(List<AppAvizierAnunt> anunturi)
    {
        View view = anunturiSelectionDialog.getCustomSheetLayout();
        RecyclerView recyclerView = view.findViewById(R.id.items_rv);
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList anuntItems = new ArrayList<>(anunturi);

        anunturiAdapter = new AnunturiAdapter(anuntItems, getOnAnuntClickListener());
        recyclerView.setAdapter(anunturiAdapter);

    }

    /**
     * Puts the filtered monthly reports into their sheet with a new adapter and the shared click
     * listener.
     */
    private void rapoarteLunareToBottomSheet(List<AppAvizierDocAsoc> rapoarteLunare)
    {
        View view = rapoarteLunareSelectionDialog.getCustomSheetLayout();
        RecyclerView recyclerView = view.findViewById(R.id.items_rv);
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList anuntItems = new ArrayList<>(rapoarteLunare);

        rapoarteLunareAdapter = new AnunturiAdapter(anuntItems, getOnAnuntClickListener());
        recyclerView.setAdapter(rapoarteLunareAdapter);

    }

    /**
     * Puts the apartment reports into their sheet and also sets its title from the owner's long
     * label.
     */
    private void rapoarteApartamenteToBottomSheet(List<AppAvizierDocAp> rapoarteApartamente)
    {
        View view = rapoarteApartamenteSelectionDialog.getCustomSheetLayout();
        // A null owner, null label or empty label falls back to the same fixed word used in
        // updateView.
        String apartmentOwner = avizierRepository.getCurrentOwner() != null && avizierRepository.getCurrentOwner().getLabelLong() != null &&
                avizierRepository.getCurrentOwner().getLabelLong().length() != 0 ? avizierRepository.getCurrentOwner().getLabelLong() : "loca\u0163ie";

        TextView titleTv = view.findViewById(R.id.top_title_tv);
        titleTv.setText(String.format(AppUtils.getString(R.string.avizier_rapoarte_apartamente_label), apartmentOwner));

        RecyclerView recyclerView = view.findViewById(R.id.items_rv);
        LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList anuntItems = new ArrayList<>(rapoarteApartamente);

        rapoarteApartamenteAdapter = new AnunturiAdapter(anuntItems, getOnAnuntClickListener());
        recyclerView.setAdapter(rapoarteApartamenteAdapter);
    }

    /**
     * Shared tap handler for every document row: it returns false when the tap is ignored and true
     * once a download request has been sent.
     */
    private OnAnuntClickListener getOnAnuntClickListener()
    {
        return anunt -> {
            if(isLocalLoading()){
                return false;
            }

            // A non-null download document in the repository works as a lock, so only one download
            // runs at a time until completed or failed clears it.
            if(avizierRepository.getDownloadDoc() != null){ //check if downloading
                return false;
            }

            setLocalLoading(true);
            // Each tapped item is cast to DownloadDoc, so every adapter item must be one, or a
            // ClassCastException is thrown.
            avizierRepository.setDownloadDoc((DownloadDoc) anunt);
            avizierRepository.appDownloadAvizierDoc(
                    authRepository.getSessionId(),
                    avizierRepository.getCurrentAssociation().getId(),
                    (DownloadDoc) anunt);

            return true;
        };
    }

    /**
     * A download response that arrives while another screen opened from here is in front is
     * dropped, so the document is not saved or opened.
     */
    private void handleDownloadResponse(DocumentDownloadResponse downloadResponse) {
        if(isChildActivityOpen()){
            return;
        }
        downloadService.downloadDocument(downloadResponse, getOnAvizierDocDownload());
    }

    /**
     * Callbacks for one download: completed opens the file, failed only resets state; both release
     * the download lock and the loading flag.
     */
    private DownloadService.OnDocsDownload getOnAvizierDocDownload() {
        return new DownloadService.OnDocsDownload() {
            @Override
            public void progress(int status, DownloadDoc downloadDoc) {

            }

            @Override
            public void completed(File file, DownloadDoc downloadDoc) {
                String fileExt = downloadDoc.getExt();

                // Builds a content URI through the FileProvider authority, and the intent gets
                // read permission for it so the viewing app can open the file.
                Uri uriFile= FileProvider.getUriForFile(Objects.requireNonNull(FacebookSdk.getApplicationContext()),"com.evdazo.ebloc.ro.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriFile, extensionsProvider.fileExtToMimeType(fileExt));

                // The lock and cached bytes are cleared before the viewer starts, so a new
                // document can be tapped after returning.
                avizierRepository.setDownloadDoc(null);
                avizierRepository.setResponseBytes(null);

                // All four adapters exist at this point, because a download can only start from a
                // row of one of them and updateView creates all four.
                utileAdapter.notifyDataSetChanged();
                anunturiAdapter.notifyDataSetChanged();
                rapoarteLunareAdapter.notifyDataSetChanged();
                rapoarteApartamenteAdapter.notifyDataSetChanged();
                setLocalLoading(false);

                // userViewingDocument is set only when a viewer app exists, so returning from it
                // skips a reload unless the data is stale.
                if (downloadService.checkIfPhoneCanOpen(intent)) {
                    userViewingDocument = true;
                    startActivity(intent);
                } else {
                    // Without a viewer, the message names the uppercased extension, or uses a
                    // generic text when the extension is empty.
                    String message = getContext().getString(R.string.no_app_available_to_view_no_extension);
                    if (fileExt.length() != 0) {
                        message = String.format(getContext().getString(R.string.no_app_available_to_view_extension), fileExt.toUpperCase());
                    }

                    AppUtils.messageBoxInfo(getActivity(), message, () -> {

                    });
                }
            }

            // Resets the same state as a completed download but opens nothing.
            @Override
            public void failed(DownloadDoc downloadDoc) {
                avizierRepository.setDownloadDoc(null);
                avizierRepository.setResponseBytes(null);

                utileAdapter.notifyDataSetChanged();
                anunturiAdapter.notifyDataSetChanged();
                rapoarteLunareAdapter.notifyDataSetChanged();
                rapoarteApartamenteAdapter.notifyDataSetChanged();
                setLocalLoading(false);
            }
        };
    }

    /**
     * Changes the selected apartment from outside this fragment; it returns without effect if the
     * repository is not ready, the association id differs, or no loaded apartment has that id.
     */
    public void selectAppartment(int associationId, int apartmentCode)
    {
        if (avizierRepository == null || avizierRepository.getCurrentAssociation() == null || avizierRepository.getCurrentAssociation().getId() != associationId) {
            return;
        }

        AppAvizierAp ap = null;
        // Searches the apartments stored from the last accepted response.
        for (AppAvizierAp tempAp : avizierRepository.getApartments()) {
            if (tempAp.getId() == apartmentCode) {
                ap = tempAp;
                break;
            }
        }

        if (ap == null) {
            return;
        }

        avizierRepository.setCurrentOwner(ap);
        binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(ap, avizierRepository.getCurrentAssociation().isUserGlobal()));

        if (ap.getPrefix().length() != 0) {
            binding.blockEntranceTv.setText(ap.getPrefix());
            binding.blockEntranceTv.setVisibility(View.VISIBLE);
        } else {
            binding.blockEntranceTv.setVisibility(View.GONE);
        }

        // Redraws from the last documents response kept in the repository, so switching apartments
        // needs no network request.
        AppAvizierGetDocumentsResponse lastServerResponseDoc = avizierRepository.getLastServerResponseDoc();
        updateView(lastServerResponseDoc);
    }

}
