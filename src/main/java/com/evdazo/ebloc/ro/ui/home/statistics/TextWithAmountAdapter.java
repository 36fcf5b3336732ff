/*
 * Fills the month picker with one row per month, showing the month in friendly format and, when it
 * is nonzero, its total amount to two decimals. A tap on a row reports its adapter position
 * through RowClickListener, and the owner of the listener uses that position to index its own
 * month list. On Android 14 and later, each new row has its height and amount width adjusted from
 * dimension resources.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.statistici.MonthWithTotalPay;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class TextWithAmountAdapter extends RecyclerView.Adapter<TextWithAmountAdapter.RowViewHolder> {
    /**
     * Held by reference; the listener receives positions into this same list.
     */
    private final List<MonthWithTotalPay> items;
    private final RowClickListener rowClickListener;

    public TextWithAmountAdapter(List<MonthWithTotalPay> items, RowClickListener rowClickListener) {
        this.items = items;
        this.rowClickListener = rowClickListener;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_with_ammount, parent, false);

        // Runs once per created holder, so recycled rows keep the adjusted sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.item_rl), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.amount_tv), R.dimen.sp_78, Dimension.WIDTH);
        }

        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        holder.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(items.get(position).month, false, false));

        // A zero amount hides the amount view; both branches set visibility because recycled
        // holders keep their last state.
        if(items.get(position).getAmount() == 0) {
            holder.amountTv.setVisibility(View.GONE);
        } else {
            holder.amountTv.setVisibility(View.VISIBLE);
            holder.amountTv.setText(FormattingUtils.formatNumberToString(items.get(position).getAmount(), 2));
        }

        // The position is captured at bind time and reported unchanged on tap.
        holder.setClickListener(rowClickListener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called with the tapped row view and the position it had when last bound.
     */
    public interface RowClickListener {
        void onItemClick(View view, int position);
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemRl;
        TextView monthTv;
        TextView amountTv;

        RowViewHolder(View itemView) {
            super(itemView);
            itemRl = itemView.findViewById(R.id.item_rl);
            monthTv = itemView.findViewById(R.id.month_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
        }

        /**
         * The listener sits on the row's item_rl layout, and each bind replaces the previous one,
         * so the position always matches the row's current month.
         */
        void setClickListener(RowClickListener rowClickListener, final int position) {
            itemRl.setOnClickListener(v -> rowClickListener.onItemClick(v, position));
        }
    }
}
