/*
 * Feeds a RecyclerView with one row per apartment, optionally followed by one extra trailing row.
 * getItemCount adds that row only after setApartamenteleMeleElement(true), and onBindViewHolder
 * recognizes it as the position equal to the list size, binding a fixed label and a separate
 * listener instead of apartment data. Apartment rows show a formatted label, an optional prefix
 * line and, for ApartmentWithTotalPay, the amount due tinted by how many months are unpaid.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class GeneralApartmentsAdapter extends RecyclerView.Adapter<GeneralApartmentsAdapter.SimpleApartmentViewHolder> {

    /**
     * Thresholds for getColorBasedOnMonths, compared with strict less-than: 0 or 1 unpaid months
     * keep the normal highlight, 2 to 4 give the warning color, 5 or more give red.
     */
    private static final int NO_WARNING_FOR_UNPAID_MONTHS = 2;
    private static final int LOW_WARNING_FOR_UNPAID_MONTHS = 5;

    private final List<Apartment> apartmentsInfo;
    /**
     * Starts as a no-op lambda, so clicking the trailing row does nothing rather than calling
     * through null when no listener was set.
     */
    private ApartmentClickListener toateApartamenteleClickListener = (view, position) -> { };
    private final ApartmentClickListener apartmentClickListener;
    private final boolean isUserGlobal;
    /**
     * When true, getItemCount reports one row more than the list holds, and that last position is
     * bound as the trailing row instead of being read from apartmentsInfo.
     */
    private boolean apartamenteleMeleElement = false;

    public interface ApartmentClickListener {
        void onItemClick(View view, int position);
    }

    static class SimpleApartmentViewHolder extends RecyclerView.ViewHolder {
        final View containerView;
        final TextView apartmentText;
        final TextView blockEntranceText;
        final TextView totalAmountText;

        SimpleApartmentViewHolder(View containerView) {
            super(containerView);

            this.containerView = containerView;
            this.apartmentText = itemView.findViewById(R.id.selector_apartment_tv);
            this.blockEntranceText = itemView.findViewById(R.id.block_entrance_tv);
            this.totalAmountText = itemView.findViewById(R.id.selector_total_amount_tv);
        }

        /**
         * The position is captured at bind time, and the listener is replaced on every bind
         * because holders are recycled between rows.
         */
        void setClickListener(final ApartmentClickListener clickListener, final int position) {
            containerView.setOnClickListener(view -> clickListener.onItemClick(view, position));
        }

        /**
         * Hides both secondary lines; bind sets their visibility again on every call, so a holder
         * reused from this row is fully restored.
         */
        void bindToateApartamentele() {
            apartmentText.setText(R.string.apartamentele_mele_label);
            blockEntranceText.setVisibility(View.GONE);
            totalAmountText.setVisibility(View.GONE);
        }

        /**
         * Every branch sets visibility explicitly, since a recycled holder may still show the
         * prefix or amount of its previous row; zero or negative totals and apartments without a
         * total hide the amount line.
         */
        void bind(final Apartment apartment, boolean isUserGlobal) {
            final String friendlyLabel = FormattingUtils.convertToFriendlyApartmentLabel(apartment, isUserGlobal);

            if (apartment.getPrefix().length() != 0) {
                blockEntranceText.setText(apartment.getPrefix());
                blockEntranceText.setVisibility(View.VISIBLE);
            } else {
                blockEntranceText.setVisibility(View.GONE);
            }

            if (apartment instanceof ApartmentWithTotalPay) {
                final ApartmentWithTotalPay apartmentWithTotalPay = (ApartmentWithTotalPay) apartment;
                int totalPay = apartmentWithTotalPay.getTotalPay();
                if (totalPay > 0) {
                    totalAmountText.setText(FormattingUtils.formatNumberToString(totalPay, 2));
                    totalAmountText.setVisibility(View.VISIBLE);
                    // Example: 3 unpaid months is not below 2 but is below 5, so the amount gets
                    // text_bottomsheet_warning.
                    int color = getColorBasedOnMonths(apartmentWithTotalPay.getMonthsNotPaid());
                    totalAmountText.setTextColor(ContextCompat.getColor(containerView.getContext(), color));
                } else {
                    totalAmountText.setVisibility(View.GONE);
                }
            } else {
                totalAmountText.setVisibility(View.GONE);
            }

            apartmentText.setText(friendlyLabel);
        }

        @ColorRes
        private int getColorBasedOnMonths(int monthsNotPaid) {
            if (monthsNotPaid < NO_WARNING_FOR_UNPAID_MONTHS)
                return R.color.highlighted_text;
            else if (monthsNotPaid < LOW_WARNING_FOR_UNPAID_MONTHS)
                return R.color.text_bottomsheet_warning;
            else
                return R.color.text_red;
        }
    }

    public GeneralApartmentsAdapter(final List<Apartment> apartmentsInfo,
                                    final ApartmentClickListener clickListener,
                                    final boolean isUserGlobal) {
        this.apartmentsInfo = apartmentsInfo;
        this.apartmentClickListener = clickListener;
        this.isUserGlobal = isUserGlobal;
    }

    @Override
    @NonNull
    public SimpleApartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_payment_item_apartment, parent, false);
        // On API 34 (UPSIDE_DOWN_CAKE) and later, the row height and the amount column width are
        // adjusted through AppUtils from the sp_50 and sp_78 dimension resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.item_apartment_rl), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.selector_total_amount_rl), R.dimen.sp_78, Dimension.WIDTH);
        }
        return new SimpleApartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleApartmentViewHolder holder, int position) {
        // With the extra row enabled, this position is one past the last apartment, e.g. position
        // 3 for a list of 3, so it must be handled before get() would throw
        // IndexOutOfBoundsException.
        if (position == apartmentsInfo.size()) {
            holder.bindToateApartamentele();
            holder.setClickListener(toateApartamenteleClickListener, position);
            return;
        }

        Apartment apartmentInfo = apartmentsInfo.get(position);
        holder.bind(apartmentInfo, isUserGlobal);
        holder.setClickListener(apartmentClickListener, position);
    }

    @Override
    public int getItemCount() { return apartmentsInfo.size() + (apartamenteleMeleElement ? 1 : 0);}

    public void setToateApartamenteleClickListener(ApartmentClickListener apartmentClickListener) {
        this.toateApartamenteleClickListener = apartmentClickListener;
    }

    /**
     * Neither setter notifies the adapter, so a change shows only once rows are bound again;
     * setting both before the adapter is attached avoids a stale list.
     */
    public void setApartamenteleMeleElement(boolean apartamenteleMeleElement) {
        this.apartamenteleMeleElement = apartamenteleMeleElement;
    }
}
