/*
 * Shows fund titles in a RecyclerView, with a check mark on one selected row, and reports row taps
 * by position. The owner passes the list and the selected index together through setFundsInfoList,
 * which redraws every row. A tap only calls the listener and does not move the check mark, so the
 * owner must call setFundsInfoList again to show a new selection.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.addAdvance;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.other.FundInfo;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

public class FundsAdapter extends RecyclerView.Adapter<FundsAdapter.ViewHolder> {
    private int layoutResId;
    private OnItemClickListener onItemClickListener;
    private List<FundInfo> fundInfoList;
    /**
     * Index of the row that shows the check mark. An index outside the list shows no mark on any
     * row.
     */
    private int selAvans;

    FundsAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFundsInfoList(List<FundInfo> fundInfoList, int selAvans) {
        this.fundInfoList = fundInfoList;
        this.selAvans = selAvans;
        // Redraws the whole list so that both the previously checked row and the newly checked row
        // update.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // On API 34 and later, sets the row height and the check mark height again from dimension
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(view.getContext(),
                    view.findViewById(R.id.item_advance_rl),
                    R.dimen.sp_55,
                    Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(),
                    view.findViewById(R.id.checked_iv),
                    R.dimen.sp_15,
                    Dimension.HEIGHT);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(fundInfoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setFundsInfoList is first called.
        if (fundInfoList == null) {
            return 0;
        }
        return fundInfoList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        private void bind(FundInfo fundInfo, int position) {
            RelativeLayout relativeLayout = itemView.findViewById(R.id.item_advance_rl);
            TextView textView = itemView.findViewById(R.id.text_tv);
            ImageView checkedIv = itemView.findViewById(R.id.checked_iv);
            textView.setText(fundInfo.getTitle());
            if (position == selAvans)
                checkedIv.setVisibility(View.VISIBLE);
            else
                checkedIv.setVisibility(View.GONE);
            // Reports the position the row had when it was bound. This stays correct because every
            // change goes through setFundsInfoList, which rebinds all rows. The listener must be
            // set before any row is tapped.
            relativeLayout.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }
}
