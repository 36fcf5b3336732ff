/*
 * Lists debts in a RecyclerView. Each row shows a label, an amount, a month and a checkbox that
 * reflects how much of the debt is selected. The caller supplies the row layout and a listener,
 * and setDebtInfoList swaps the list and refreshes the view. Taps on the row or on the checkbox
 * overlay only report the position to the listener. The checkbox state changes only when the
 * caller updates the Debt and the row is rebound.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.selectDebt;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class DebtAdapter extends RecyclerView.Adapter<DebtAdapter.ViewHolder> {

    private List<Debt> debts;
    private Context context;

    private OnItemClickListener onItemClickListener;
    private int layoutResId;

    public DebtAdapter(int layoutId, Context context) {
        this.layoutResId = layoutId;
        this.context = context;
    }

    /**
     * Calls notifyDataSetChanged itself, so every visible row is rebound against the new list.
     */
    public void setDebtInfoList(List<Debt> debts) {
        this.debts = debts;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // On API 34 and later row parts are resized from dimension resources. The checkbox overlay
        // gets sp_50 for both height and width, which makes it square.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.item_rl), R.dimen.sp_55, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.date_tv), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.debts_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.checkbox_overlay), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.checkbox_overlay), R.dimen.sp_50, Dimension.WIDTH);

        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(debts.get(position), position);
    }

    @Override
    public int getItemCount() {
        return debts == null ? 0 : debts.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView debtText, priceText, dateText;
        CheckBox checked;
        View checkedOverlay;
        RelativeLayout itemDebt;
        /**
         * Set on each bind to the item and position last shown in this row.
         */
        Debt debt;
        int position;

        /**
         * Views are looked up once here and reused on each bind, unlike OwnersAdapter, which looks
         * them up on every bind.
         */
        private ViewHolder(View itemView) {
            super(itemView);

            debtText = itemView.findViewById(R.id.text_tv);
            priceText = itemView.findViewById(R.id.price_tv);
            dateText = itemView.findViewById(R.id.date_tv);
            checked = itemView.findViewById(R.id.debts_cb);
            checkedOverlay = itemView.findViewById(R.id.checkbox_overlay);
            itemDebt = itemView.findViewById(R.id.item_rl);
        }

        private void bind(Debt debt, int position) {
            // A negative amount is shown as an advance: the label gets the advance prefix and the
            // price shows the absolute value. For example, an amount of -150 displays as 150 next
            // to the advance string followed by the title.
            if (debt.getAmount() < 0) {
                debtText.setText(context.getResources().getString(R.string.advance) + " " +
                        getLowerCaseIfMaintenance(debt.getTitle()));
                priceText.setText(FormattingUtils.formatNumber(Math.abs(debt.getAmount())));
            } else {
                debtText.setText(debt.getTitle());
                priceText.setText(FormattingUtils.formatNumber(debt.getAmount()));
            }
            dateText.setText(FormattingUtils.convertMonthToFriendlyFormat(debt.getMonth(), true, false));

            this.debt = debt;
            this.position = position;

            // Any non-zero selected amount ticks the box, whether the debt is selected fully or in
            // part.
            if (debt.getAmountSelected() != 0) {
                checked.setChecked(true);
            } else {
                checked.setChecked(false);
            }

            // Uses the partial tint when something is selected but not the whole amount. With an
            // amount of 200, selected 50 gives partial and selected 200 gives full. Selected 0
            // leaves the box unticked with the full tint.
            if (debt.getAmountSelected() != 0 && debt.getAmountSelected() != debt.getAmount()){
                checked.setButtonTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.csl_checkbox_partial));
            } else {
                checked.setButtonTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.csl_checkbox_full));
            }

            // Both the row and the overlay report the position captured at bind time. This adapter
            // never toggles the checkbox itself; that happens only when the list is rebound.
            itemDebt.setOnClickListener(view -> onItemClickListener.onItemClicked(position));
            checkedOverlay.setOnClickListener(view -> onItemClickListener.onItemClicked(position));
        }

        /**
         * Lowercases the title only when it exactly equals the maintenance string resource. Any
         * other title is returned unchanged.
         */
        private String getLowerCaseIfMaintenance(String title) {
            return title.equals(context.getResources().getString(R.string.maintenance)) ? title.toLowerCase() : title;
        }

    }
}
