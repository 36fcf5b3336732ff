/*
 * Lets the user decide what happens to the part of a receipt's amount that is not assigned to
 * debts: keep it as a maintenance rest, or put it as an advance on one fund picked from a list.
 * The activity reads and writes the shared AddReceiptRepository singleton. onCreate builds the
 * fund list with a maintenance row at index 0, moves the whole leftover into a maintenance advance
 * and hands the list to FundsAdapter. The radio options and the adapter's row taps all lead to
 * applyAdvanceSelection or to a zero advance, so the repository's advance follows the current
 * choice. The receipt button checks the amounts and the association's right, then flags other
 * repositories as changed, builds the print data and sends the receipt.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.addAdvance;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityAddAdvanceBinding;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.other.FundInfo;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAdvanceActivity extends BaseSliderActivity {
    private ActivityAddAdvanceBinding binding;
    RecyclerView.Adapter fundsAdapter;
    /**
     * Index into fundInfoList of the chosen row. Row 0 is the maintenance row, so choosing advance
     * on a fresh screen selects maintenance. The index is kept while the rest option is active, so
     * choosing advance again restores it.
     */
    int selAdvance = 0;
    /**
     * Built in onCreate: the maintenance row first, then the association's funds in the order the
     * repository returns them.
     */
    private List<FundInfo> fundInfoList;
    private AssociationRepository associationRepository;
    private AddReceiptRepository addReceiptRepository;

    @Override
    public int getLayoutResId() {
        if (AppUtils.isTabletDevice())
            return R.layout.activity_add_advance_tablet;
        else return R.layout.activity_add_advance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked each time the screen returns to the foreground: with no available amount there
        // is nothing to split, so the screen closes.
        if (addReceiptRepository.getAvailableAmount() == 0)
            finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void bind() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAdvanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIconIv.setOnClickListener(v -> {
            finish();
        });
        // Rest option: hides the fund list and sets the advance to zero, so the leftover is not
        // booked to any fund.
        binding.restRb.setOnClickListener(v -> {
            binding.advanceRv.setVisibility(View.GONE);
            addReceiptRepository.setDebtAdvance(Debt.createAdvanceMaintenance(0));
        });
        binding.advanceRb.setOnClickListener(v -> {
            binding.advanceRv.setVisibility(View.VISIBLE);
            // Reselecting the previously chosen row rebuilds the advance for that fund.
            applyAdvanceSelection(selAdvance);
        });
        binding.addReceiptBtn.setOnClickListener(v -> {
            // Ignored while isChildActivityOpen reports true, so a second tap cannot start another
            // receipt on top of an open child screen.
            if (isChildActivityOpen())
                return;
            boolean hasAddReceiptRight = false;

                // With a zero available amount the message is shown, and the screen closes only
                // after the message is dismissed.
                if (addReceiptRepository.getAvailableAmount() == 0) {
                    AppUtils.messageBoxInfo(AddAdvanceActivity.this, R.string.add_advance_invalid_data, () -> {
                        finish();
                    });
                    return;
                }
                // Equal amounts mean nothing was assigned, for example available 100 and remaining
                // 100. The receipt is refused and the screen stays open.
                if (addReceiptRepository.getAvailableAmount() == addReceiptRepository.getRemainingAmount()) {
                    AppUtils.messageBoxInfo(AddAdvanceActivity.this, R.string.no_debt_or_advance_added);
                    return;
                }
                hasAddReceiptRight = addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptRight();
            if (!hasAddReceiptRight) {
                AppUtils.messageBoxInfo(this, R.string.no_add_receipt_right_error);
                return;
            }
                // The receipt is flagged, built and sent before the screen closes.
                addPrintReceipt();
            finish();
        });
        binding.restRl.setOnClickListener(v -> {
            // RadioButton.toggle only checks an unchecked button, so tapping the row selects its
            // option. Passing reset true then rewrites the advance to match that option.
            binding.restRb.toggle();
            checkToEnableAdvanceList(true);
        });
        binding.advanceRl.setOnClickListener(v -> {
            binding.advanceRb.toggle();
            checkToEnableAdvanceList(true);
        });
        // The repositories are fetched after the listeners are attached. This works because the
        // listeners only read the repositories when clicked, after onCreate has returned.
        associationRepository = AssociationRepository.getInstance();
        addReceiptRepository = AddReceiptRepository.getInstance();
        // Returns before the list is built and leaves the repository's advance unchanged.
        if (addReceiptRepository.getAvailableAmount() == 0) {
            finish();
            return;
        }
        fundInfoList = new ArrayList<>();
        // Row 0 has fund id 0. applyAdvanceSelection treats position 0 as maintenance, not as a
        // fund.
        FundInfo debtInfo = new FundInfo(0, 0, "\u00ceNTRE\u0162INERE");
        fundInfoList.add(debtInfo);
        fundInfoList.addAll(associationRepository.getFundInfoList(addReceiptRepository.getCurrentAssociationForReceipt().getId()));
        // Folds any earlier advance back into the leftover. With remaining 50 and a prior advance
        // of 20, the maintenance advance becomes 70, and that total is the sum shown.
        addReceiptRepository.setDebtAdvance(Debt.createAdvanceMaintenance(addReceiptRepository.getRemainingAmount() + addReceiptRepository.getDebtAdvance().getAmount()));
        binding.remainingSumTv.setText(FormattingUtils.formatNumber(addReceiptRepository.getDebtAdvance().getAmount()));
        binding.remainingSumTv.setVisibility(View.VISIBLE);
        initFundsAdapter();
        initFundsData(fundInfoList);
        initListeners();
        // With reset false this only matches the list's visibility to the radio state; the
        // maintenance advance set above is kept.
        checkToEnableAdvanceList(false);
        // On API 34 and later, view sizes and margins are set again from dimension resources
        // through AppUtils. The phone branch also adjusts the radio group, the advance button and
        // the receipt card.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (AppUtils.isTabletDevice()) {
                AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.owner_cv), R.dimen.sp_63, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.separator_line_sum), R.dimen.sp_73, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.select_option_title_tv), R.dimen.sp_15, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.rest_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.rest_rl), R.dimen.sp_16, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.advance_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.advance_rl), R.dimen.sp_26, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.advance_rl), R.dimen.sp_14, Dimension.MARGIN_BOTTOM);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.pay_separator_line), R.dimen.sp_10  , Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.add_receipt_btn), R.dimen.sp_176, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.add_receipt_btn), R.dimen.sp_48, Dimension.HEIGHT);
            } else {
                AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.owner_cv), R.dimen.sp_63, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.separator_line_sum), R.dimen.sp_73, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.select_option_title_tv), R.dimen.sp_15, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.rest_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.rest_rl), R.dimen.sp_16, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.advance_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.advance_rl), R.dimen.sp_26, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.advance_rl), R.dimen.sp_14, Dimension.MARGIN_BOTTOM);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.rest_advance_rg), R.dimen.sp_16, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.advance_rb), R.dimen.sp_52, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.pay_separator_line), R.dimen.sp_10, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.add_receipt_cv), R.dimen.sp_100, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.add_receipt_btn), R.dimen.sp_176, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.add_receipt_btn), R.dimen.sp_48, Dimension.HEIGHT);
            }
        }
    }

    /**
     * Matches the list's visibility to the checked option. With reset it also rewrites the
     * advance: zero for rest, or the selected row's advance for the advance option.
     */
    private void checkToEnableAdvanceList(boolean reset) {
        if (binding.restRb.isChecked()) {
            binding.advanceRv.setVisibility(View.GONE);
            if (reset)
                addReceiptRepository.setDebtAdvance(Debt.createAdvanceMaintenance(0));
        } else {
            binding.advanceRv.setVisibility(View.VISIBLE);
            if (reset)
                applyAdvanceSelection(selAdvance);
        }
    }

    /**
     * Selects the given list row and moves the whole advance to its fund. The item listener and
     * the advance option use it.
     */
    private void applyAdvanceSelection(int position) {
        FundInfo fundInfo = fundInfoList.get(position);
        // The current advance plus the remaining amount is the whole leftover, so switching funds
        // moves the advance instead of adding to it. For example, an advance of 70 with remaining
        // 0 gives 70 to the new fund.
        int remainingSum = addReceiptRepository.getDebtAdvance().getAmount() + addReceiptRepository.getRemainingAmount();
        ((FundsAdapter) fundsAdapter).setFundsInfoList(fundInfoList, position);
        if (position == 0) {
            addReceiptRepository.setDebtAdvance(Debt.createAdvanceMaintenance(remainingSum));
        } else {
            addReceiptRepository.setDebtAdvance(Debt.createAdvanceFund(remainingSum, fundInfo.getTitle(), fundInfo.getFundId()));
        }
    }

    /**
     * Shows the list with row 0 checked, which matches selAdvance's starting value of 0.
     */
    private void initFundsData(List<FundInfo> fundInfoList) {
        ((FundsAdapter) fundsAdapter).setFundsInfoList(fundInfoList, 0);
    }

    private void initFundsAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fundsAdapter = new FundsAdapter(R.layout.item_advance);
        binding.advanceRv.setLayoutManager(linearLayoutManager);
        binding.advanceRv.setAdapter(fundsAdapter);
    }

    private void initListeners() {
        ((FundsAdapter) fundsAdapter).setOnItemClickListener(position -> {
            selAdvance = position;
            applyAdvanceSelection(position);
        });
    }

    /**
     * Flags the home, payments, payments history and Solduri repositories as changed, then builds
     * the printer data and sends the data to the server, in that order.
     */
    private void addPrintReceipt() {
        HomeRepository.getInstance().setPaymentDataChanged();
        PaymentsRepository.getInstance().setPaymentDataChanged();
        PaymentsHistoryRepository.getInstance().setPaymentDataChanged();
        SolduriRepository.getInstance().setPaymentDataChanged();
        addReceiptRepository.generatePrinterDataChitanta();
        addReceiptRepository.sendDataToServer();
    }
}
