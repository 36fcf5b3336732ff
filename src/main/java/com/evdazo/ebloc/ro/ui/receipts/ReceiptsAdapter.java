/*
 * Feeds a list of receipt summaries into a RecyclerView, inflating one item_receipt row per entry
 * and filling in its apartment title, optional prefix, association, amount in Lei, date and
 * receipt number. The list is kept by reference, not copied, so changes made to it appear once the
 * adapter is notified. Row taps go to the listener given at construction, together with the
 * position that was bound.
 */
package com.evdazo.ebloc.ro.ui.receipts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSummary;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.ViewHolder> {

    private final List<ReceiptsSummary> receipts;
    private OnItemClickListener onItemClickListener;

    /**
     * Click listener for the RecyclerView's item elements
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * The listener must not be null, because every bound row calls it on click without a check.
     */
    ReceiptsAdapter(List<ReceiptsSummary> receipts, OnItemClickListener onItemClickListener) {
        this.receipts = receipts;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ReceiptsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_receipt, parent, false);
        return new ReceiptsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceiptsAdapter.ViewHolder viewHolder, int position) {
        // The position is passed along so the click callback can report which row was tapped.
        viewHolder.bind(receipts.get(position), position);
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up with findViewById on every bind instead of being cached in the
         * holder.
         */
        private void bind(ReceiptsSummary receiptsSummary, int position) {
            // Apartment name title
            TextView apartmentNameTv = itemView.findViewById(R.id.apartment_name_tv);
            // Label and apartment are joined by a space and trimmed, so an empty label leaves no
            // leading space. For example, label "Ap." with apartment "12" gives "Ap. 12", while an
            // empty label gives just "12"; " - " and the name follow.
            apartmentNameTv.setText((receiptsSummary.getLabel() + " " + receiptsSummary.getApartment()).trim() + " - " + receiptsSummary.getName());

            // Prefix
            TextView prefixTextView = itemView.findViewById(R.id.prefix_tv);
            // Both branches set visibility because a recycled row may still be hidden or shown
            // from an earlier item. GONE removes the view from the layout so it takes no space.
            if (receiptsSummary.hasPrefix()) {
                prefixTextView.setText(receiptsSummary.getPrefix());
                prefixTextView.setVisibility(View.VISIBLE);
            } else {
                prefixTextView.setVisibility(View.GONE);
            }

            // Association name
            TextView associationTitleTv = itemView.findViewById(R.id.association_title_tv);
            associationTitleTv.setText(receiptsSummary.getAssociationName());

            // Price
            TextView priceTv = itemView.findViewById(R.id.price_tv);
            priceTv.setText(FormattingUtils.formatNumber(receiptsSummary.getAmount()) + " Lei");

            // Date
            TextView dateTv = itemView.findViewById(R.id.date_tv);
            dateTv.setText(FormattingUtils.dateInLongVerboseFormat(receiptsSummary.getDate()));

            // Number
            TextView numberTv = itemView.findViewById(R.id.receipt_number_tv);
            numberTv.setText(receiptsSummary.getReceiptNumber());

            // Set click listener
            RelativeLayout root = itemView.findViewById(R.id.item_receipt_rl);
            // The position is captured when the row is bound and is not read again at click time.
            root.setOnClickListener(v -> onItemClickListener.onItemClick(v, position));
        }
    }
}
