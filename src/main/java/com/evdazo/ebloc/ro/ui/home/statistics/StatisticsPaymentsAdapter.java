/*
 * Lists the payments of one column as rows with a description and an amount formatted to two
 * decimals, with a separator line under every row except the last. The list is kept by reference
 * and read on every bind, so the adapter holds no state of its own.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.other.HomeApartmentStat;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class StatisticsPaymentsAdapter extends RecyclerView.Adapter<StatisticsPaymentsAdapter.ViewHolder> {

    private final List<HomeApartmentStat> columnPayments;

    public StatisticsPaymentsAdapter(List<HomeApartmentStat> columnPayments) {
        this.columnPayments = columnPayments;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_column_payment, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With three payments, only position 2 counts as last and has its separator hidden.
        boolean isLastElement = position == columnPayments.size() - 1;

        holder.bind(columnPayments.get(position), isLastElement);
    }

    @Override
    public int getItemCount() {
        return columnPayments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView paymentNameTv;
        TextView amountTv;
        View separatorLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            paymentNameTv = itemView.findViewById(R.id.payment_name_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
            separatorLine = itemView.findViewById(R.id.separator_line);
        }

        public void bind(HomeApartmentStat payment, boolean isLastElement) {
            paymentNameTv.setText(payment.getDescription());
            amountTv.setText(FormattingUtils.formatNumberToString(payment.getAmount(),2));

            // Visibility is set in both branches because a recycled holder can carry the hidden
            // separator of a row that was last before.
            if(isLastElement) {
                separatorLine.setVisibility(View.GONE);
            } else separatorLine.setVisibility(View.VISIBLE);
        }
    }
}
