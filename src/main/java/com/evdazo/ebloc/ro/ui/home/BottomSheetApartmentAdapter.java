/*
 * Feeds a RecyclerView with apartment rows, each showing a label built by FormattingUtils and an
 * optional prefix line, and reports taps through OnItemClickListener. The owner creates it with an
 * item layout, then sets the global-user flag, the click listener and the list. Only
 * setApartmentInfoList triggers a full redraw; the other setters do not. The inflated layout must
 * contain the item_apartment_rl, apartment_tv and block_entrance_tv ids that the holder looks up.
 */
package com.evdazo.ebloc.ro.ui.home;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class BottomSheetApartmentAdapter extends RecyclerView.Adapter<BottomSheetApartmentAdapter.ViewHolder>  {
    private List<ApartmentInfo> apartments;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Read by the label formatter at bind time, and changing it does not rebind visible rows. Set
     * it before the list, or call setApartmentInfoList afterwards.
     */
    private boolean isUserGlobal;
    private int layoutResId;

    void setApartmentInfoList(List<ApartmentInfo> apartments) {
        this.apartments = apartments;
        notifyDataSetChanged();
    }

    void setGlobalUser(boolean isUserGlobal) {
        this.isUserGlobal = isUserGlobal;
    }

    public BottomSheetApartmentAdapter(int layoutResId, Context context) {
        this.layoutResId = layoutResId;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View apartmentItemContainer =
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // On API 34 and later the row container is passed to AppUtils.adjustGenericLayout with the
        // sp_50 dimension for its height. Older versions keep the layout's own sizing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(apartmentItemContainer.getContext(), apartmentItemContainer.findViewById(R.id.item_apartment_rl), R.dimen.sp_50, Dimension.HEIGHT);
        }
        return new ViewHolder(apartmentItemContainer);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(apartments.get(position));
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the RecyclerView can be attached before
        // data arrives.
        if (apartments == null) return 0;
        return apartments.size();
    }


    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewHolder(View itemView) {
            super(itemView);
        }

        private void bind(ApartmentInfo apartmentInfo) {
            final TextView apartmentTv = itemView.findViewById(R.id.apartment_tv);
            final TextView blockEntranceTv = itemView.findViewById(R.id.block_entrance_tv);
            final RelativeLayout itemRl = itemView.findViewById(R.id.item_apartment_rl);

            final String apartmentItemName = FormattingUtils.convertToFriendlyApartmentLabel(apartmentInfo, isUserGlobal);

            // Both branches set visibility because holders are recycled. Otherwise a row with an
            // empty prefix would keep the previous row's prefix visible.
            if (apartmentInfo.getPrefix().length() != 0) {
                blockEntranceTv.setText(apartmentInfo.getPrefix());
                blockEntranceTv.setVisibility(View.VISIBLE);
            }
            else {
                blockEntranceTv.setVisibility(View.GONE);
            }

            apartmentTv.setText(apartmentItemName);

            // The listener is replaced on every bind, so a recycled row reports the apartment it
            // currently shows.
            itemRl.setOnClickListener(view -> onItemClickListener.onItemClick(apartmentInfo));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ApartmentInfo apartmentInfo);
    }
}
