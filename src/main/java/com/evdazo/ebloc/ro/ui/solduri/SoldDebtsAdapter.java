/*
 * Binds a list of SoldDebt entries to item_sold_debt rows in a RecyclerView and forwards taps on a
 * row's card to the OnDebtClickListener passed in. Each row shows the supplier and the amount,
 * removes the number and dates when they are empty or equal to the date_0 placeholder, and shows
 * an overdue due date in red.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.solduri.SoldDebt;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class SoldDebtsAdapter extends RecyclerView.Adapter<SoldDebtsAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is kept as passed in. The adapter never changes it, and getItemCount reads its
     * current size.
     */
    private final List<SoldDebt> debts;
    private final OnDebtClickListener clickListener;

    /**
     * Called with the debt of the tapped row.
     */
    public interface OnDebtClickListener {
        void onClick(SoldDebt debt);
    }

    public SoldDebtsAdapter(Context context, List<SoldDebt> debts, OnDebtClickListener clickListener) {
        this.context = context;
        this.debts = debts;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_sold_debt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoldDebt debt = debts.get(position);
        holder.bind(debt);
    }

    @Override
    public int getItemCount() {
        return debts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Every optional field sets its visibility in both branches because rows are recycled: a
         * row that had a due date keeps it visible unless this call hides it.
         */
        public void bind(SoldDebt debt) {
            View vCard = itemView.findViewById(R.id.item_cv);
            TextView furnizorTv = itemView.findViewById(R.id.furnizor_tv);
            TextView numarTv = itemView.findViewById(R.id.number_tv);
            TextView dateTv = itemView.findViewById(R.id.date_tv);
            TextView scadentaTv = itemView.findViewById(R.id.scadenta_tv);
            TextView soldTv = itemView.findViewById(R.id.sold_tv);

            furnizorTv.setText(debt.getFurnizor());
            soldTv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(debt.getSuma(), 2)));

            if (!debt.getNumar().isEmpty()) {
                numarTv.setText(debt.getNumar());
                numarTv.setVisibility(View.VISIBLE);
            } else {
                numarTv.setVisibility(View.GONE);
            }

            // An empty row field is removed with GONE. This differs from the details sheet, which
            // uses INVISIBLE for its dates.
            if (!debt.getData().isEmpty() && !debt.getData().equals(context.getResources().getString(R.string.date_0))) {
                dateTv.setText(String.format(context.getString(R.string.sold_data), FormattingUtils.convertDateToFriendlyFormat(debt.getData(), false, false)));
                dateTv.setVisibility(View.VISIBLE);
            } else {
                dateTv.setVisibility(View.GONE);
            }

            if (!debt.getDataScadenta().isEmpty() && !debt.getDataScadenta().equals(context.getResources().getString(R.string.date_0))) {
                scadentaTv.setText(String.format(context.getString(R.string.solduri_scadenta_sold_debt), FormattingUtils.convertDateToFriendlyFormat(debt.getDataScadenta(), false, false)));
                scadentaTv.setVisibility(View.VISIBLE);

                // The overdue test works in seconds, as in the details sheet, but here it colours
                // the due-date text instead of the amount. The grey branch resets a recycled row
                // that was red before.
                final long currentTimestamp = System.currentTimeMillis() / 1000;
                final long scadentaTimestamp = FormattingUtils.getUnixTime(debt.getDataScadenta());
                if (!debt.getDataScadenta().equals(context.getResources().getString(R.string.date_0)) && (currentTimestamp > scadentaTimestamp)) {
                    scadentaTv.setTextColor(context.getResources().getColor(R.color.text_red, null));
                } else {
                    scadentaTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                }
            } else {
                scadentaTv.setVisibility(View.GONE);
            }

            // The lambda captures this call's debt, so a recycled row always reports the debt it
            // is currently showing.
            vCard.setOnClickListener((v) -> clickListener.onClick(debt));
        }
    }
}
