/*
 * Detail screen for one statistics column picked earlier and stored in HomeStatisticsRepository.
 * On each resume it reads the selected column and shows its name, its total with two decimals
 * followed by " Lei", and its payments in a vertical list. The payments are sorted by
 * HomeApartmentStat's own ordering before the adapter is built. The back icon closes the screen
 * unless a local load is in progress.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityColumnStatisticsBinding;
import com.evdazo.ebloc.ro.models.response.other.HomeApartmentStat;
import com.evdazo.ebloc.ro.repositories.HomeStatisticsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.Collections;
import java.util.List;

public class ColumnStatisticsActivity extends BaseSliderActivity {

    private HomeStatisticsRepository statisticsRepository;

    private ActivityColumnStatisticsBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_column_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityColumnStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());

        statisticsRepository = HomeStatisticsRepository.getInstance();

        // Toolbar, back icon and no-access padding are resized only on API 34 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl),
                    R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv),
                    R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.no_access_rl),
                    R.dimen.sp_20, Dimension.PADDING_TOP);
        }
    }

    @Override
    protected void bind() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so the screen shows whichever column the repository holds as
        // selected.
        ColumnItemList columnItemList = statisticsRepository.getSelectedColumn();
        binding.titleTv.setText(columnItemList.getColumnName());
        binding.columnAmountTv.setText(FormattingUtils.formatNumberToString(columnItemList.getAmount(), 2) + " Lei");
        preparePaymentsAdapter(columnItemList.getPayments());
    }

    protected void onBackButtonClicked() {
        // Back taps are ignored while local loading is in progress.
        if (isLocalLoading()) {
            return;
        }
        finish();
    }

    private void preparePaymentsAdapter(List<HomeApartmentStat> payments) {
        // With no payments, the total is hidden and no adapter is set, leaving the list empty.
        if (payments.size() == 0) {
            binding.columnAmountTv.setVisibility(View.GONE);
            return;
        }

        // Sorts in place; getPayments returns the column's own list, so the stored order of the
        // selected column changes too.
        Collections.sort(payments);

        StatisticsPaymentsAdapter paymentsAdapter = new StatisticsPaymentsAdapter(payments);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        binding.columnPaymentsRv.setLayoutManager(layoutManager);
        binding.columnPaymentsRv.setAdapter(paymentsAdapter);
        // Made visible again, since an earlier resume with an empty list may have hidden it.
        binding.columnAmountTv.setVisibility(View.VISIBLE);
    }
}
