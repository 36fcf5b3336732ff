/*
 * Shows the receipts list for the association allowed on this page, with filters for month, day
 * and "only current user", and prints a day report. Loading runs as a chain. Page rights trigger a
 * months request. Each response selects its first entry and requests the next level: months, then
 * days, then receipts. Every reply arrives on a repository stream subscribed in bind(). The
 * filters and the loaded receipts, totals and selected receipt are shared with other screens
 * through receiptsRepository. The local loading flag blocks user input while any request in the
 * chain is pending, and only the final handler or an error handler releases it.
 */
package com.evdazo.ebloc.ro.ui.receipts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentReceiptsBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetListResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSold;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSummary;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.print.PrinterDataRaportZi;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.ReceiptsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.counter.SimpleTextsAdapter;
import com.evdazo.ebloc.ro.ui.receipts.receiptDetails.ReceiptDetailsActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReceiptsFragment extends BaseFragment {
    public static final String TOATE_ZILELE_ELEMENT = "TOATE ZILELE";
    private static final String TAG = "E-BLOC.RO: RECEIPTS";
    /**
     * Holds the last fragment made. newInstance always replaces it, and getInstance creates one
     * only when none exists yet.
     */
    private static ReceiptsFragment instance;
    private final ReceiptsRepository receiptsRepository = ReceiptsRepository.getInstance();
    private final AssociationRepository associationRepository = AssociationRepository.getInstance();
    private final AuthRepository authRepository = AuthRepository.getInstance();
    private FragmentReceiptsBinding binding;
    /**
     * These three fields record the time, association id and session id of the last months
     * request. handlePageRights compares them to decide whether to reset and reload, and a
     * lastUpdate of 0 means no request was ever made.
     */
    public long lastUpdate = 0;
    private int lastIdAsoc = 0;
    private String lastSessionId = "";

    /**
     * Both dialogs are built in onActivityCreated. populateMonths and populateDays look up their
     * recycler views, so they need the dialogs to exist first.
     */
    private CustomBottomSheetDialog monthSelectionDialog;
    private CustomBottomSheetDialog daySelectionDialog;

    public static ReceiptsFragment newInstance() {
        instance = new ReceiptsFragment();
        return instance;
    }
    public static ReceiptsFragment getInstance() {
        if (instance == null) {
            instance = new ReceiptsFragment();
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepareBottomSheetDialogs();
        // A tap anywhere on the row flips the switch and passes the new state to the same handler
        // used by the switch itself.
        binding.onlyForCurrentUserRl.setOnClickListener(view -> {
            binding.onlyForCurrentUser.setChecked(!binding.onlyForCurrentUser.isChecked());
            onReceiptsOnlyForCurrentUserSwitchChanged(binding.onlyForCurrentUser.isChecked());
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from the base class, inflated from getLayoutResId(), so the binding is
        // attached to that view rather than inflated here.
        binding = FragmentReceiptsBinding.bind(view);
        binding.monthAndYearRl.setOnClickListener(view1 -> onMonthAndYearClicked());
        binding.dayRl.setOnClickListener(view2 -> onDayClicked());
        // This listener fires on every setChecked call that changes the state, including the ones
        // this class makes itself.
        binding.onlyForCurrentUser.setOnCheckedChangeListener((compoundButton, b) -> onReceiptsOnlyForCurrentUserSwitchChanged(b));
        binding.printRaportIv.setOnClickListener(view3 -> onPrintRaportClicked());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only on API 34 and above are these views resized to the given dimension resources,
        // through AppUtils.adjustGenericLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(
                    getContext(),
                    view.findViewById(R.id.print_raport_iv),
                    R.dimen.sp_35,
                    Dimension.HEIGHT
            );

            AppUtils.adjustGenericLayout(
                    getContext(),
                    view.findViewById(R.id.only_for_current_user),
                    R.dimen.sp_24,
                    Dimension.HEIGHT
            );

            AppUtils.adjustGenericLayout(
                    getContext(),
                    view.findViewById(R.id.no_receipts_cv),
                    R.dimen.sp_60,
                    Dimension.HEIGHT
            );
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_receipts;
    }

    @Override
    public void initViewElements() {

    }

    /**
     * Each request has a response stream and an error stream, collected in the inherited
     * subscription. Results are observed on the main thread because every handler writes to views.
     */
    @Override
    public void bind() {
        subscription.add(receiptsRepository.getReceiptsMonthsResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleMonths()));
        subscription.add(receiptsRepository.getReceiptsMonthsError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleMonthsError()));
        subscription.add(receiptsRepository.getReceiptsDaysResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDays()));
        subscription.add(receiptsRepository.getReceiptsDaysError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDaysError()));
        subscription.add(receiptsRepository.getReceiptsResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleReceipts()));
        subscription.add(receiptsRepository.getReceiptsError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleReceiptsError()));
        subscription.add(receiptsRepository.getDeleteReceiptResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDeleteReceiptResult()));

        // Page-rights updates start the whole load chain, and page changes decide between a full
        // reload and a receipts-only refresh.
        subscription.add(associationRepository.getAppNotificationPageRights().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handlePageRights()));
        subscription.add(associationRepository.getCurrentPageObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleCurrentPageChange()));
    }

    /**
     * Ignored while loading so the month cannot change underneath a pending request.
     */
    protected void onMonthAndYearClicked() {
        if (isLocalLoading()) return;
        monthSelectionDialog.showCustomBsDialog();
    }

    protected void onDayClicked() {
        if (isLocalLoading()) return;
        daySelectionDialog.showCustomBsDialog();
    }

    protected void onReceiptsOnlyForCurrentUserSwitchChanged(boolean showOnlyForCurrentUser) {
        // Without a current association no request can be built, so the toggle is undone to keep
        // the switch matching the stored filter.
        if (isLocalLoading() || receiptsRepository.getCurrentAssociation() == null) {
            binding.onlyForCurrentUser.setChecked(!binding.onlyForCurrentUser.isChecked());
            return;
        }
        // The flag is set after clear() so the new value survives whatever clear() resets.
        receiptsRepository.getPropertiesSelectedByUser().clear();
        receiptsRepository.getPropertiesSelectedByUser().setShowOnlyForCurrentUser(showOnlyForCurrentUser);
        requestsMonthsFromServer();
    }
    /**
     * Snapshots the association and session that handlePageRights later compares against, then
     * raises the loading flag. The reply goes to handleMonths or handleMonthsError, and the
     * current association must not be null here.
     */
    private void requestsMonthsFromServer() {


        lastUpdate = associationRepository.getCurrentServerTime();
        lastIdAsoc = receiptsRepository.getCurrentAssociation().getId();
        lastSessionId = authRepository.getSessionId();
        setLocalLoading(true);
        receiptsRepository.getReceiptsMonths(authRepository.getSessionId(),
                receiptsRepository.getCurrentAssociation().getId(),
                receiptsRepository.getPropertiesSelectedByUser().getShowOnlyForCurrentUserApiValue());
    }

    private Action1<List<String>> handleMonths() {
        return strings -> {
            // The stream's list is copied so populateMonths works on its own list.
            populateMonths(new ArrayList<>(strings));
        };
    }

    /**
     * On failure the selection is reset, the labels show whatever the cleared month and day
     * return, the totals are blanked, the list falls back to its empty card, and loading is
     * released.
     */
    private Action1<String> handleMonthsError() {
        return errorString -> {
            Log.d(TAG, "[-] Response error " + errorString + " when getting receipts months for association " + receiptsRepository.getCurrentAssociation().getName());
            receiptsRepository.getPropertiesSelectedByUser().clear();
            binding.monthAndYearTv.setText(receiptsRepository.getPropertiesSelectedByUser().getMonth());
            binding.dayTv.setText(receiptsRepository.getPropertiesSelectedByUser().getDay());
            binding.totalIncomeTv.setText("");
            binding.finalAmountTv.setText("");

            populateReceiptsRecycleView();
            setLocalLoading(false);
        };
    }

    /**
     * With at least one month, the first is selected, which chains into the days request and keeps
     * loading on. With none, only the month is cleared and loading is released here.
     */
    private void populateMonths(List<String> serverReceivedMonths) {
        RecyclerView monthRv = monthSelectionDialog.getCustomSheetLayout().findViewById(R.id.month_rv);

        // The array is sized to the list, then every slot is overwritten with its friendly label,
        // so label i matches raw month i, which the click listener depends on.
        String[] convertedStrings = serverReceivedMonths.toArray(new String[0]);
        for (int i = 0; i < serverReceivedMonths.size(); i++) {
            convertedStrings[i] = FormattingUtils.convertMonthToFriendlyFormat(serverReceivedMonths.get(i), false, false);
        }
        if (serverReceivedMonths.size() > 0) {
            selectMonth(serverReceivedMonths.get(0));
        } else {
            receiptsRepository.getPropertiesSelectedByUser().clearMonth();
            setLocalLoading(false);
        }

        // Positions map back to the raw month, so the stored month is always the server value and
        // not the label.
        SimpleTextsAdapter.SimpleTextClickListener clickListener = (view, position) -> selectMonth(serverReceivedMonths.get(position));
        SimpleTextsAdapter adapter = new SimpleTextsAdapter(convertedStrings, clickListener, bottomSheetAdjustments());
        monthRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        monthRv.setAdapter(adapter);
    }

    /**
     * The returned function is handed to both picker adapters. On API 34 and above it resizes
     * item_month_rl in the given view, and it returns null only because Function<View, Void> needs
     * a value.
     */
    private Function<View, Void> bottomSheetAdjustments() {
        return view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils.adjustGenericLayout(
                        getContext(),
                        view.findViewById(R.id.item_month_rl),
                        R.dimen.sp_50,
                        Dimension.HEIGHT
                );
            }
            return null;
        };
    }

    /**
     * Picking the month already stored just closes the sheet. A different month updates the label
     * and the store, then requests its days.
     */
    private void selectMonth(String month) {
        if (!month.equals(receiptsRepository.getPropertiesSelectedByUser().getMonth())) {
            // display the text in a friendly format
            binding.monthAndYearTv.setText(FormattingUtils.convertMonthToFriendlyFormat(month, false, false));
            receiptsRepository.getPropertiesSelectedByUser().setMonth(month);
            requestDaysFromServer();
        }
        monthSelectionDialog.closeCustomBsDialog();
    }

    /**
     * Sets loading before the call; handleDays or handleDaysError runs next.
     */
    private void requestDaysFromServer() {
        setLocalLoading(true);
        receiptsRepository.getReceiptsDays(authRepository.getSessionId(),
                receiptsRepository.getCurrentAssociation().getId(),
                receiptsRepository.getPropertiesSelectedByUser().getMonth(),
                receiptsRepository.getPropertiesSelectedByUser().getShowOnlyForCurrentUserApiValue());
    }

    private Action1<List<String>> handleDays() {
        // Copied because populateDays appends to the list.
        return strings -> populateDays(new ArrayList<>(strings));
    }

    private Action1<String> handleDaysError() {
        // Releases loading and clears the stored selection; the labels and list keep their
        // previous contents.
        return errorString -> {
            Log.d(TAG, "[-] Response error " + errorString + " when getting receipts days for month" + receiptsRepository.getPropertiesSelectedByUser().getMonth() + " and association " + associationRepository.getCurrentAssociation().getName());
            setLocalLoading(false);
            receiptsRepository.getPropertiesSelectedByUser().clear();
        };
    }

    /**
     * The "all days" entry is added only when the server returned days, so an empty month gives an
     * empty picker. For example, two raw days become three entries, the last being
     * TOATE_ZILELE_ELEMENT, and the first raw day is auto-selected.
     */
    private void populateDays(List<String> serverReceivedDays) {
        RecyclerView dayRv = daySelectionDialog.getCustomSheetLayout().findViewById(R.id.day_rv);

        if (serverReceivedDays.size() > 0) {
            serverReceivedDays.add(TOATE_ZILELE_ELEMENT);
        }
        // As with months, the array keeps the same order as the raw list, so a clicked position
        // finds its raw value.
        String[] friendlyDays = serverReceivedDays.toArray(new String[0]);
        for (int i = 0; i < serverReceivedDays.size(); i++) {
            friendlyDays[i] = dayInFriendlyFormat(serverReceivedDays.get(i));
        }
        if (serverReceivedDays.size() > 0) {
            // select the first item always, so it won't trigger a request again if the user selects the first day
            selectDay(serverReceivedDays.get(0));
        } else {

            // an empty month means no data for the month, so reset all data
            receiptsRepository.getPropertiesSelectedByUser().clearDay();
            // Clearing the receipts makes populateReceiptsRecycleView show the empty card.
            receiptsRepository.getPropertiesSelectedByUser().clearReceipts();
            binding.dayTv.setText("");
            binding.totalIncomeTv.setText("");
            binding.finalAmountTv.setText("");
            populateReceiptsRecycleView();

            setLocalLoading(false);
        }

        SimpleTextsAdapter.SimpleTextClickListener clickListener = (view, position) -> selectDay(serverReceivedDays.get(position));
        SimpleTextsAdapter adapter = new SimpleTextsAdapter(friendlyDays, clickListener, bottomSheetAdjustments());
        dayRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dayRv.setAdapter(adapter);
    }

    /**
     * The sentinel is returned as is. A raw value of form YYYY-MM-DD becomes "<weekday>, DD <long
     * month name> YYYY". The regex supplies the month (group 1) and day (group 2), and the year
     * comes from the first four characters. If the pattern does not match, only the weekday part
     * and ", " remain.
     */
    private String dayInFriendlyFormat(String rawDate) {
        if (rawDate.equals(TOATE_ZILELE_ELEMENT)) {
            return TOATE_ZILELE_ELEMENT;
        }
        String result = "";
        result += FormattingUtils.getDayOfWeek(FormattingUtils.getDayOfWeek(rawDate));
        result += ", ";
        Pattern pattern = Pattern.compile("\\d{4}-(\\d{2})-(\\d{2})");
        Matcher matcher = pattern.matcher(rawDate);
        if (matcher.find()) {
            result += matcher.group(2);
            result += " ";
            result += FormattingUtils.getMonthLongForm(Integer.parseInt(matcher.group(1)));
            result += " ";
            result += rawDate.substring(0, 4);
        }
        return result;
    }

    /**
     * The label shows the sentinel text, but the store holds "" for it, which the receipts request
     * and the print checks treat as no single day. Only a changed day raises loading and requests
     * receipts; the sheet is closed either way.
     */
    private void selectDay(String day) {
        if (!day.equals(receiptsRepository.getPropertiesSelectedByUser().getDay())) {
            binding.dayTv.setText(dayInFriendlyFormat(day));
            if (day.equals(TOATE_ZILELE_ELEMENT)) {
                receiptsRepository.getPropertiesSelectedByUser().setDay("");
            } else {
                receiptsRepository.getPropertiesSelectedByUser().setDay(day);
            }
            setLocalLoading(true);
            requestReceiptsFromServer();
        }
        daySelectionDialog.closeCustomBsDialog();
    }

    /**
     * Does not raise loading itself, so every caller sets it first. It sends the stored month, day
     * and user filter, with an empty day for all days.
     */
    private void requestReceiptsFromServer() {
        receiptsRepository.getReceipts(authRepository.getSessionId(),
                receiptsRepository.getCurrentAssociation().getId(),
                receiptsRepository.getPropertiesSelectedByUser().getMonth(),
                receiptsRepository.getPropertiesSelectedByUser().getDay(),
                receiptsRepository.getPropertiesSelectedByUser().getShowOnlyForCurrentUserApiValue());
    }

    /**
     * Stores the list, fills each receipt's association name and sums the amounts. For example,
     * amounts of 150 and 250 give a total of 400. The balance comes from the server's sold list,
     * and releasing loading here ends the request chain.
     */
    private Action1<ReceiptsGetListResponse> handleReceipts() {
        return receiptsListResponse -> {

            // set the receipts to be selected for the month and day
            receiptsRepository.getPropertiesSelectedByUser().setReceipts(receiptsListResponse.getReceiptsList());

            // save association name with each receipt
            int total = 0;
            for (ReceiptsSummary receipt: receiptsRepository.getPropertiesSelectedByUser().getReceipts()) {
                receipt.setAssociationName(associationNameForId(receipt.getAssociationId()));
                total += receipt.getAmount();
            }
            populateReceiptsRecycleView();

            // Stored so a later delete can adjust the figures without another request.
            receiptsRepository.getPropertiesSelectedByUser().setTotal(total);
            receiptsRepository.getPropertiesSelectedByUser().setSold(calculateTotalSoldForCurrentAssociation(receiptsListResponse.getSoldList()));
            binding.totalIncomeTv.setText(FormattingUtils.formatNumber(receiptsRepository.getPropertiesSelectedByUser().getTotal()) + " Lei");
            binding.finalAmountTv.setText(FormattingUtils.formatNumber(receiptsRepository.getPropertiesSelectedByUser().getSold()) + " Lei");
            setLocalLoading(false);
        };
    }

    /**
     * Only the receipts and totals are cleared; the month and day selection stay as they are.
     */
    private Action1<String> handleReceiptsError() {
        return errorString -> {
            Log.d(TAG, "[-] Response error " + errorString + " when getting receipts list for association " + receiptsRepository.getCurrentAssociation().getName());
            receiptsRepository.getPropertiesSelectedByUser().clearReceipts();
            populateReceiptsRecycleView();
            binding.totalIncomeTv.setText("");
            binding.finalAmountTv.setText("");
                setLocalLoading(false);
        };
    }

    /**
     * An empty stored list hides the list card and shows the empty card. Otherwise a new adapter
     * is built over the stored list on every call.
     */
    private void populateReceiptsRecycleView() {
        if (receiptsRepository.getPropertiesSelectedByUser().getReceipts().size() == 0) {
            // nothing to be displayed
            binding.receiptsListCv.setVisibility(View.GONE);
            binding.noReceiptsCv.setVisibility(View.VISIBLE);
            return;
        }

        binding.receiptsListCv.setVisibility(View.VISIBLE);
        binding.noReceiptsCv.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        ReceiptsAdapter receiptsAdapter = new ReceiptsAdapter(receiptsRepository.getPropertiesSelectedByUser().getReceipts(), onReceiptClickListener());

        binding.receiptsRv.setLayoutManager(layoutManager);
        binding.receiptsRv.setAdapter(receiptsAdapter);
    }

    /**
     * The index check guards against a list that shrank after a delete. Setting the child-activity
     * flag blocks a second open from a double tap. The details screen reads the receipt from
     * receiptsRepository.setSelectedReceipt.
     */
    private ReceiptsAdapter.OnItemClickListener onReceiptClickListener() {
        return (view, position) -> {
            if (isChildActivityOpen() || isLocalLoading() || receiptsRepository.getPropertiesSelectedByUser().getReceipts().size() <= position) {
                return;
            }
            setChildActivityOpen();
            receiptsRepository.setSelectedReceipt(receiptsRepository.getPropertiesSelectedByUser().getReceipts().get(position));
            startActivity(new Intent(getActivity(), ReceiptDetailsActivity.class));
        };
    }

    private Action1<String> handleDeleteReceiptResult() {
        return response -> {
            // Removes the receipt last opened in details, matched by remove(Object), and redraws
            // the list before checking the result.
            boolean itemDeleted = receiptsRepository.getPropertiesSelectedByUser().getReceipts().remove(receiptsRepository.getSelectedReceipt());
            populateReceiptsRecycleView();
            if (!itemDeleted) {
                Log.w(TAG, "Delete result was [ok] but receipt could not be found when trying to remove it. " +
                        "ReceiptId  " + receiptsRepository.getSelectedReceipt().getReceiptId() +
                        " and associationId " + receiptsRepository.getSelectedReceipt().getAssociationId());
                return;
            }

            // receipt deleted from the list. Before making another call to server, try to make approximations
            // to update the status message.
            int total = receiptsRepository.getPropertiesSelectedByUser().getTotal() - receiptsRepository.getSelectedReceipt().getAmount();
            receiptsRepository.getPropertiesSelectedByUser().setTotal(total);
            int sold = receiptsRepository.getPropertiesSelectedByUser().getSold() - receiptsRepository.getSelectedReceipt().getAmount();
            receiptsRepository.getPropertiesSelectedByUser().setSold(sold);
            binding.totalIncomeTv.setText(FormattingUtils.formatNumber(receiptsRepository.getPropertiesSelectedByUser().getTotal()) + " LEI");
            binding.finalAmountTv.setText(FormattingUtils.formatNumber(receiptsRepository.getPropertiesSelectedByUser().getSold()) + " LEI");

            // simulate that the user has selected the day again to force a table refresh.
            // Also keep the selected day before forcing selectDay to actually do some work.
            String selectedDay = receiptsRepository.getPropertiesSelectedByUser().getDay();
            // A placeholder that differs from the saved day, so selectDay sees a change and really
            // requests receipts again.
            receiptsRepository.getPropertiesSelectedByUser().setDay("-");
            if (!isLocalLoading()) {
                // These calls only make sense if there is no other similar request locally triggered.
                if (selectedDay.equals("")) {
                    selectDay(TOATE_ZILELE_ELEMENT);
                } else {
                    selectDay(selectedDay);
                }
            } else {
                // When another request is running, the real day is restored so the store is not
                // left holding the placeholder.
                receiptsRepository.getPropertiesSelectedByUser().setDay(selectedDay);
                Log.d(TAG, "Upate for receipts list skipped due to request in progress");
            }
        };
    }

    /**
     * Releases loading, then looks for the current association with view rights on page id 6, the
     * id isCurrentPageVisible also checks. A null result shows the no-access screen and leaves
     * receiptsRepository without an association, which the switch and page-change handlers then
     * skip.
     */
    private Action1<List<Page>> handlePageRights() {
        return pages -> {
            setLocalLoading(false);
            AssociationInfo currentAssociationInfo = AppUtils.getCurrentAssociationWithViewPageRight(
                    pages,
                    6,
                    associationRepository.getCurrentAssociation().getId());
            showNoRightsScreen(currentAssociationInfo == null);
            receiptsRepository.setCurrentAssociation(currentAssociationInfo);
            if (currentAssociationInfo != null) {
                // A reload happens on first load (lastUpdate 0), after switching association, or
                // when the session id differs from the one recorded at the last months request.
                if (lastUpdate == 0 || currentAssociationInfo.getId() != lastIdAsoc || authRepository.getSessionId().compareTo(lastSessionId) != 0) {
                    // clear history and set correct values
                    receiptsRepository.getPropertiesSelectedByUser().clear();
                    // A reload always starts with the current-user filter on.
                    binding.onlyForCurrentUser.setChecked(true);
                    requestsMonthsFromServer();
                }
                // The shared current association is only overwritten while this page is shown.
                if (isCurrentPageVisible()) {
                    associationRepository.setCurrentAssociation(currentAssociationInfo, true);
                }
            }
        };
    }

    /**
     * Runs on every page change. While this page is visible and its association differs from the
     * shared one, it pushes its own association, unless the id is 0, and reloads from months. With
     * the same association it only refreshes the receipts. When the page is hidden it does
     * nothing.
     */
    private Action1<Page> handleCurrentPageChange() {
        return page -> {
            if (receiptsRepository.getCurrentAssociation() == null || associationRepository == null) {
                return;
            }

            if (isCurrentPageVisible() && receiptsRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()) {
                if (receiptsRepository.getCurrentAssociation().getId() != 0) {

                    // this page is now selected and the association is different than the one previously selected
                    associationRepository.setCurrentAssociation(receiptsRepository.getCurrentAssociation(), true);

                    // clear history and set correct values
                    receiptsRepository.getPropertiesSelectedByUser().clear();
                    binding.onlyForCurrentUser.setChecked(true);

                    // request data from server
                    requestsMonthsFromServer();
                }
            } else if (isCurrentPageVisible()) {
                // same association on the visible page, so only refresh the receipts list
                setLocalLoading(true);
                requestReceiptsFromServer();

            }
        };
    }
    /**
     * This page is identified by page id 6, the same id passed to the rights and association-list
     * lookups.
     */
    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == 6;
    }

    /**
     * Exactly one of the content and no-access layouts is visible at a time.
     */
    private void showNoRightsScreen(boolean isLimited) {
        if (isLimited) {
            binding.contentRl.setVisibility(View.GONE);
            binding.noAccessRl.setVisibility(View.VISIBLE);
        } else {
            binding.contentRl.setVisibility(View.VISIBLE);
            binding.noAccessRl.setVisibility(View.GONE);
        }
    }

    /**
     * createCustomDialog must run before getCustomSheetLayout is read, both here and in the
     * populate methods. It needs the activity and resources, which is why it is called from
     * onActivityCreated.
     */
    private void prepareBottomSheetDialogs() {

        monthSelectionDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_200), getActivity(), R.layout.bottom_sheet_month);
        monthSelectionDialog.createCustomDialog();

        daySelectionDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_200), getActivity(), R.layout.bottom_sheet_day);
        daySelectionDialog.createCustomDialog();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View monthSheetView = monthSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(
                    getContext(),
                    monthSheetView.findViewById(R.id.top_month_rl),
                    R.dimen.sp_44,
                    Dimension.HEIGHT
            );
            AppUtils.adjustGenericLayout(
                    getContext(),
                    monthSheetView.findViewById(R.id.calendar_iv),
                    R.dimen.sp_15,
                    Dimension.HEIGHT
            );
            AppUtils.adjustGenericLayout(
                    getContext(),
                    monthSheetView.findViewById(R.id.calendar_iv),
                    R.dimen.sp_15,
                    Dimension.WIDTH
            );

            View daySheetView = daySelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(
                    getContext(),
                    daySheetView.findViewById(R.id.top_day_rl),
                    R.dimen.sp_44,
                    Dimension.HEIGHT
            );
            AppUtils.adjustGenericLayout(
                    getContext(),
                    daySheetView.findViewById(R.id.calendar_iv),
                    R.dimen.sp_15,
                    Dimension.HEIGHT
            );
            AppUtils.adjustGenericLayout(
                    getContext(),
                    daySheetView.findViewById(R.id.calendar_iv),
                    R.dimen.sp_15,
                    Dimension.WIDTH
            );
        }
    }

    /**
     * A linear search of the page's association list that returns the title of the first matching
     * id, or "" when none matches.
     */
    private String associationNameForId(int associationId) {
        List<AssociationInfo> ai = associationRepository.getAssociationInfoList(6);
        for (AssociationInfo a: ai) {
            if (a.getId() == associationId) {
                return a.getTitle();
            }
        }
        return "";
    }

    /**
     * Uses the shared current association. For the all-associations id it sums every entry;
     * otherwise it takes the first entry with the same id, or 0 if none. For example, entries of
     * 300 and 500 give 800 for all, and 300 when only the first matches.
     */
    private int calculateTotalSoldForCurrentAssociation(List<ReceiptsSold> soldList) {
        int result = 0;
        int currentAsoc = associationRepository.getCurrentAssociation().getId();
        if (currentAsoc == Constants.ID_ASOC_ALL) {
            // all associations
            for (ReceiptsSold sold: soldList) {
                result += sold.getSold();
            }
        } else {
            for (ReceiptsSold sold : soldList) {
                if (sold.getAssociationId() == currentAsoc) {
                    result = sold.getSold();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Checks run in this order: not loading, a single association, a single day, the current-user
     * filter, a connected printer, and no add-receipt stage in progress. The first failing check
     * shows its message and stops.
     */
    protected void onPrintRaportClicked() {
        if (isLocalLoading()) {
            // no interaction if data loading is triggered
            return;
        }

        if (receiptsRepository.getCurrentAssociation().getId() == Constants.ID_ASOC_ALL) {
            AppUtils.messageBoxInfo(getContext(), AppUtils.getString(R.string.raport_toate_asoc),() -> {
            });
            return;
        }
        if (receiptsRepository.getPropertiesSelectedByUser().getDay().compareTo("") == 0) {
            AppUtils.messageBoxInfo(getContext(), AppUtils.getString(R.string.raport_toate_zilele),() -> {
            });
            return;
        }
        if (!receiptsRepository.getPropertiesSelectedByUser().isShowOnlyForCurrentUser()) {
            AppUtils.messageBoxInfo(getContext(), AppUtils.getString(R.string.raport_utilizator_curent),() -> {
            });
            return;
        }

        if (!PrintBase.getPrinterConnected()) {
            AppUtils.messageBoxInfo(getContext(), R.string.raport_no_printer,() -> {
            });
            return;
        }

        AddReceiptRepository addReceiptRepo = AddReceiptRepository.getInstance();
        if (addReceiptRepo.getAddReceiptStage() != AddReceiptRepository.STAGE_NONE) {
            AppUtils.messageBoxInfo(getContext(), R.string.raport_error_printing,() -> {
            });
            return;
        }
        //fill printing params
        PrinterDataRaportZi printerDataRaportZi = new PrinterDataRaportZi();

        printerDataRaportZi.associationName = FormattingUtils.replaceRomanianCharacters(
                receiptsRepository.getCurrentAssociation()
                        .getName().toUpperCase());
        printerDataRaportZi.fiscalCode = receiptsRepository.getCurrentAssociation().getFiscalCode();
        printerDataRaportZi.date = receiptsRepository.getPropertiesSelectedByUser().getDay();
        // Reversing a copy keeps the on-screen list order unchanged.
        printerDataRaportZi.receipts = new ArrayList<>(receiptsRepository.getPropertiesSelectedByUser().getReceipts());
        Collections.reverse(printerDataRaportZi.receipts);
        addReceiptRepo.setPrinterDataRaportZi(printerDataRaportZi);

        final String cashierName = FormattingUtils.replaceRomanianCharacters(
                AuthRepository.getInstance().getNumePrenumeUser());
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        // Server time is in seconds, and Date expects milliseconds, so it is multiplied by 1000L
        // in long arithmetic.
        String dbDate = sdf1.format(new Date(associationRepository.getCurrentServerTime() * 1000L));
        final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        final String printDateHour = FormattingUtils.convertDateToFriendlyFormat(dbDate, false, false) + " " + sdf2.format(new Date(associationRepository.getCurrentServerTime() * 1000L));

        // The stage is set on the calling thread before the worker starts, so an immediate second
        // tap fails the stage check.
        addReceiptRepo.setAddReceiptStage(AddReceiptRepository.STAGE_PRINTING);

        // Sends data to the printer as an asynchronous process
        Thread t = new Thread() {
            @Override
            public void run() {
                //send data to the printer
                PrintBase.getInstance().printRaportZi(
                        addReceiptRepo.getPrinterDataRaportZi(),
                        associationRepository.getCurrentPrinterWidth(),
                        cashierName, printDateHour);
                // The worker waits the configured delay plus 1000 ms, then resets the stage to
                // STAGE_NONE even if the sleep is interrupted, which enables printing again.
                try {
                    // wait for the print command to finish
                    Thread.sleep(addReceiptRepo.getPrintRaportZiDelay() + 1000);
                } catch (Exception e) {
                }
                addReceiptRepo.setAddReceiptStage(AddReceiptRepository.STAGE_NONE);
            }
        };
        t.start();
    }
}
