/*
 * Shows the invoices of one association for a selected month, split into three recycler lists, and
 * lets the user view, attach, add or delete documents through one bottom-sheet dialog that is
 * reused for every item. Data moves one way: view actions call FacturiRepository request methods,
 * and the results come back through the repository observables subscribed in bind, whose handlers
 * redraw the screen. FacturiRepository also holds the state the handlers share: the current
 * association, the month list, the selected month, the selected item and a saved scroll position.
 * requestFacturi gates every reload on association, session and elapsed server time, so lastUpdate
 * is zeroed first wherever a reload must not be skipped.
 */
package com.evdazo.ebloc.ro.ui.facturi;

import static com.evdazo.ebloc.ro.ui.facturi.FacturaValuesCreator.isFacturaScadenta;
import static com.evdazo.ebloc.ro.utils.Dimension.HEIGHT;
import static com.evdazo.ebloc.ro.utils.Dimension.MARGIN_TOP;
import static com.evdazo.ebloc.ro.utils.Dimension.PADDING_TOP;
import static com.evdazo.ebloc.ro.utils.Dimension.WIDTH;
import static com.evdazo.ebloc.ro.utils.FormattingUtils.convertMonthToFriendlyFormat;
import static com.evdazo.ebloc.ro.utils.FormattingUtils.dateInLongVerboseFormat;
import static com.evdazo.ebloc.ro.utils.FormattingUtils.formatNumberToString;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentFacturiBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiGetDataResponse;
import com.evdazo.ebloc.ro.models.response.facturi.FactChelt;
import com.evdazo.ebloc.ro.models.response.facturi.FactFond;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.FacturiRepository;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.DownloadService;
import com.evdazo.ebloc.ro.ui.counter.SimpleTextsAdapter;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lifecycle order matters here: onCreate registers the result launchers, onActivityCreated builds
 * the repositories and dialogs, onCreateView binds the views, and bind attaches the data handlers
 * that use all of them.
 */
public class FacturiFragment extends BaseFragment {

    /**
     * Shared instance; getInstance creates it on first use, while newInstance always replaces it.
     */
    private static FacturiFragment instance;
    /**
     * Starts AttachDocumentActivity; its result code is handled by onAttachDocumentActivityResult.
     */
    private ActivityResultLauncher<Intent> attachDocumentLauncher;
    /**
     * Starts AddFacturaActivity; its result code is handled by onAddFacturaActivityResult.
     */
    private ActivityResultLauncher<Intent> addFacturaLauncher;
    private FragmentFacturiBinding binding;

    private AttachementExtensionsProvider extensionsProvider;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private FacturiRepository facturiRepository;

    private DownloadService downloadService;
    /**
     * Both sheets are built once in onActivityCreated and their layouts are refilled on each use,
     * so any view state set for one item stays until something changes it.
     */
    private CustomBottomSheetDialog monthSelectionDialog;
    private CustomBottomSheetDialog detailsDialog;

    /**
     * Compared with the repository's current page to tell whether this screen is shown, and passed
     * to AppUtils to find the association that grants view rights for it.
     */
    private final int currentPageId = 9;

    /**
     * Rebuilt from fresh copies of the response lists each time a data response is drawn.
     */
    private FacturiAdapter facturiCheltAdapter;
    private FacturiAdapter facturiFondAdapter;
    private FacturiAdapter facturiVenitAdapter;

    /**
     * Extra offset in dp added to the scroll target that is saved before AddFacturaActivity opens.
     */
    private final int SCROLL_UP_DP = 100;

    /**
     * Age in minutes that the last request must reach before requestFacturi reloads on elapsed
     * time alone.
     */
    private static final int UPDATE_MINUTES = 5;
    /**
     * Server time of the last request, skipped request or pause. Setting it to zero makes the next
     * requestFacturi pass its elapsed-time test for any server time of at least 300.
     */
    public long lastUpdate = 0;
    /**
     * Association id of the last request sent. Together with lastSessionId it forces a reload when
     * the association or the session changes.
     */
    private int lastIdAsoc = 0;
    private String lastSessionId = "";
    /**
     * Set when the user picks a month, so the next response is accepted even if its month list
     * differs from the cached one; the response handler clears it again.
     */
    private boolean userClickedMonth = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_facturi;
    }

    /**
     * Creates the shared instance lazily; later calls return the same object until newInstance
     * replaces it.
     */
    public static FacturiFragment getInstance() {
        if (instance == null) {
            instance = new FacturiFragment();
        }
        return instance;
    }

    /**
     * Nothing is set up here; the views are wired in onCreateView and onViewCreated.
     */
    @Override
    public void initViewElements() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started. Each lambda only forwards the result code.
        attachDocumentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onAttachDocumentActivityResult(result.getResultCode()));

        addFacturaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onAddFacturaActivityResult(result.getResultCode()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repositories are obtained through getInstance, so state kept in them, such as the
        // current month and the scroll position, outlives this fragment's views.
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        facturiRepository = FacturiRepository.getInstance();
        downloadService = new DownloadService(getActivity());
        extensionsProvider = new AttachementExtensionsProvider();

        // Month picker sheet; its recycler is refilled by insertMonthsRows on every data response.
        monthSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), getActivity(), R.layout.bottom_sheet_month);
        monthSelectionDialog.createCustomDialog();
        // Details sheet shared by every tapped item; getOnFacturaClickListener refills its fields
        // and listeners before each show.
        detailsDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_700), getActivity(), R.layout.bottom_sheet_detalii_factura);
        detailsDialog.createCustomDialog();

        // From UPSIDE_DOWN_CAKE on, elements of both sheets get explicit heights, widths and
        // margins taken from dimension resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View view = monthSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_month_rl), R.dimen.sp_44, HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.calendar_iv), R.dimen.sp_15, HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.calendar_iv), R.dimen.sp_15, WIDTH);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.month_rv), R.dimen.sp_10, MARGIN_TOP);

            view = detailsDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_session_disconnect_rl), R.dimen.sp_44, HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.top_session_disconnect_rl), R.dimen.sp_16, MARGIN_TOP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentFacturiBinding.bind(view);
        // The picker opens only when no request is running and at least two months are known; with
        // one month there is nothing to switch to.
        binding.monthRl.setOnClickListener(v -> {
            if (!isLocalLoading()) {
                if (facturiRepository.getMonths().size() >= 2) {
                    monthSelectionDialog.showCustomBsDialog();
                }
            }
        });
        binding.addFacturaBtn.setOnClickListener(v -> {
            if (!isLocalLoading() && !isChildActivityOpen()) {
                // Marking a child activity as open blocks a second launch from repeated taps; the
                // same flag also stops item taps, the attach button and the opening of downloads.
                setChildActivityOpen();
                // The scroll target is applied after the reload that follows an added item.
                // Example: an expense card 1200 px tall, a scroll view 1600 px tall and 100 dp
                // equal to 200 px give 1200 - 800 + 200 = 600.
                int cardCheltHeight = binding.facturiCheltCv.getHeight();
                int windowHeight = binding.scrollNv.getHeight();
                int newScrollY = cardCheltHeight - (windowHeight / 2) + AppUtils.convertDpToPx(SCROLL_UP_DP, getContext());
                facturiRepository.setScrollPosition(newScrollY);
                Intent intent = new Intent(getActivity(), AddFacturaActivity.class);
                addFacturaLauncher.launch(intent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same version-gated sizing as in onActivityCreated, applied to the main layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.month_rl), R.dimen.sp_50, HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_cards_cv), R.dimen.sp_60, HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.loading_fl), R.dimen.sp_100, HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.progressBar), R.dimen.sp_35, HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_screen_cl), R.dimen.sp_20, PADDING_TOP);
        }
    }

    /**
     * Always builds a new fragment and makes it the instance that getInstance returns afterwards.
     */
    public static FacturiFragment newInstance() {
        instance = new FacturiFragment();
        return instance;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording the pause time means that coming back within UPDATE_MINUTES skips the
        // time-based reload, though the other conditions in requestFacturi can still force one.
        lastUpdate = associationRepository.getCurrentServerTime();
    }

    @Override
    public void bind() {
        // Each stream is subscribed on the io scheduler and observed on the main thread, since
        // every handler writes to views. All seven subscriptions go into the base fragment's
        // subscription holder.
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
                facturiRepository.getAppFacturiGetDataResponseObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onAppFacturiGetDataResponse())
        );

        subscription.add(
                facturiRepository.getFacturaDownloadObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onDownloadResponse())
        );

        subscription.add(
                facturiRepository.getDeleteResponseObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onDeleteResponse())
        );

        subscription.add(
                facturiRepository.getDeleteErrorResponseObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onDeleteErrorResponse())
        );

        subscription.add(
                facturiRepository.getDeleteNoInternetResponseObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onDeleteNoInternetResponse())
        );
    }

    /**
     * Runs when page rights arrive. It resolves the association that grants view rights for this
     * page, toggles the no-access screen, stores the association in FacturiRepository and, when
     * there is one, reloads the stored month or, with an empty string, the default month.
     */
    private Action1<List<Page>> onNewPageList() {
        return pages -> {
            setLocalLoading(false);
            AssociationInfo currentAssociation = AppUtils.getCurrentAssociationWithViewPageRight(pages, currentPageId, associationRepository.getCurrentAssociation().getId());
            showNoRightScreen(currentAssociation == null);
            facturiRepository.setCurrentAssociation(currentAssociation);

            if (currentAssociation!= null) {
                // Clears the month-pick flag, so the response to this reload is checked against
                // the cached months in the normal way.
                userClickedMonth = false;
                if(facturiRepository.getCurrentMonth() != null) {
                    requestFacturi(facturiRepository.getCurrentMonth().getMonth());
                }else{
                    requestFacturi("");
                }

                // The global current association follows the one picked here only while this page
                // is the one shown.
                if (isCurrentPageVisible()) {
                    associationRepository.setCurrentAssociation(currentAssociation, true);
                }
            }
        };
    }

    /**
     * When this page becomes current and the global association differs from the one this screen
     * holds, the global one is set back to this screen's association, and the month is cleared so
     * the default month is requested.
     */
    private Action1<Page> onNewCurrentPage() {
        return page -> {
            if (isCurrentPageVisible() && facturiRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()) {
                associationRepository.setCurrentAssociation(facturiRepository.getCurrentAssociation(), true);
                facturiRepository.setCurrentMonth(null);
                requestFacturi("");
            }
        };
    }

    /**
     * Cancel drops the scroll target computed when the add button was pressed. An added item
     * zeroes lastUpdate so the default month is reloaded, and that reload applies the saved
     * target.
     */
    private void onAddFacturaActivityResult(int resultCode) {
        switch (resultCode) {
            case AddFacturaActivity.FACTURI_RESULT_CANCEL:
                facturiRepository.setScrollPosition(0);
                break;
            case AddFacturaActivity.FACTURI_RESULT_ADDED:
                lastUpdate = 0;
                requestFacturi("");
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the AddFacturaActivity result codes. After an attachment the stored month is
     * reloaded, which relies on a current month having been set.
     */
    private void onAttachDocumentActivityResult(int resultCode) {
        switch (resultCode) {
            case AddFacturaActivity.FACTURI_RESULT_CANCEL:
                break;
            case AddFacturaActivity.FACTURI_RESULT_ADDED:
                lastUpdate = 0;
                requestFacturi(facturiRepository.getCurrentMonth().getMonth());
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the content and the no-access panel, so exactly one of the two is visible.
     */
    private void showNoRightScreen(boolean show) {
        if (show) {
            binding.facturiContentRl.setVisibility(View.GONE);
            binding.noAccessScreenCl.setVisibility(View.VISIBLE);
        } else {
            binding.facturiContentRl.setVisibility(View.VISIBLE);
            binding.noAccessScreenCl.setVisibility(View.GONE);
        }
    }

    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }


    /**
     * Sends a data request when any of four conditions holds: the user is not global and the
     * association id is non-zero, UPDATE_MINUTES have passed, the association changed, or the
     * session changed. The elapsed test divides a server-time difference by 60 using integer
     * division: with lastUpdate at 1000, a time of 1300 gives 5 and reloads, while 1299 gives 4
     * and does not. An empty date asks for the default month.
     */
    private void requestFacturi(String date) {
        if ((!facturiRepository.getCurrentAssociation().isUserGlobal() && facturiRepository.getCurrentAssociation().getId() != 0) || ((associationRepository.getCurrentServerTime() - lastUpdate) / 60) >= UPDATE_MINUTES || facturiRepository.getCurrentAssociation().getId() != lastIdAsoc || authRepository.getSessionId().compareTo(lastSessionId) != 0)
        {
            // The time, association and session are recorded before sending, so later checks
            // compare against this request.
            lastUpdate = associationRepository.getCurrentServerTime();
            lastIdAsoc = facturiRepository.getCurrentAssociation().getId();
            lastSessionId = authRepository.getSessionId();

            // Loading stays on until the data handler or onNewPageList clears it, and it blocks
            // taps in the meantime.
            setLocalLoading(true);
            facturiRepository.appFacturiGetDataResponse(authRepository.getSessionId(), facturiRepository.getCurrentAssociation().getId(), date);
        }
        else
        {
            // A skipped call still moves lastUpdate forward, so the interval counts from the
            // latest call and not from the latest request sent.
            lastUpdate = associationRepository.getCurrentServerTime();
        }
    }

    /**
     * First reconciles the received months with the cached ones, and may drop the response and
     * request the default month instead. Otherwise it stores the months, picks the current month,
     * toggles the sections and rebuilds the adapters. Example: cached months [m3, m2, m1] and
     * received [m4, m3, m2, m1] with no user pick differ in size, so the cache and selection are
     * cleared and the default month is requested.
     */
    private Action1<AppFacturiGetDataResponse> onAppFacturiGetDataResponse() {
        return appFacturiGetDataResponse -> {
            List<AppMonth> months = appFacturiGetDataResponse.getMonthList();

            // The picker rows are rebuilt from every response, including ones that are dropped
            // below.
            insertMonthsRows(appFacturiGetDataResponse.getMonthList());

            if (facturiRepository.getMonths() != null && !facturiRepository.getMonths().isEmpty()) {
                // If the size and the first month match, the cache is treated as unchanged, but
                // the selected month must still be in the received list; otherwise everything is
                // reset and reloaded.
                if (facturiRepository.getMonths().size() == months.size()
                        && facturiRepository.getMonths().get(0).getMonth().equals(months.get(0).getMonth())) {
                    // the same no of months and the same current month than fetched months
                    if (facturiRepository.getCurrentMonth() != null && !currentMonthIsReceived(facturiRepository.getCurrentMonth(), months)) {
                        // current month data is not received
                        facturiRepository.setMonths(null);
                        // Zeroing lastUpdate makes the following requestFacturi send a request
                        // instead of skipping it on time.
                        lastUpdate = 0;
                        facturiRepository.setCurrentMonth(null);
                        requestFacturi("");
                        return;
                    }
                } else if (!userClickedMonth) {
                    // the months list are different than received or the first month is different than the fetched month
                    facturiRepository.setMonths(null);
                    lastUpdate = 0;
                    facturiRepository.setCurrentMonth(null);
                    requestFacturi("");
                    return;
                } else {
                    userClickedMonth = false;
                }
            } else {
                // With no cached months the selection is cleared, so the first received month
                // becomes current below.
                facturiRepository.setCurrentMonth(null);
            }

            facturiRepository.setMonths(months);
            AppMonth currentMonth = facturiRepository.getCurrentMonth();
            if (currentMonth != null) {
                binding.monthTv.setText(convertMonthToFriendlyFormat(currentMonth.getMonth(), false, false));
            } else if (months.size() > 0) {
                currentMonth = months.get(0);
                facturiRepository.setCurrentMonth(currentMonth);
                binding.monthTv.setText(convertMonthToFriendlyFormat(currentMonth.getMonth(), false, false));
            }

            // The add button appears only when the response grants the right and the current month
            // equals the first received month.
            if (appFacturiGetDataResponse.hasRightToAdd() && facturiRepository.getCurrentMonth().equals(months.get(0))) {
                binding.addFacturaBtn.setVisibility(View.VISIBLE);
            } else {
                binding.addFacturaBtn.setVisibility(View.GONE);
            }

            binding.loadingFl.setVisibility(View.GONE);

            // Each of the three sections is shown only if its list has entries.
            if (!appFacturiGetDataResponse.getFactCheltList().isEmpty()) {
                binding.facturiCheltRl.setVisibility(View.VISIBLE);
            } else {
                binding.facturiCheltRl.setVisibility(View.GONE);
            }

            if (!appFacturiGetDataResponse.getFactFondList().isEmpty()) {
                binding.facturiFondRl.setVisibility(View.VISIBLE);
            } else {
                binding.facturiFondRl.setVisibility(View.GONE);
            }

            if (!appFacturiGetDataResponse.getFactVenitList().isEmpty()) {
                binding.facturiVenitCv.setVisibility(View.VISIBLE);
            } else {
                binding.facturiVenitCv.setVisibility(View.GONE);
            }

            // When all three lists are empty, the empty card replaces the scroll view and the
            // adapters are left as they were.
            if (appFacturiGetDataResponse.getFactCheltList().isEmpty()
                    && appFacturiGetDataResponse.getFactFondList().isEmpty()
                    && appFacturiGetDataResponse.getFactVenitList().isEmpty()) {
                binding.scrollNv.setVisibility(View.GONE);
                binding.noCardsCv.setVisibility(View.VISIBLE);
            } else {
                binding.scrollNv.setVisibility(View.VISIBLE);
                binding.noCardsCv.setVisibility(View.GONE);

                // Each adapter gets a copy of its list, and all three use the same click-listener
                // factory that fills the details sheet.
                facturiCheltAdapter = new FacturiAdapter(getContext(), new ArrayList<>(appFacturiGetDataResponse.getFactCheltList()), getOnFacturaClickListener());
                binding.facturiCheltRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                binding.facturiCheltRv.setAdapter(facturiCheltAdapter);

                facturiFondAdapter = new FacturiAdapter(getContext(), new ArrayList<>(appFacturiGetDataResponse.getFactFondList()), getOnFacturaClickListener());
                binding.facturiFondRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                binding.facturiFondRv.setAdapter(facturiFondAdapter);

                facturiVenitAdapter = new FacturiAdapter(getContext(), new ArrayList<>(appFacturiGetDataResponse.getFactVenitList()), getOnFacturaClickListener());
                binding.facturiVenitRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                binding.facturiVenitRv.setAdapter(facturiVenitAdapter);

                // A positive saved position is applied once and then reset to zero, so later
                // reloads start at the top.
                int savedScrollValue = facturiRepository.getScrollPosition();
                if (savedScrollValue > 0) {
                    binding.scrollNv.scrollTo(binding.scrollNv.getScrollX(), savedScrollValue);
                    facturiRepository.setScrollPosition(0);
                } else {
                    binding.scrollNv.scrollTo(binding.scrollNv.getScrollX(), 0);
                }
            }
            setLocalLoading(false);
        };
    }

    /**
     * Matches on the month value with equals rather than on object identity; an empty list returns
     * false.
     */
    private boolean currentMonthIsReceived(AppMonth current, List<AppMonth> months) {
        for (AppMonth month : months) {
            if (month.getMonth().equals(current.getMonth())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the shared details sheet for the tapped item and shows it. Because one layout serves
     * every item, each branch sets the visibility of each element it relies on, and the later
     * checks on zero sum and on an empty or imported number override the branches, so reordering
     * them changes what is shown. Button listeners are replaced on every tap, so they act on the
     * item last tapped.
     */
    private OnFacturaClickListener getOnFacturaClickListener() {
        return (factura, position) -> {
            // Taps are ignored while a request is running or a child activity is open.
            if (isLocalLoading() || isChildActivityOpen()) {
                return;
            }

            FacturaValuesCreator.DistributieValues values = new FacturaValuesCreator().getDistribuireValue(factura);
            View view = detailsDialog.getCustomSheetLayout();

            // The header falls back to the title when the item has no number.
            if (factura.getNumar().isEmpty()) {
                ((TextView) view.findViewById(R.id.header_tv)).setText(factura.getTitlu());
            } else {
                ((TextView) view.findViewById(R.id.header_tv)).setText(String.format(getString(R.string.factura_header_bottomsheet), factura.getNumar()));
            }

            ((TextView) view.findViewById(R.id.title_tv)).setText(factura.getTitlu());
            ((TextView) view.findViewById(R.id.ammount_tv)).setText(String.format(getResources().getString(R.string.value_lei), formatNumberToString(factura.getSuma(), 2)));
            ((TextView) view.findViewById(R.id.description_tv)).setText(factura.getDescriere());
            ((TextView) view.findViewById(R.id.date_tv)).setText(String.format(getResources().getString(R.string.sold_data), dateInLongVerboseFormat(factura.getData())));
            ((TextView) view.findViewById(R.id.distribuita1_tv)).setText(values.distributie);

            // The second distribution line is shown only when FacturaValuesCreator reports one.
            if (values.hasSecondLine()) {
                view.findViewById(R.id.distribuita2_tv).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.distribuita2_tv)).setText(values.anterior);
            } else {
                view.findViewById(R.id.distribuita2_tv).setVisibility(View.GONE);
            }

            // FactChelt items split three ways on getTip: 1 shows the full layout with the
            // document buttons, 2 hides almost everything, and any other value shows the amount
            // and payment lines only.
            if (factura instanceof FactChelt) {
                FactChelt itemFactCh = (FactChelt) factura;
                if (itemFactCh.getTip() == 1) {
                    view.findViewById(R.id.numar_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.date_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.separator_line_distributie).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.scadenta_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.separator_line_plata).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ammount_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.distribuita1_tv).setVisibility(View.VISIBLE);

                    ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(getFacturaDrawable(itemFactCh.getTipDoc()));
                    ((TextView) view.findViewById(R.id.numar_tv)).setText(String.format(getResources().getString(R.string.factura_numar_fac), factura.getNumar()));
                    ((TextView) view.findViewById(R.id.platita_tv)).setText(FacturaValuesCreator.getPlataValue(factura));
                    ((TextView) view.findViewById(R.id.scadenta_tv)).setText(String.format(getResources().getString(R.string.solduri_scadenta_sold_debt), dateInLongVerboseFormat(factura.getDataScadenta())));
                    // if factura has a downloadable doc add check for the following
                    DownloadDoc docs = (DownloadDoc) factura;
                    // A non-empty guid makes the view button available; without one the logo falls
                    // back to the generic icon, replacing the type icon set just above.
                    if (docs.getGuid() != null && !docs.getGuid().isEmpty()) {
                        view.findViewById(R.id.vizualizare_bt).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.vizualizare_bt).setVisibility(View.GONE);
                        ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_facturi));
                    }

                    // The payment line turns red when isFacturaScadenta holds for the item, and
                    // grey otherwise.
                    if (isFacturaScadenta(factura)) {
                        ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.red_1, null));
                    } else {
                        ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                    }

                    // A negative amount hides the payment line and its separator.
                    if (factura.getSuma() < 0) {
                        view.findViewById(R.id.platita_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.separator_line_plata).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
                    }

                    // Attaching is offered only when the item has no guid and has a number.
                    if (itemFactCh.hasGuid() || factura.getNumar().isEmpty()) {
                        view.findViewById(R.id.atasare_document_bt).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.atasare_document_bt).setVisibility(View.VISIBLE);
                    }
                } else if (itemFactCh.getTip() == 2) {
                    // For tip 2, the dates, payment lines, separators and both document buttons
                    // are hidden and the generic icon is used.
                    view.findViewById(R.id.numar_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.date_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.separator_line_distributie).setVisibility(View.GONE);
                    view.findViewById(R.id.platita_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.scadenta_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.separator_line_plata).setVisibility(View.GONE);
                    view.findViewById(R.id.vizualizare_bt).setVisibility(View.GONE);
                    view.findViewById(R.id.atasare_document_bt).setVisibility(View.GONE);

                    ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_facturi));
                } else {
                    // For any other tip, the amount, payment and distribution lines stay, while
                    // the number, dates and both document buttons are hidden.
                    view.findViewById(R.id.ammount_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.numar_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.date_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.separator_line_distributie).setVisibility(View.GONE);
                    view.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.scadenta_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.separator_line_plata).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.vizualizare_bt).setVisibility(View.GONE);
                    view.findViewById(R.id.atasare_document_bt).setVisibility(View.GONE);
                    view.findViewById(R.id.distribuita1_tv).setVisibility(View.VISIBLE);

                    ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_facturi));
                    ((TextView) view.findViewById(R.id.platita_tv)).setText(FacturaValuesCreator.getPlataValue(factura));

                    // In this branch the red colour follows from the paid value being below the
                    // amount, not from isFacturaScadenta.
                    if (factura.getValPlatita() < factura.getSuma()) {
                        ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.red_1, null));
                    } else {
                        ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                    }

                    if (factura.getSuma() < 0) {
                        view.findViewById(R.id.platita_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.separator_line_plata).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
                    }
                }

                // Runs for every FactChelt tip after its branch: a zero amount hides the amount,
                // the dates, both distribution lines, the payment line and the separators.
                if (factura.getSuma() == 0) {
                        view.findViewById(R.id.ammount_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.date_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.scadenta_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.separator_line_distributie).setVisibility(View.GONE);
                        view.findViewById(R.id.distribuita1_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.distribuita2_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.separator_line_plata).setVisibility(View.GONE);
                        view.findViewById(R.id.platita_tv).setVisibility(View.GONE);
                }

                // A delete button appears only when its server flag is exactly 1, and its label is
                // rewritten in case an earlier delete left it blank.
                if (itemFactCh.getCanDelFact() == 1) {
                    view.findViewById(R.id.stergere_factura_bt).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(R.id.stergere_factura_bt)).setText(getString(R.string.factura_stergere_btn));
                } else {
                    view.findViewById(R.id.stergere_factura_bt).setVisibility(View.GONE);
                }

                if (itemFactCh.getCanDelAttach() == 1) {
                    view.findViewById(R.id.stergere_document_bt).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(R.id.stergere_document_bt)).setText(getString(R.string.factura_stergere_document_btn));
                } else {
                    view.findViewById(R.id.stergere_document_bt).setVisibility(View.GONE);
                }

            } else if (factura instanceof FactFond) {
                // FactFond shows each date only when it is valid, and shows the separator when
                // either date is valid; deleting the item is never offered.
                view.findViewById(R.id.numar_tv).setVisibility(View.VISIBLE);
                view.findViewById(R.id.date_tv).setVisibility(factura.isDataValid() ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.separator_line_distributie).setVisibility(factura.isDataValid() || factura.isDataScadentaValid() ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
                view.findViewById(R.id.scadenta_tv).setVisibility(factura.isDataScadentaValid() ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.distribuita1_tv).setVisibility(View.VISIBLE);
                view.findViewById(R.id.separator_line_plata).setVisibility(View.VISIBLE);

                // conditionare afisare
                ((TextView) view.findViewById(R.id.numar_tv)).setText(new StringBuilder().append("Numărul: ").append(factura.getNumar()).toString());
                ((TextView) view.findViewById(R.id.platita_tv)).setText(FacturaValuesCreator.getPlataValue(factura));
                ((TextView) view.findViewById(R.id.scadenta_tv)).setText(new StringBuilder().append("Scadentă: ").append(dateInLongVerboseFormat(factura.getDataScadenta())).toString());
                ((TextView) view.findViewById(R.id.distribuita1_tv)).setText(values.distributie);

                // for this card type there will be no delete option
                view.findViewById(R.id.stergere_factura_bt).setVisibility(View.GONE);

                // if factura has a downloadable doc add check for the following
                DownloadDoc docs = (DownloadDoc) factura;
                // Unlike FactChelt, the document-type icon is set only when a guid exists;
                // otherwise the generic icon is used.
                if (docs.getGuid() != null && !docs.getGuid().isEmpty()) {
                    view.findViewById(R.id.vizualizare_bt).setVisibility(View.VISIBLE);
                    ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(getFacturaDrawable(((FactFond) factura).getTipDoc()));
                } else {
                    view.findViewById(R.id.vizualizare_bt).setVisibility(View.GONE);
                    ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_facturi));
                }

                if (isFacturaScadenta(factura)) {
                    ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.red_1, null));
                } else {
                    ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                }
                FactFond itemFactFo = (FactFond) factura;

                // Same attach rule as FactChelt: no guid and a non-empty number.
                if (itemFactFo.hasGuid() || factura.getNumar().isEmpty()) {
                    view.findViewById(R.id.atasare_document_bt).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.atasare_document_bt).setVisibility(View.VISIBLE);
                }

                if (itemFactFo.getCanDelAttach() == 1) {
                    view.findViewById(R.id.stergere_document_bt).setVisibility(View.VISIBLE);
                    ((Button) view.findViewById(R.id.stergere_document_bt)).setText(getString(R.string.factura_stergere_document_btn));
                } else {
                    view.findViewById(R.id.stergere_document_bt).setVisibility(View.GONE);
                }
            } else {
                // For any other item type, all four action buttons are hidden; a positive amount
                // shows the full layout, and zero or negative shows only the number and date.
                view.findViewById(R.id.vizualizare_bt).setVisibility(View.GONE);
                view.findViewById(R.id.atasare_document_bt).setVisibility(View.GONE);
                view.findViewById(R.id.stergere_factura_bt).setVisibility(View.GONE);
                view.findViewById(R.id.stergere_document_bt).setVisibility(View.GONE);

                if (factura.getSuma() > 0) {
                    view.findViewById(R.id.numar_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.date_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.separator_line_distributie).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.scadenta_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.distribuita1_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.separator_line_plata).setVisibility(View.VISIBLE);

                    ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_facturi));
                    ((TextView) view.findViewById(R.id.numar_tv)).setText(new StringBuilder().append("Numărul: ").append(factura.getNumar()).toString());
                    ((TextView) view.findViewById(R.id.platita_tv)).setText(FacturaValuesCreator.getPlataValue(factura));
                    ((TextView) view.findViewById(R.id.scadenta_tv)).setText(new StringBuilder().append("Scadentă: ").append(dateInLongVerboseFormat(factura.getDataScadenta())).toString());

                    ((TextView) view.findViewById(R.id.distribuita1_tv)).setText(values.distributie);

                    if (isFacturaScadenta(factura)) {
                        ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.red_1, null));
                    } else {
                        ((TextView) view.findViewById(R.id.platita_tv)).setTextColor(getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                    }
                } else {
                    view.findViewById(R.id.numar_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.date_tv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.separator_line_distributie).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.platita_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.scadenta_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.distribuita1_tv).setVisibility(View.GONE);
                    view.findViewById(R.id.separator_line_plata).setVisibility(View.GONE);

                    ((TextView) view.findViewById(R.id.numar_tv)).setText(new StringBuilder().append("Numărul: ").append(factura.getNumar()).toString());
                    ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_facturi));
                }
            }

            // Runs after every branch, so an empty number always hides the number line whatever
            // the branch set.
            if (factura.getNumar() == null || factura.getNumar().isEmpty()) {
                view.findViewById(R.id.numar_tv).setVisibility(View.GONE);
            }
            // This check runs after all branches. For an imported invoice it hides the number line
            // and separators; otherwise it only shows the outer separator.
            if (factura.getNumar().equals(getResources().getString(R.string.factura_import))) {
                view.findViewById(R.id.numar_tv).setVisibility(View.GONE);
                view.findViewById(R.id.separator_line_plata).setVisibility(View.GONE);
                view.findViewById(R.id.separator_line_distributie).setVisibility(View.GONE);
                view.findViewById(R.id.separator_line).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.separator_line).setVisibility(View.VISIBLE);
            }

            // Viewing starts a download: the sheet shows its spinner, the item is stored as the
            // download document, and the result comes through the download observable to
            // onDownloadResponse, whose callbacks open the file and restore the button.
            view.findViewById(R.id.vizualizare_bt).setOnClickListener(v -> {
                if (isLocalLoading()) {
                    return;
                }

                setLocalLoading(true);
                view.findViewById(R.id.loading_fl).setVisibility(View.VISIBLE);
                ((Button) view.findViewById(R.id.vizualizare_bt)).setText("");
                facturiRepository.setDownloadDoc((DownloadDoc) factura);
                facturiRepository.facturaDownload(authRepository.getSessionId(), (DownloadDoc) factura);
            });

            // Attach stores the item and the current scroll position in FacturiRepository for use
            // after returning, then closes the sheet; the result reaches
            // onAttachDocumentActivityResult.
            view.findViewById(R.id.atasare_document_bt).setOnClickListener(v -> {
                if (!isLocalLoading() && !isChildActivityOpen()) {
                    setChildActivityOpen();
                    facturiRepository.setSelectedFact(factura);

                    int scrollPosition = binding.scrollNv.getScrollY();
                    facturiRepository.setScrollPosition(scrollPosition);
                    Intent intent = new Intent(getActivity(), AttachDocumentActivity.class);
                    attachDocumentLauncher.launch(intent);

                    detailsDialog.closeCustomBsDialog();
                }
            });

            // Loading is set before the confirmation box so other taps are ignored while it is
            // open; cancel clears it and closes the sheet.
            view.findViewById(R.id.stergere_factura_bt).setOnClickListener(v -> {
                if (isLocalLoading()) {
                    return;
                }
                setLocalLoading(true);
                AppUtils.messageBoxQuestion(
                        getContext(),
                        R.string.factura_delete_invoice_alert,
                        R.string.button_no,
                        R.string.button_yes,
                        false,
                        () -> {
                            // cancel
                            setLocalLoading(false);
                            detailsDialog.closeCustomBsDialog();
                        },
                        () -> {
                            // ok - delete factura
                            view.findViewById(R.id.stergere_factura_fl).setVisibility(View.VISIBLE);
                            ((Button) view.findViewById(R.id.stergere_factura_bt)).setText("");
                            // Stores the scroll minus the item's adapter position, which the data
                            // handler applies after the reload only if it is positive. Example: a
                            // scroll of 450 at position 3 stores 447.
                            facturiRepository.setScrollPosition(binding.scrollNv.getScrollY() - position);
                            // Both delete buttons send this same request with the item's guid;
                            // replies arrive at onDeleteResponse, onDeleteErrorResponse or
                            // onDeleteNoInternetResponse.
                            facturiRepository.appFacturiDelItem(authRepository.getSessionId(), facturiRepository.getCurrentAssociation().getId(), ((DownloadDoc) factura).getGuid());
                        }
                );
            });

            view.findViewById(R.id.stergere_document_bt).setOnClickListener(v -> {
                if (isLocalLoading()) {
                    return;
                }
                setLocalLoading(true);
                AppUtils.messageBoxQuestion(
                        getContext(),
                        R.string.factura_delete_doc_alert,
                        R.string.button_no,
                        R.string.button_yes,
                        false,
                        () -> {
                            // cancel
                            setLocalLoading(false);
                            detailsDialog.closeCustomBsDialog();
                        },
                        () -> {
                            // ok - delete doc
                            view.findViewById(R.id.stergere_document_fl).setVisibility(View.VISIBLE);
                            ((Button) view.findViewById(R.id.stergere_document_bt)).setText("");
                            // Unlike the item delete, the document delete stores the current
                            // scroll unchanged.
                            facturiRepository.setScrollPosition(binding.scrollNv.getScrollY());
                            facturiRepository.appFacturiDelItem(authRepository.getSessionId(), facturiRepository.getCurrentAssociation().getId(), ((DownloadDoc) factura).getGuid());
                        }
                );
            });

            // Shown only after every field and listener has been set for this item.
            detailsDialog.showCustomBsDialog();

        };
    }

    /**
     * Maps a document type to an icon: 0, 1 and 2 give doc_atasat, doc_scanat and doc_generat, and
     * any other value gives the generic ic_facturi.
     */
    private Drawable getFacturaDrawable(int type) {
        int drawableId;
        switch (type) {
            case 0:
                drawableId = R.drawable.doc_atasat;
                break;
            case 1:
                drawableId = R.drawable.doc_scanat;
                break;
            case 2:
                drawableId = R.drawable.doc_generat;
                break;
            default:
                drawableId = R.drawable.ic_facturi;
                break;
        }
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    /**
     * A download that arrives while a child activity is open is not passed on, so no viewer is
     * started over that activity.
     */
    private Action1<DocumentDownloadResponse> onDownloadResponse() {
        return documentDownloadResponse -> {
            if (!isChildActivityOpen()) {
                downloadService.downloadDocument(documentDownloadResponse, getOnFacturaSaved());
            }
        };
    }

    /**
     * Callbacks for DownloadService: completed opens the file in another app, progress is ignored,
     * and failed only restores the sheet.
     */
    private DownloadService.OnDocsDownload getOnFacturaSaved() {
        return new DownloadService.OnDocsDownload() {
            @Override
            public void completed(File file, DownloadDoc downloadDoc) {
                // Loading and the spinner are cleared first, so the sheet is usable again even if
                // no viewer is found.
                setLocalLoading(false);
                View view = detailsDialog.getCustomSheetLayout();
                view.findViewById(R.id.loading_fl).setVisibility(View.GONE);
                ((Button) view.findViewById(R.id.vizualizare_bt)).setText(getString(R.string.facturi_vizualizare_btn));
                String fileExtension = downloadDoc.getExt();
                String mimeType = extensionsProvider.fileExtToMimeType(fileExtension);

                // FileProvider turns the file into a content URI, and the read-permission flag
                // lets the viewer open it; getUriForFile throws if no provider is declared with
                // this authority, and requireNonNull throws if the SDK has no application context.
                Uri data = FileProvider.getUriForFile(Objects.requireNonNull(FacebookSdk.getApplicationContext()), "com.evdazo.ebloc.ro.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(data, mimeType);
                // If no installed app handles the intent, a message is shown instead. An empty
                // extension gives the generic text; otherwise the extension is shown in upper
                // case, so "pdf" appears as "PDF".
                if (downloadService.checkIfPhoneCanOpen(intent)) {
                    startActivity(intent);
                } else {
                    String errorMsg = getContext().getResources().getString(R.string.no_app_available_to_view_no_extension);
                    if (!fileExtension.equals("")) {
                        errorMsg = String.format(getContext().getString(R.string.no_app_available_to_view_extension), fileExtension.toUpperCase());
                    }
                    AppUtils.messageBoxInfo(getActivity(), errorMsg, () -> {/*do nothing*/});
                }
            }

            @Override
            public void progress(int progress, DownloadDoc downloadDoc) {
                // no progress
            }

            @Override
            public void failed(DownloadDoc downloadDoc) {
                // A failed download clears loading and restores the view button.
                setLocalLoading(false);
                View view = detailsDialog.getCustomSheetLayout();
                view.findViewById(R.id.loading_fl).setVisibility(View.GONE);
                ((Button) view.findViewById(R.id.vizualizare_bt)).setText(getString(R.string.facturi_vizualizare_btn));
            }
        };
    }


    /**
     * Implemented by getOnFacturaClickListener and passed to each FacturiAdapter; the position
     * feeds the scroll value stored before an item delete.
     */
    interface OnFacturaClickListener {
        void onClick(Factura factura, int position);
    }

    /**
     * Builds the picker labels in list order. indexOf finds the first element equal by equals, so
     * a month equal to an earlier one is written to the earlier slot and leaves its own slot null.
     */
    private void insertMonthsRows(List<AppMonth> list) {
        String[] itemsArray = new String[list.size()];
        for (AppMonth i : list) {
            itemsArray[list.indexOf(i)] = convertMonthToFriendlyFormat(i.getMonth(), false, false);
        }
        // Picking a month resets the scroll, marks the pick so the response is accepted with a
        // different list, zeroes lastUpdate to force the request, and updates the label before the
        // data arrives.
        SimpleTextsAdapter.SimpleTextClickListener listener = (v, pos) -> {
            setLocalLoading(true);
            facturiRepository.setScrollPosition(0);
            userClickedMonth = true;
            monthSelectionDialog.closeCustomBsDialog();
            lastUpdate = 0;
            facturiRepository.setCurrentMonth(list.get(pos));
            binding.monthTv.setText(convertMonthToFriendlyFormat(facturiRepository.getCurrentMonth().getMonth(), false, false));
            requestFacturi(facturiRepository.getCurrentMonth().getMonth());
        };

        RecyclerView rv = monthSelectionDialog.getCustomSheetLayout().findViewById(R.id.month_rv);
        SimpleTextsAdapter sta = new SimpleTextsAdapter(itemsArray, listener, bottomSheetAdjustments());

        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(sta);
    }

    /**
     * Passed to SimpleTextsAdapter; from UPSIDE_DOWN_CAKE on it sets the row height, and it
     * returns null because Function needs a return value.
     */
    private Function<View, Void> bottomSheetAdjustments() {
        return v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils.adjustGenericLayout(getContext(), v.findViewById(R.id.item_month_rl), R.dimen.sp_50, HEIGHT);
            }
            return null;
        };
    }

    /**
     * On success it clears loading and both spinners, closes the sheet and zeroes lastUpdate, so
     * the current month is reloaded and the list refreshed.
     */
    private Action1<BasicResponse> onDeleteResponse() {
        return basicResponse -> {
            setLocalLoading(false);
            Log.d("EB-FACTURI", "delete response OK");
            hideDeleteSpinners();
            detailsDialog.closeCustomBsDialog();
            lastUpdate = 0;
            requestFacturi(facturiRepository.getCurrentMonth().getMonth());
        };
    }

    /** Hides both delete spinners and puts both delete labels back. */
    private void hideDeleteSpinners() {
        detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_factura_fl).setVisibility(View.GONE);
        ((Button) detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_factura_bt)).setText(getResources().getString(R.string.factura_stergere_btn));
        detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_document_fl).setVisibility(View.GONE);
        ((Button) detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_document_bt)).setText(getResources().getString(R.string.factura_stergere_document_btn));
    }

    /**
     * Receives the error type as a string and, before handling it, clears loading, the saved
     * scroll target and both delete spinners.
     */
    private Action1<String> onDeleteErrorResponse() {
        return errorType -> {
            setLocalLoading(false);
            facturiRepository.setScrollPosition(0);
            hideDeleteSpinners();
            // Error strings not listed here are ignored apart from clearing loading, scroll and
            // the delete spinners.
            switch (errorType) {
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "user":
                    AppUtils.messageBoxInfo(getContext(), R.string.factura_delete_user_warning);
                    break;
                case "imported":
                    AppUtils.messageBoxInfo(getContext(), R.string.factura_delete_imported_warning);
                    break;
                case "nok":
                    // A server error shows a message whose dismissal logs the user out.
                    AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
            }
        };
    }

    /**
     * Works out which delete failed from the sheet: if the document-delete button is not visible,
     * the item delete is assumed, otherwise the document delete. Only that spinner is cleared. The
     * saved scroll target is held aside and zeroed; retry restores it, shows the spinner again and
     * runs the repository's retry callback.
     */
    private Action1<NoInternetErrorResponse> onDeleteNoInternetResponse() {
        return response -> {
            setLocalLoading(false);
            boolean isDeleteFacturaOperation = detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_document_bt).getVisibility() != View.VISIBLE;
            if(isDeleteFacturaOperation) {
                detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_factura_fl).setVisibility(View.GONE);
                ((Button) detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_factura_bt)).setText(getResources().getString(R.string.factura_stergere_btn));
            }else{
                detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_document_fl).setVisibility(View.GONE);
                ((Button) detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_document_bt)).setText(getResources().getString(R.string.factura_stergere_document_btn));
            }
            int currentScrollPosition = facturiRepository.getScrollPosition();
            facturiRepository.setScrollPosition(0);
            AppUtils.messageBoxInfo(
                    getContext(),
                    R.string.no_internet_error,
                    R.string.retry,
                    () -> {
                        // retry
                        setLocalLoading(true);
                        facturiRepository.setScrollPosition(currentScrollPosition);
                        if(isDeleteFacturaOperation) {
                            detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_factura_fl).setVisibility(View.VISIBLE);
                            ((Button) detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_factura_bt)).setText("");
                        }else{
                            detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_document_fl).setVisibility(View.VISIBLE);
                            ((Button) detailsDialog.getCustomSheetLayout().findViewById(R.id.stergere_document_bt)).setText("");
                        }
                        response.callback.run();
                    }
            );
        };
    }

    /**
     * Logs out, opens the login screen and finishes MainActivity so that going back does not
     * return to it.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        MainActivity.getInstance().finish();
    }
}
