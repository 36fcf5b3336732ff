/*
 * Feeds a RecyclerView with payment-history entries. For each entry it shows a type label, the
 * document number, the amount in Lei and a verbose date. Each holder finds its views once, and
 * bind fills them for the current position. A row click is reported to the listener given to the
 * constructor, together with the clicked view and that row's position. The adapter reads whatever
 * list reference it holds, and setPayments swaps that list.
 */
package com.evdazo.ebloc.ro.ui.paymentHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.istoricPlati.PaymentInfoIstoricPlati;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class PaymentsHistoryAdapter extends RecyclerView.Adapter<PaymentsHistoryAdapter.ViewHolder> {
    /**
     * Stored as given; getItemCount and onBindViewHolder read this reference directly.
     */
    private List<PaymentInfoIstoricPlati> payments;
    private final OnItemClickListener onItemClickListener;

    public PaymentsHistoryAdapter(List<PaymentInfoIstoricPlati> payments, OnItemClickListener onItemClickListener) {
        this.payments = payments;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PaymentsHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_payment, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the clicked row view and the position that row was bound at.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentsHistoryAdapter.ViewHolder holder, int position) {
        holder.bind(payments.get(position), position);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    /**
     * Replaces the list that later calls to getItemCount and onBindViewHolder read from.
     */
    public void setPayments(List<PaymentInfoIstoricPlati> payments) {
        this.payments = payments;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout itemRl;
        private final TextView paymentNameTv;
        private final TextView paymentNumberTv;
        private final TextView ammountTv;
        private final TextView dateTv;

        /**
         * View lookups happen once per holder and are reused each time the holder is bound to
         * another row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemRl = itemView.findViewById(R.id.item_payment_rl);
            paymentNameTv = itemView.findViewById(R.id.payment_name_tv);
            paymentNumberTv = itemView.findViewById(R.id.payment_number_tv);
            ammountTv = itemView.findViewById(R.id.ammount_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
        }

        public void bind(PaymentInfoIstoricPlati infoPlata, int position) {

            paymentNameTv.setText(getPaymentType(infoPlata));
            paymentNumberTv.setText(infoPlata.getNumber());
            ammountTv.setText(FormattingUtils.formatNumber(infoPlata.getAmmount()) + " Lei");
            dateTv.setText(FormattingUtils.dateInLongVerboseFormat(infoPlata.getDate()));

            // The listener is replaced on every bind, so a recycled holder reports the position of
            // the row it now shows.
            itemRl.setOnClickListener(view -> onItemClickListener.onItemClick(view, position));
        }

        /**
         * Same mapping as the details screen: types 0 and 1 give fixed labels, type 2 gives a
         * prefix plus the payment processor's name, and any other type gives an empty string.
         */
        private String getPaymentType(PaymentInfoIstoricPlati infoPlata) {
            switch (infoPlata.getType()) {
                case 0 -> {
                    return "Chitan\u0163\u0103";
                }
                case 1 -> {
                    return "Ordin de plat\u0103";
                }
                case 2 -> {
                    return "Plat\u0103 " + infoPlata.getPaymentProcessor();
                }
                default -> {
                    return "";
                }
            }
        }
    }
}
