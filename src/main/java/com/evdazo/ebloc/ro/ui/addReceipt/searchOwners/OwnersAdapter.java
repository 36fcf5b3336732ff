/*
 * Shows apartment entries for the add-receipt owner search in a RecyclerView and reports the
 * tapped entry through OnItemClickListener. The caller supplies the row layout, the list and the
 * listener. The list is swapped in by setOwnersInfoList, and the caller must then ask for a
 * refresh, because the setter does not notify. A row's root may be either item_owner_rl or
 * item_owner_all_rl, and both view creation and binding check which one the inflated layout holds.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.searchOwners;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class OwnersAdapter extends RecyclerView.Adapter<OwnersAdapter.ViewHolder> {

    /**
     * Held by reference and not copied, so it is the same list object the caller passed in.
     */
    private List<ApartmentInfoAddReceipt> apartmentInfoList;
    private Context context;

    private OnItemClickListener onItemClickListener;
    /**
     * Inflated for every row; SearchOwnersActivity passes one of two owner layouts here.
     */
    private int layoutResId;

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    OwnersAdapter(int layoutRes, Context context) {
        layoutResId = layoutRes;
        this.context = context;
    }

    /**
     * Only replaces the reference without notifying the adapter, so callers follow it with
     * notifyDataSetChanged.
     */
    void setOwnersInfoList(List<ApartmentInfoAddReceipt> ownersInfoList) {
        this.apartmentInfoList = ownersInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // On API 34 and later the row root gets its height from a dimension resource. It uses
        // sp_58 when item_owner_all_rl exists, otherwise sp_78 on item_owner_rl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (view.findViewById(R.id.item_owner_all_rl) != null) {
                AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.item_owner_all_rl), R.dimen.sp_58, Dimension.HEIGHT);
            } else {
                AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.item_owner_rl), R.dimen.sp_78, Dimension.HEIGHT);
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(apartmentInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        return apartmentInfoList == null ? 0 : apartmentInfoList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ApartmentInfoAddReceipt apartmentInfoAddReceipt);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView ownerNameText;
        TextView blockEntranceText;
        TextView associationNameText;
        RelativeLayout ownerItem;

        ViewHolder(View itemView) {
            super(itemView);
        }

        private void bind(ApartmentInfoAddReceipt apartmentInfoAddReceipt) {

            ownerNameText = itemView.findViewById(R.id.owner_name_tv);
            blockEntranceText = itemView.findViewById(R.id.block_entrance_tv);
            associationNameText = itemView.findViewById(R.id.association_name_tv);
            // Picks whichever row root the inflated layout contains, so one holder serves both
            // layouts, and the click listener is attached to that root.
            ownerItem = itemView.findViewById(itemView.findViewById(R.id.item_owner_rl) != null ? R.id.item_owner_rl : R.id.item_owner_all_rl);

            // Must run after ownerNameText is looked up above, since it colours that view.
            setOwnersGreyIfTotalPayIsNegative(apartmentInfoAddReceipt);
            ownerNameText.setText(FormattingUtils.convertToFriendlyApartmentLabel(apartmentInfoAddReceipt, true));

            if (apartmentInfoAddReceipt.getPrefix().length() != 0) {
                blockEntranceText.setText(apartmentInfoAddReceipt.getPrefix());
                blockEntranceText.setVisibility(View.VISIBLE);
            } else {
                blockEntranceText.setVisibility(View.GONE);
            }

            associationNameText.setText(apartmentInfoAddReceipt.getAssociationName());

            // The lambda captures this row's item, so a tap reports the entry shown at bind time
            // rather than a position.
            ownerItem.setOnClickListener(view -> onItemClickListener.onItemClick(apartmentInfoAddReceipt));

        }

        private void setOwnersGreyIfTotalPayIsNegative(ApartmentInfoAddReceipt apartmentInfo) {
            // A total of zero or less gets the negative-apartment colour: 0 and -15 both get it,
            // while 12 gets text_grey.
            if (apartmentInfo.getTotalPay() <= 0) {
                ownerNameText.setTextColor(ContextCompat.getColor(context, R.color.select_activity_negative_ap));
            } else {
                ownerNameText.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
            }
        }

    }
}
