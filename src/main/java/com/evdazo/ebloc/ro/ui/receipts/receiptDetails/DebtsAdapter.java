/*
 * Shows a list of debts in a RecyclerView, one item_receipt_detail_debt row each, with the text
 * views looked up once per holder. A debt whose id is 0 gets its title prefixed with "Avans " and
 * an empty month. Other debts show their title and a month formatted by FormattingUtils, and every
 * row shows its amount formatted as a number.
 */
package com.evdazo.ebloc.ro.ui.receipts.receiptDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class DebtsAdapter extends RecyclerView.Adapter<DebtsAdapter.DebtViewHolder> {

    private final List<Debt> debts;

    public DebtsAdapter(List<Debt> debts) {
        this.debts = debts;
    }

    public static class DebtViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder caches these three views so binding does not search the layout each time.
         */
        final TextView priceTv, titleTv, monthTv;

        DebtViewHolder(View itemView) {
            super(itemView);
            priceTv = itemView.findViewById(R.id.price_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            monthTv = itemView.findViewById(R.id.month_tv);
        }
    }

    @Override
    public DebtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_receipt_detail_debt, parent, false);
        return new DebtViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DebtViewHolder holder, int position) {
        Debt debt = debts.get(position);

        if(debt.getDebtId() == 0){
            holder.titleTv.setText("Avans " + debt.getTitle());
            // The month is cleared explicitly so a recycled row does not keep the month of an
            // earlier debt.
            holder.monthTv.setText("");
        } else {
            holder.titleTv.setText( "" + debt.getTitle());
            holder.monthTv.setText("" + FormattingUtils.convertMonthToFriendlyFormat(debt.getMonth(), false, false));
        }

        holder.priceTv.setText("" + FormattingUtils.formatNumber(debt.getAmount()));
    }

    @Override
    public int getItemCount() {
        return debts.size();
    }
}
