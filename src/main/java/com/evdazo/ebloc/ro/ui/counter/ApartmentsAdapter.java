/*
 * Displays a list of apartments in a RecyclerView, one row per ApartmentInfoCounter, and hands row
 * taps back to the caller through ApartmentClickListener. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it with a label, an optional prefix and a month count, then attaches the
 * click handler. The list, listener and isUserGlobal flag are fixed at construction and shared by
 * every row.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoCounter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class ApartmentsAdapter extends RecyclerView.Adapter<ApartmentsAdapter.SimpleApartmentViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read the caller's list
     * directly; changes to it appear only after the adapter is notified.
     */
    private final List<ApartmentInfoCounter> apartmentsInfo;
    private final ApartmentClickListener apartmentClickListener;
    /**
     * Passed unchanged into every bind call, where FormattingUtils uses it to build the apartment
     * label.
     */
    private final boolean isUserGlobal;

    ApartmentsAdapter(List<ApartmentInfoCounter> apartmentsInfo, ApartmentClickListener apartmentClickListener, boolean isUserGlobal) {
        this.apartmentsInfo = apartmentsInfo;
        this.apartmentClickListener = apartmentClickListener;
        this.isUserGlobal = isUserGlobal;
    }


    public interface ApartmentClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public SimpleApartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apartment_counter, parent, false);

        // Only on API 34 and above is the row's item_apartment_rl height set from the sp_65
        // dimension; older versions keep the layout's own size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(relativeLayout.getContext(), relativeLayout.findViewById(R.id.item_apartment_rl), R.dimen.sp_65, Dimension.HEIGHT);
        }

        return new SimpleApartmentViewHolder(relativeLayout);
    }

    @Override
    public void onBindViewHolder(SimpleApartmentViewHolder holder, int position) {

        holder.bind(apartmentsInfo.get(position), isUserGlobal);
        // The position is captured when the row is bound, so a tap reports the index this row had
        // in apartmentsInfo at that moment.
        holder.setClickListener(apartmentClickListener, position);
    }

    @Override
    public int getItemCount() {
        return apartmentsInfo.size();
    }

    static class SimpleApartmentViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout containerView;

        SimpleApartmentViewHolder(RelativeLayout relativeLayout) {
            super(relativeLayout);
            this.containerView = relativeLayout;
        }

        void setClickListener(ApartmentClickListener listener, int position) {
            // Each bind replaces the previous listener on the recycled row, so only the latest
            // position is reported.
            containerView.setOnClickListener(view -> listener.onItemClick(view, position));
        }

        void bind(ApartmentInfoCounter apartmentInfoCounter, boolean isUserGlobal) {
            TextView apartmentTextView = itemView.findViewById(R.id.apartment_tv);
            TextView blockEntranceTextView = itemView.findViewById(R.id.block_entrance_tv);
            TextView luniFaraIndexTextView = itemView.findViewById(R.id.luni_fara_index_tv);

            // The label is computed before the views are filled; the prefix is shown separately
            // below, not as part of this label.
            String cleanApartmentName = FormattingUtils.convertToFriendlyApartmentLabel(apartmentInfoCounter, isUserGlobal);

            // Show the block/entrance prefix only when there is one
            if (apartmentInfoCounter.getPrefix().length() != 0) {
                blockEntranceTextView.setText(apartmentInfoCounter.getPrefix());
                blockEntranceTextView.setVisibility(View.VISIBLE);
            } else {
                blockEntranceTextView.setVisibility(View.GONE);
            }

            apartmentTextView.setText(cleanApartmentName);

            // The count is shown only from 3 upward: a value of 2 hides the view, while 5 shows "5
            // " followed by the counters_luni_fara_index string.
            if (apartmentInfoCounter.getLuniFaraIndex() >= 3) {
                // String.format here uses the default locale, which decides how the digits are
                // written.
                String strLuniFaraIndex = String.format("%d %s", apartmentInfoCounter.getLuniFaraIndex(), AppUtils.getString(R.string.counters_luni_fara_index));
                luniFaraIndexTextView.setText(strLuniFaraIndex);
                luniFaraIndexTextView.setVisibility(View.VISIBLE);
            } else {
                luniFaraIndexTextView.setVisibility(View.GONE);
            }
        }
    }
}
