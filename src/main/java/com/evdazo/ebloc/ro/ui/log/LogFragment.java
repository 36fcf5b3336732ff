/*
 * Shows a paged, filterable list of activity log entries for one association and hides the content
 * when no association grants the view right for this page. The three repository streams subscribed
 * in bind drive it. The page-rights list picks the association and resets filters when it changes.
 * The current-page stream reloads when the page returns with a different association. The log
 * response stream copies the repository's log list into the adapter. Every request goes through
 * appLogGetData, which records the server time, association id and session it used so that some
 * repeat calls can be skipped.
 */
package com.evdazo.ebloc.ro.ui.log;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentLogBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.log.LogGetDataResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.LogRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.counter.SimpleTextsAdapter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LogFragment extends BaseFragment {
    /**
     * Page id compared with the repository's current page and passed to the view-right lookup.
     */
    private final int currentPageId = 11;
    /**
     * appLogGetData skips a request while (elapsed server time) / 60 is below this value. With
     * integer division, 299 elapsed gives 4 and can skip, while 300 gives 5 and requests.
     */
    private static final int UPDATE_MINUTES = 5;
    /**
     * scrollToTop is set by ALL and RECENT requests and consumed by the response handler.
     * skipOnResumeUpdate is set after an association-change request so the next onResume does not
     * send a second request.
     */
    private boolean scrollToTop, skipOnResumeUpdate;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private LogRepository logRepository;
    /**
     * Holds the most recently created fragment; newInstance overwrites it and getInstance creates
     * one lazily.
     */
    private static LogFragment instance;
    private FragmentLogBinding binding;
    /**
     * The same list object is handed to the adapter, so it is refreshed in place with clear and
     * addAll, never replaced.
     */
    private final List<EblocLog> displayedLogs = new ArrayList<>();
    /**
     * Server time of the last request or skip. Zero makes the elapsed test in appLogGetData
     * compare against the full current server time.
     */
    public long lastUpdate = 0;
    /**
     * The association id and session id of the last sent request; both must match for
     * appLogGetData to skip.
     */
    private int lastIdAsoc = 0;
    private String lastSessionId = "";
    private CustomBottomSheetDialog operationsTypeBottomSheetDialog;
    private LogsAdapter logsAdapter;
    /**
     * Built by getAllFilters, where the list index equals the filterId, so get(filterId) finds a
     * filter by id.
     */
    private List<LogFilterType> allFilters;

    /**
     * ALL reloads with no anchor ids. RECENT anchors on the first stored log's id, and OLDER
     * anchors on the last stored log's id.
     */
    public enum LogsOrder {
        ALL,
        RECENT,
        OLDER
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_log;
    }

    @Override
    public void initViewElements() {
    }

    @Override
    public void bind() {
        // Each stream is subscribed on the io scheduler and observed on the main thread because
        // every handler touches views.
        subscription.add(associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNewPageList()));

        subscription.add(associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNewCurrentPage()));

        subscription.add(logRepository.getLoguriGetApResponseSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleLoguriGetApDataResponse()));
    }

    /**
     * Replaces the static instance with a fresh fragment.
     */
    public static LogFragment newInstance() {
        instance = new LogFragment();
        return instance;
    }

    public LogFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Repositories are fetched here, after onCreateView has set binding, so the views used
        // below already exist.
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        logRepository = LogRepository.getInstance();

        // Must be built before the bottom sheet or getAllowedFiltersForAsoc read it; getString
        // needs the fragment to be attached.
        allFilters = getAllFilters();
        LogsAdapter.LogItemsListener logItemsListener = new LogsAdapter.LogItemsListener() {
            @Override
            public void onMoreItemsRequired() {
                // Zeroing lastUpdate stops appLogGetData from skipping the page load. Clearing the
                // adapter flag stops each later bind past the threshold from firing again until a
                // non-empty response turns it back on.
                lastUpdate = 0;
                logsAdapter.canRequestMoreItems = false;
                appLogGetData(logRepository.getCurrentLogsRequestId(), true, logRepository.getOperationsFilter(), LogsOrder.OLDER);
            }

            @Override
            public void onLogItemClick(EblocLog log) {

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter shares displayedLogs by reference.
        logsAdapter = new LogsAdapter(getActivity(), displayedLogs, logItemsListener);
        binding.logsRv.setLayoutManager(layoutManager);
        binding.logsRv.setAdapter(logsAdapter);

        // The sheet is built from the repository's stored filters. The label is looked up in
        // allFilters by the stored filter id, which works because index equals id.
        prepareOperationsTypeBottomSheet(logRepository.getCurrentFilters());
        binding.operationsTypeTv.setText(allFilters.get(logRepository.getOperationsFilter()).name);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The binding wraps the view inflated by the base class from getLayoutResId.
        binding = FragmentLogBinding.bind(view);

        binding.cardOperationTypeCv.setOnClickListener(v -> onOperationsTypeClick());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Android 14 Layout Dimensions Changes Refactoring
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            //  1.1 Log generic -> no_data_cv
            //  height : 60sp
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_data_cv),
                    R.dimen.sp_60, Dimension.HEIGHT);

            //  1.2 Log generic -> no_access_screen_cl
            //  top padding : 20sp
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_screen_cl),
                    R.dimen.sp_20, Dimension.PADDING_TOP);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stamps the server time on pause. onResume either resets it or, when skipping, leaves it.
        lastUpdate = associationRepository.getCurrentServerTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when this page is showing and a request id has been issued; zero means no
        // request series has started.
        if (isCurrentPageVisible() && logRepository.getCurrentLogsRequestId() != 0) {
            // The flag is consumed once, so only the first resume after an association-change
            // request is skipped.
            if (skipOnResumeUpdate) {
                skipOnResumeUpdate = false;
            } else {
                lastUpdate = 0;
                appLogGetData(logRepository.getCurrentLogsRequestId(), false, logRepository.getOperationsFilter(), LogsOrder.RECENT);
            }
        }
    }

    protected void onOperationsTypeClick() {
        // Taps are ignored while a request is loading.
        if (isLocalLoading())
            return;
        operationsTypeBottomSheetDialog.showCustomBsDialog();
    }

    public void onPageSelected() {
        lastUpdate = 0;
        // Called from outside when this page is selected; it fetches entries newer than the first
        // stored one.
        appLogGetData(logRepository.getCurrentLogsRequestId(), false, logRepository.getOperationsFilter(), LogsOrder.RECENT);
    }

    private Action1<List<Page>> onNewPageList() {
        return pages -> {
            // Looks up an association that grants the view right for this page, given the current
            // association id. Null shows the no-access screen.
            setLocalLoading(false);

            AssociationInfo association = AppUtils.getCurrentAssociationWithViewPageRight(pages, currentPageId, associationRepository.getCurrentAssociation().getId());
            showNoRightScreen(association == null);

            // Computed before setCurrentAssociation overwrites the old value. It is false when
            // association is null.
            boolean associationChanged = association != null && logRepository.getCurrentAssociation().getId() != association.getId();

            // Stored even when null, so later reads of the log repository's association follow
            // this result.
            logRepository.setCurrentAssociation(association);

            if (association != null) {
                if (associationChanged) {
                    // Rebuilds the picker from the association's allowed filter ids, then resets
                    // the label and the filter id to 0, the all-operations entry that
                    // getAllowedFiltersForAsoc always puts first.
                    List<LogFilterType> allowedFilters = getAllowedFiltersForAsoc(logRepository.getCurrentAssociation().getLogFilters());
                    logRepository.setCurrentFilters(allowedFilters);

                    prepareOperationsTypeBottomSheet(allowedFilters);

                    binding.operationsTypeTv.setText(getResources().getString(R.string.solduri_toate_operatiunile));

                    logRepository.setOperationsFilter(0);
                    // The wall-clock time in milliseconds becomes the new request id. It is stored
                    // so paging, resume and page selection reuse it for the same series.
                    long requestId = System.currentTimeMillis();
                    logRepository.setCurrentLogsRequestId(requestId);
                    // Forces a reload when the page is not visible. skipOnResumeUpdate then keeps
                    // the next onResume from sending a duplicate RECENT request.
                    appLogGetData(requestId, !isCurrentPageVisible(), logRepository.getOperationsFilter(), LogsOrder.ALL);

                    skipOnResumeUpdate = true;
                }

                // The shared association is changed only while this page is showing.
                if (isCurrentPageVisible())
                    associationRepository.setCurrentAssociation(association, true);
            }
        };
    }

    private Action1<com.evdazo.ebloc.ro.models.Page.Page> onNewCurrentPage() {
        return page -> {
            // When this page opens and its association differs from the shared one, the shared one
            // is switched to the log association and a forced full reload starts under a new
            // request id.
            if (isCurrentPageVisible() && logRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()) {
                associationRepository.setCurrentAssociation(logRepository.getCurrentAssociation(), true);
                long requestId = System.currentTimeMillis();
                logRepository.setCurrentLogsRequestId(requestId);
                appLogGetData(requestId, true, logRepository.getOperationsFilter(), LogsOrder.ALL);
            }
        };
    }

    private void showNoRightScreen(boolean show) {
        if (show) {
            binding.contentCl.setVisibility(View.GONE);
            binding.noAccessScreenCl.setVisibility(View.VISIBLE);
        } else {
            binding.contentCl.setVisibility(View.VISIBLE);
            binding.noAccessScreenCl.setVisibility(View.GONE);
        }
    }

    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }

    /**
     * The request is skipped only when all four checks hold: the association is global or has id
     * 0, fewer than UPDATE_MINUTES units have passed, the association id is the same as last time,
     * and the session is the same. A skip still moves lastUpdate forward, so the window slides;
     * for example, lastUpdate 1000 and now 1200 give 200 / 60 = 3, which skips and sets lastUpdate
     * to 1200.
     */
    private void appLogGetData(long requestId, boolean forceReload, int operationsType, LogsOrder order) {
        if ((logRepository.getCurrentAssociation().isUserGlobal()
                || logRepository.getCurrentAssociation().getId() == 0)
                && ((associationRepository.getCurrentServerTime() - lastUpdate) / 60) < UPDATE_MINUTES
                && logRepository.getCurrentAssociation().getId() == lastIdAsoc
                && authRepository.getSessionId().compareTo(lastSessionId) == 0) {
            lastUpdate = associationRepository.getCurrentServerTime();
            return;
        }

        // Records the context before sending, so the next call compares against this request.
        lastUpdate = associationRepository.getCurrentServerTime();
        lastIdAsoc = logRepository.getCurrentAssociation().getId();
        lastSessionId = authRepository.getSessionId();

        setLocalLoading(true);
        // Zero means no anchor. If the stored logs have ids 50 first and 30 last, RECENT sends
        // lastIdFirst 50, OLDER sends lastIdLast 30, and ALL sends both as 0.
        int lastIdFirst = 0, lastIdLast = 0;
        if (logRepository.getLogs().size() > 0) {
            if (order == LogsOrder.RECENT)
                lastIdFirst = logRepository.getLogs().get(0).getId();
            else if (order == LogsOrder.OLDER)
                lastIdLast = logRepository.getLogs().get(logRepository.getLogs().size() - 1).getId();
        }

        // OLDER pages append further down, so only full and recent loads jump back to the top.
        if (order == LogsOrder.ALL || order == LogsOrder.RECENT)
            scrollToTop = true;

        logRepository.appLogGetData(authRepository.getSessionId(), logRepository.getCurrentAssociation().getId(),
                requestId, forceReload, operationsType, lastIdLast, lastIdFirst);
    }

    private Action1<LogGetDataResponse> handleLoguriGetApDataResponse() {
        return data -> {
            setLocalLoading(false);

            // An empty repository list shows the no-data card and returns before the adapter is
            // touched.
            if (logRepository.getLogs().isEmpty()) {
                binding.noDataCv.setVisibility(View.VISIBLE);
                binding.logsRv.setVisibility(View.GONE);
                return;
            } else {
                binding.noDataCv.setVisibility(View.GONE);
                binding.logsRv.setVisibility(View.VISIBLE);
            }

            // A non-empty page re-enables paging. An empty page disables it, except for a RECENT
            // response, which leaves the flag unchanged.
            if (data.getLogs().size() > 0) {
                logsAdapter.canRequestMoreItems = true;
            } else if (data.getOrder() != LogsOrder.RECENT)
                logsAdapter.canRequestMoreItems = false;

            // The displayed list is replaced with the repository's full list rather than just this
            // response's entries.
            displayedLogs.clear();
            displayedLogs.addAll(logRepository.getLogs());
            logsAdapter.notifyDataSetChanged();

            // An empty response cancels the pending scroll.
            if (data.getLogs().isEmpty())
                scrollToTop = false;

            if (scrollToTop) {
                if (binding.logsRv.getAdapter() != null && binding.logsRv.getAdapter().getItemCount() > 0)
                    binding.logsRv.scrollToPosition(0);
                scrollToTop = false;
            }
        };
    }

    private void prepareOperationsTypeBottomSheet(List<LogFilterType> filters) {
        // Each call creates a new dialog that replaces the previous one. It runs at startup and on
        // each association change.
        operationsTypeBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_600), getActivity(), R.layout.bottom_sheet_operations_type);
        operationsTypeBottomSheetDialog.createCustomDialog();

        RecyclerView itemsRv = operationsTypeBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.items_rv);
        // Picker position indexes this filters list, not allFilters. For example, with filters
        // holding ids 0, 3 and 7, position 1 stores filterId 3.
        int itemNo = filters.size();
        String[] filterNames = new String[itemNo];
        for (int i = 0; i < itemNo; i++)
            filterNames[i] = filters.get(i).name;

        SimpleTextsAdapter.SimpleTextClickListener itemClickListener = (item, position) -> {
            logRepository.setOperationsFilter(filters.get(position).filterId);

            binding.operationsTypeTv.setText(filterNames[position]);

            operationsTypeBottomSheetDialog.closeCustomBsDialog();

            // Shows the stored logs right away, before the new filtered request returns.
            if (logRepository.getLogs().isEmpty()) {
                binding.noDataCv.setVisibility(View.VISIBLE);
                binding.logsRv.setVisibility(View.GONE);
            } else {
                binding.noDataCv.setVisibility(View.GONE);
                binding.logsRv.setVisibility(View.VISIBLE);

                displayedLogs.clear();
                displayedLogs.addAll(logRepository.getLogs());
                logsAdapter.notifyDataSetChanged();
            }

            // A filter change starts a new request series: lastUpdate is zeroed, a new id is
            // issued, and the load uses ALL order.
            lastUpdate = 0;
            long requestId = System.currentTimeMillis();
            logRepository.setCurrentLogsRequestId(requestId);
            appLogGetData(logRepository.getCurrentLogsRequestId(), false, logRepository.getOperationsFilter(), LogsOrder.ALL);
        };
        // bottomSheetAdjustments is handed to the picker adapter to adjust its item views.
        SimpleTextsAdapter pickerAdapter = new SimpleTextsAdapter(filterNames, itemClickListener, bottomSheetAdjustments());
        itemsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        itemsRv.setAdapter(pickerAdapter);

        // Android 14 Layout Dimensions Changes Refactoring
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            View bottomSheetDialog = operationsTypeBottomSheetDialog.getCustomSheetLayout();

            //  2.1 Log generic -> top_month_rl
            //  height : 44sp
            AppUtils.adjustGenericLayout(getContext(), bottomSheetDialog.findViewById(R.id.top_month_rl),
                    R.dimen.sp_44, Dimension.HEIGHT);

            //  2.2 Log generic -> calendar_iv
            //  height : 15sp
            AppUtils.adjustGenericLayout(getContext(), bottomSheetDialog.findViewById(R.id.calendar_iv),
                    R.dimen.sp_15, Dimension.HEIGHT);

            //  2.3 Log generic -> calendar_iv
            //  width : 15sp
            AppUtils.adjustGenericLayout(getContext(), bottomSheetDialog.findViewById(R.id.calendar_iv),
                    R.dimen.sp_15, Dimension.WIDTH);
        }
    }

    /**
     * Function<View, Void> forces the lambda to return null.
     */
    private Function<View, Void> bottomSheetAdjustments() {
        return view -> {
            // Android 14 Layout Dimensions Changes Refactoring
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // 3. Log generic -> item_month_rl
                //  height : 50sp
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.item_month_rl),
                        R.dimen.sp_50, Dimension.HEIGHT);
            }
            return null;
        };
    }

    /**
     * Always prepends the all-operations entry, then uses each allowed id as an index into
     * allFilters, which is valid only for 0 to 11. For example, ids [2, 5] give filters with ids
     * 0, 2 and 5.
     */
    private List<LogFilterType> getAllowedFiltersForAsoc(List<Integer> allowedFilters) {
        List<LogFilterType> filters = new ArrayList<>();
        filters.add(allFilters.get(0));
        for (int filter : allowedFilters)
            filters.add(allFilters.get(filter));
        return filters;
    }

    private List<LogFilterType> getAllFilters() {
        // Arrays.asList gives a fixed-size list in which each position equals its filterId.
        return Arrays.asList(new LogFilterType(0, getString(R.string.log_toate_operatiunile)),
                new LogFilterType(1, getString(R.string.log_operatiuni_logare)),
                new LogFilterType(2, getString(R.string.log_operatiuni_contoare)),
                new LogFilterType(3, getString(R.string.log_operatiuni_plati)),
                new LogFilterType(4, getString(R.string.log_operatiuni_declaratii)),
                new LogFilterType(5, getString(R.string.log_operatiuni_contact)),
                new LogFilterType(6, getString(R.string.log_operatiuni_discutii)),
                new LogFilterType(7, getString(R.string.log_operatiuni_chitante)),
                new LogFilterType(8, getString(R.string.log_operatiuni_note)),
                new LogFilterType(9, getString(R.string.log_operatiuni_email)),
                new LogFilterType(10, getString(R.string.log_operatiuni_documente)),
                new LogFilterType(11, getString(R.string.log_operatiuni_setari)));
    }

    public static LogFragment getInstance() {
        // Lazily creates the fragment when neither newInstance nor an earlier call has done so.
        if (instance == null) {
            instance = new LogFragment();
        }

        return instance;
    }

    /**
     * Pairs a filter id sent to the repository with the name shown in the picker and label.
     */
    public static class LogFilterType {
        public final int filterId;
        public final String name;

        public LogFilterType(int filterId, String name) {
            this.filterId = filterId;
            this.name = name;
        }
    }
}
