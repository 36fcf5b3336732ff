/*
 * Lists mail destinations in a RecyclerView, showing each one's title and email count and
 * reporting taps by adapter position to a DestinationClickListener. Rows are grouped by
 * getDistribFor, and a separator is drawn under a row whenever the next row belongs to a different
 * group.
 */
package com.evdazo.ebloc.ro.ui.home.email;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.email.MailDest;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

public class DestinationsAdapter extends RecyclerView.Adapter<DestinationsAdapter.DestinationViewHolder> {
    private final DestinationClickListener toateApartamenteleClickListener = (view, position) -> {
    };
    private final List<MailDest> destinations;
    private final DestinationClickListener destinationClickListener;

    public DestinationsAdapter(List<MailDest> destinations, DestinationClickListener listener) {
        this.destinations = destinations;
        this.destinationClickListener = listener;
    }

    @NonNull
    @Override
    public DestinationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View destinationItem = layoutInflater.inflate(R.layout.bottom_sheet_destination_item, parent, false);
        // On API level 34 and above, the number column width and the row height are set from
        // dimension resources through AppUtils as each row is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(destinationItem.getContext(), destinationItem.findViewById(R.id.number_rl), R.dimen.sp_78, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(destinationItem.getContext(), destinationItem.findViewById(R.id.item_apartment_rl), R.dimen.sp_50, Dimension.HEIGHT);
        }
        return new DestinationViewHolder(destinationItem);
    }

    @Override
    public void onBindViewHolder(DestinationViewHolder holder, int position) {
        holder.bind(destinations.get(position));
        // The position is captured at bind time, and each rebind replaces the row's listener.
        holder.setClickListener(destinationClickListener, position);

        // The last row never gets a separator because it has no next row to compare; for example,
        // groups A, A, B put a separator under the second row only.
        if (position < destinations.size() - 1 && destinations.get(position + 1).getDistribFor() != destinations.get(position).getDistribFor()) {
            holder.showSeparator();
        } else {
            // Needed on every bind because a recycled row may still show a separator from an
            // earlier position.
            holder.hideSeparator();
        }
    }

    @Override
    public int getItemCount() {
        return destinations.size();
    }

    static class DestinationViewHolder extends RecyclerView.ViewHolder {
        View view, separator;
        TextView destinatarTv, numarTv;

        DestinationViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            destinatarTv = itemView.findViewById(R.id.destinatar_tv);
            numarTv = itemView.findViewById(R.id.numar_tv);
            separator = itemView.findViewById(R.id.separator);
            // Starts hidden; onBindViewHolder sets it again for every row.
            separator.setVisibility(View.GONE);
        }

        void setClickListener(DestinationClickListener listener, int position) {
            view.setOnClickListener(view -> listener.onItemClick(view, position));
        }

        void bind(MailDest destination) {
            destinatarTv.setText(destination.getTitle());
            // Adding an empty string yields a String, so the text overload of setText is used.
            numarTv.setText(destination.getEmailNr() + "");
        }

        public void showSeparator() {
            separator.setVisibility(View.VISIBLE);
        }

        public void hideSeparator() {
            separator.setVisibility(View.GONE);
        }
    }

    public interface DestinationClickListener {
        void onItemClick(View view, int position);
    }
}
