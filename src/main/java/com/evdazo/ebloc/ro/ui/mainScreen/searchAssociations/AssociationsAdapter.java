/*
 * Shows one association per row in a RecyclerView, inflating the layout resource passed in by the
 * caller. The row whose id matches the association given at construction gets a highlight colour.
 * Each row reports its laid-out height through the AssocRowSize callback, so the owning screen can
 * work out how many rows fit. A tap on a row hands its position to the click listener. The list
 * and the listener are set after construction, and the list may still be null when the adapter is
 * first queried.
 */
package com.evdazo.ebloc.ro.ui.mainScreen.searchAssociations;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

public class AssociationsAdapter extends RecyclerView.Adapter<AssociationsAdapter.ViewHolder> {

    /**
     * Replaced wholesale by the owner whenever the shown set changes; the owner must then notify
     * the adapter itself.
     */
    private List<AssociationInfo> associationInfoList;
    private OnItemClickListener onItemClickListener;
    private int layoutResId;
    /**
     * Fixed at construction, so the highlighted row stays the one that was current when the
     * adapter was built.
     */
    private AssociationInfo currentAssociation;
    private SearchAssociationsActivity.AssocRowSize assocRowSize;

    AssociationsAdapter(int layoutResId, AssociationInfo currentAssociation, SearchAssociationsActivity.AssocRowSize assocRowSize) {
        this.layoutResId = layoutResId;
        this.currentAssociation = currentAssociation;
        this.assocRowSize = assocRowSize;
    }

    void setAssociationInfoList(List<AssociationInfo> associationInfoList) {
        this.associationInfoList = associationInfoList;
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * On Android 14 and newer, the row container, the name text and the apartment view are passed
     * to AppUtils.adjustGenericLayout with a dimension resource and the Dimension kind to set.
     * Older versions keep the inflated layout as it is.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.item_association_rl), R.dimen.sp_58, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.association_name_tv), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.association_name_tv), R.dimen.sp_18, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.apartment_view), R.dimen.sp_16, Dimension.MARGIN_TOP);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(associationInfoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (associationInfoList == null) {
            return 0;
        }
        return associationInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Every layout pass with a non-zero height is reported, so the callback can fire many
            // times per row. Zero heights from rows that are not yet measured are skipped.
            itemView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (v.getHeight() > 0) {
                    assocRowSize.onHeightObtained(v.getHeight());
                }
            });
        }

        private void bind(AssociationInfo associationInfo, int position) {
            TextView associationNameTv = itemView.findViewById(R.id.association_name_tv);
            RelativeLayout itemAssociationRl = itemView.findViewById(R.id.item_association_rl);

            associationNameTv.setText(associationInfo.getTitle());
            // The position is captured at bind time, and the listener must be set before the first
            // bind. The owner reads this position against the list it last gave the adapter.
            itemAssociationRl.setOnClickListener(v -> onItemClickListener.onItemClick(position));

            // Ids are compared with ==. This assumes getId returns a primitive, so equal ids match
            // even across different AssociationInfo objects.
            if (currentAssociation != null && associationInfo.getId() == currentAssociation.getId()) {
                itemAssociationRl.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.counter_index_read, null));
            } else {
                itemAssociationRl.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.card_background, null));
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
