/*
 * Shows the current apartment's payment statistics one month at a time. onCreate asks the
 * repository for the months that have data. handleMonths fills the bottom-sheet month picker and
 * selects the first month automatically, which starts the statistics request. handleStatistics
 * groups the returned payments by column, lists the columns and shows their total; tapping a
 * column stores it in the statistics repository and opens the column detail screen. Every result
 * and error arrives through repository streams that bind() subscribes to and observes on the main
 * thread, while the local loading flag blocks back, month and column taps during a pending
 * request.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityStatisticsBinding;
import com.evdazo.ebloc.ro.models.response.HomeStatsResponse;
import com.evdazo.ebloc.ro.models.response.other.HomeApartmentStat;
import com.evdazo.ebloc.ro.models.response.statistici.HomeGetStatLuniResponse;
import com.evdazo.ebloc.ro.models.response.statistici.MonthWithTotalPay;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.repositories.HomeStatisticsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StatisticsActivity extends BaseSliderActivity {
    /**
     * Repositories are singletons fetched in onCreate; they supply the session id, current
     * association and apartment, and run the statistics requests.
     */
    private ActivityStatisticsBinding binding;
    private HomeRepository homeRepository;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private HomeStatisticsRepository statisticsRepository;

    /**
     * Built once by prepareMonthDialog and reused; handleMonths gives its RecyclerView a new
     * adapter on each months response.
     */
    private CustomBottomSheetDialog monthSelectionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStatisticsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        setContentView(view);

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.monthCv.setOnClickListener(v -> onMonthAndYearClicked());

        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        homeRepository = HomeRepository.getInstance();
        statisticsRepository = HomeStatisticsRepository.getInstance();

        // Must run before the Android 14 block below, which reads the sheet layout, and before any
        // months response, since handleMonths uses the dialog.
        prepareMonthDialog();

        // Stays on until handleMonths, handleStatistics or an error handler turns it off, so back
        // and month taps are ignored meanwhile.
        setLocalLoading(true);
        // Returns nothing here; the months arrive through getStatLuniResponse, handled by
        // handleMonths.
        statisticsRepository.getMonths(
                authRepository.getSessionId(),
                associationRepository.getCurrentAssociation().getId(),
                homeRepository.getCurrentApartment().getId()
        );

        // The month button stays hidden and the total blank until handleMonths reports at least
        // one month.
        binding.loadingFl.setVisibility(View.VISIBLE);
        binding.monthCv.setVisibility(View.GONE);
        binding.totalTv.setText("");

        // On Android 14 and later, these toolbar, loading and month-sheet views are resized from
        // dimension resources through AppUtils.adjustGenericLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            //content
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.month_rl), R.dimen.sp_50, Dimension.HEIGHT);

            // loading
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_150, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.WIDTH);

            //modal
            View sheetView = monthSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, sheetView.findViewById(R.id.top_month_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, sheetView.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, sheetView.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.HEIGHT);
        }
    }

    @Override
    protected void bind() {
        // Each of the four repository streams is subscribed on the io scheduler and observed on
        // the main thread, so the handlers can update views directly; the subscriptions are kept
        // in subscription.
        subscription.add(
                statisticsRepository
                        .getStatLuniResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleMonths())
        );

        subscription.add(
                statisticsRepository
                        .getStatisticsResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleStatistics())
        );

        subscription.add(
                statisticsRepository
                        .getNoInternetErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleNoInternetError())
        );

        subscription.add(
                statisticsRepository
                        .getErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleErrorResponse())
        );
    }

    /**
     * Back is ignored while a request is pending or while the column detail screen launched from
     * this one is open.
     */
    protected void onBackButtonClicked() {
        if (isLocalLoading() || isChildActivityOpen()) return;
        finish();
    }

    protected void onMonthAndYearClicked() {
        // The picker opens only when no request is pending, so a month cannot be chosen while
        // another month's statistics are loading.
        if (isLocalLoading()) return;
        monthSelectionDialog.showCustomBsDialog();
    }

    private void prepareMonthDialog() {
        // The sheet height comes from the bottom_sheet_picker_200 dimension resource.
        float bottomSheetHeight = getResources().getDimension(R.dimen.bottom_sheet_picker_200);

        monthSelectionDialog = new CustomBottomSheetDialog(
                bottomSheetHeight,
                this,
                R.layout.bottom_sheet_month
        );
        monthSelectionDialog.createCustomDialog();
    }

    /*
     * Afiseaza sau ascunde view-urile si adapterul in functie de ce luni a
     * returnat API-ul
     */
    private Action1<HomeGetStatLuniResponse> handleMonths() {
        return response -> {
            // The same list feeds both the auto-selection below and the picker adapter, so adapter
            // positions index into it directly.
            List<MonthWithTotalPay> moths = response.getMonths();

            // With months present, the first one is selected at once, which keeps loading on and
            // starts the statistics request.
            if (moths != null && moths.size() > 0) {
                binding.monthCv.setVisibility(View.VISIBLE);
                selectMonth(moths.get(0));
            } else {
                // With no months, the stored month is cleared, loading ends and the no-statistics
                // card replaces the statistics card.
                statisticsRepository.setCurrentMonth("");
                binding.totalTv.setText("");
                setLocalLoading(false);
                binding.monthCv.setVisibility(View.GONE);
                binding.loadingFl.setVisibility(View.GONE);
                binding.statisticsCv.setVisibility(View.GONE);
                binding.noStatsCv.setVisibility(View.VISIBLE);
            }

            // Maps a tapped picker row back to its month; selecting it reloads the statistics and
            // closes the sheet.
            TextWithAmountAdapter.RowClickListener rowClickListener = (view, position) ->
                    selectMonth(moths.get(position));

            View sheetView = monthSelectionDialog.getCustomSheetLayout();
            RecyclerView rv = sheetView.findViewById(R.id.month_rv);
            // A new adapter is built on every months response, replacing whatever the picker
            // showed before.
            TextWithAmountAdapter adapter = new TextWithAmountAdapter(moths, rowClickListener);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(adapter);
        };
    }

    /*
     * Seteaza loadingul de pe buton
     * Seteaza textul lunii selectate pe buton
     * Salveaza luna selectata
     * Cheama API-ul pentru statistici
     * Inchide modalul de selectare a lunii
     */
    private void selectMonth(MonthWithTotalPay selectedMonth) {
        // Loading stays on until handleStatistics or an error handler clears it.
        setLocalLoading(true);
        binding.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(selectedMonth.month, false, false));
        // The month is stored in the repository first and then read back as the getStats argument,
        // so the stored month and the requested month match.
        statisticsRepository.setCurrentMonth(selectedMonth.month);

        // The statistics arrive through getStatisticsResponse, handled by handleStatistics.
        statisticsRepository.getStats(
                authRepository.getSessionId(),
                associationRepository.getCurrentAssociation().getId(),
                homeRepository.getCurrentApartment().getId(),
                statisticsRepository.getCurrentMonth()
        );

        // Also called during auto-selection from handleMonths, when the sheet may not be showing.
        monthSelectionDialog.closeCustomBsDialog();
    }

    /*
     * Ascunde loadingul principal
     * Cheama functia de adaugare a coloanelor in recycler
     * Seteaza totalul
     * Ascunde loadingul de pe butonul de luna
     */
    private Action1<HomeStatsResponse> handleStatistics() {
        return response -> {
            binding.loadingFl.setVisibility(View.GONE);
            // Turns the flat payment list into one ColumnItemList per column id.
            List<ColumnItemList> columns = groupByColumnId(response.getApartmentStatsList());

            populateColumnsAdapter(columns);
            // An empty column list leaves the total blank; otherwise the column amounts are summed
            // and formatted to two decimals with " Lei" appended, for example columns of 120 and
            // 80 give a total of 200.
            if (columns.isEmpty()) {
                binding.totalTv.setText("");
            } else {
                binding.totalTv.setText(FormattingUtils.formatNumberToString(calculateTotal(columns), 2) + " Lei");
            }

            // Ends the loading started in selectMonth, which re-enables the back, month and column
            // taps.
            setLocalLoading(false);
        };
    }

    /*
     * Gruparea listei de plati dupa id-ul coloanei
     * Fiecare plata se adauga in lista nou format care contine coloanele
     *
     * ColumnItemList = o lista care contine plati care apartin unei coloane
     */
    private List<ColumnItemList> groupByColumnId(List<HomeApartmentStat> list) {
        // Keyed by column id: the first payment of an id creates its group through
        // fromHomeApartmentStat, and later payments of that id are added to it, so ids 3, 5, 3
        // yield two groups, the one for id 3 holding two payments.
        Map<Integer, ColumnItemList> groups = new HashMap<>();

        for (HomeApartmentStat item : list) {
            ColumnItemList group = groups.get(item.getColumnId());
            if (group != null)
                group.add(item);
            else
                groups.put(item.getColumnId(), ColumnItemList.fromHomeApartmentStat(item));
        }

        // HashMap iteration order is unspecified, so the groups are sorted by ColumnItemList's
        // natural ordering to get a fixed display order.
        List<ColumnItemList> result = new ArrayList<>(groups.values());
        Collections.sort(result);
        return result;
    }

    /*
     * Seteaza lista de coloane in recycler
     */
    private void populateColumnsAdapter(List<ColumnItemList> list) {
        // A column tap is ignored while loading, while the detail screen is already open, or for a
        // null entry.
        ColumnStatisticsAdapter.ColumnClickListener columnClickListener = position -> {
            if (isLocalLoading()) return;
            if (isChildActivityOpen()) return;
            if (list.get(position) == null) return;

            // The selected column is handed over through the repository, since the intent below
            // carries no extras.
            statisticsRepository.setSelectedColumn(list.get(position));

            // The child-open flag is set before startActivity, so a quick second tap fails the
            // guard above instead of launching a second screen.
            setChildActivityOpen();
            startActivity(new Intent(StatisticsActivity.this, ColumnStatisticsActivity.class));
        };

        // Shows the statistics card with a fresh adapter when there are columns, otherwise the
        // no-statistics card.
        if (list.size() > 0) {
            binding.noStatsCv.setVisibility(View.GONE);
            binding.statisticsCv.setVisibility(View.VISIBLE);

            ColumnStatisticsAdapter adapter = new ColumnStatisticsAdapter(list, columnClickListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.statisticsRv.setLayoutManager(linearLayoutManager);
            binding.statisticsRv.setAdapter(adapter);

        } else {
            binding.statisticsCv.setVisibility(View.GONE);
            binding.noStatsCv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null list gives 0; otherwise the total is the sum of each column's getAmount.
     */
    private int calculateTotal(List<ColumnItemList> list) {
        if (list == null) return 0;
        int total = 0;
        for (ColumnItemList item : list) total += item.getAmount();
        return total;
    }

    /*
     * Seteaza loading-ul ca fiind dezactivat si afiseaza modalul in care cere userului
     * sa apese din nou pe buton, iar la apasare apeleaza functia care face din nou
     * request-ul
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        // Ends loading and offers a retry; the retry turns loading back on and runs the callback
        // carried by the response.
        return response -> {
            setLocalLoading(false);
            findViewById(R.id.loading_fl).setVisibility(View.GONE);
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    findViewById(R.id.loading_fl).setVisibility(View.VISIBLE);
                    response.callback.run();
                } catch (Exception e) { }
            });
        };
    }

    /**
     * "nok" shows a server-error message and logs out once it is dismissed, "nologin" logs out at
     * once, and any other string only ends loading.
     */
    private Action1<String> handleErrorResponse() {
        return response -> {
            setLocalLoading(false);
            findViewById(R.id.loading_fl).setVisibility(View.GONE);
            switch (response) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
            }
        };
    }

    /**
     * Logs out, opens the login screen and finishes both this activity and the MainActivity
     * instance, so neither stays on the back stack.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_statistics;
    }
}
