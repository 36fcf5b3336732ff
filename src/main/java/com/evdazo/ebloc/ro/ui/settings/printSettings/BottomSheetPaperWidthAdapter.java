/*
 * Shows paper-width labels in a list, inflating each row from the layout id given to the
 * constructor. It reports the label of a tapped row to the registered OnItemClickListener.
 */
package com.evdazo.ebloc.ro.ui.settings.printSettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;

import java.util.List;

public class BottomSheetPaperWidthAdapter extends RecyclerView.Adapter<BottomSheetPaperWidthAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so later
     * changes need a notify call before they appear.
     */
    private List<String> sizes;
    private OnItemClickListener onItemClickListener;
    /**
     * This row layout must contain paper_width_tv and item_paper_width_rl, because bind looks both
     * up in every row.
     */
    private int layoutResId;

    BottomSheetPaperWidthAdapter(List<String> sizes, int layoutResId) {
        this.sizes = sizes;
        this.layoutResId = layoutResId;
    }

    /**
     * bind's click handler calls this listener directly, so it has to be set before any row can be
     * tapped.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(sizes.get(position));
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The views are looked up on each bind rather than cached. The row's click listener is
         * replaced each time, so a recycled row reports the label it currently shows.
         */
        private void bind(String size) {
            TextView paperWidthTv = itemView.findViewById(R.id.paper_width_tv);
            RelativeLayout itemPaperWidthRl = itemView.findViewById(R.id.item_paper_width_rl);
            paperWidthTv.setText(size);
            itemPaperWidthRl.setOnClickListener(v -> onItemClickListener.onItemClick(size));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String size);
    }
}
