/*
 * Backs a second list with one plain row per Declaratie. The only thing bound to each row is its
 * height. Heights are supplied from outside through setRowHeightAtPosition and applied when a row
 * binds, so a height must be recorded before its row binds to take effect.
 */
package com.evdazo.ebloc.ro.ui.home.persons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.persons.Declaratie;

import java.util.HashMap;
import java.util.List;

public class BehindDeclarationsAdapter extends RecyclerView.Adapter<BehindDeclarationsAdapter.ViewHolder> {

    private final List<Declaratie> declaratii;
    /**
     * Maps an adapter position to a row height in pixels.
     */
    private final HashMap<Integer, Integer> rowsHeights = new HashMap<>();

    public BehindDeclarationsAdapter(List<Declaratie> declaratii) {
        this.declaratii = declaratii;
        setHasStableIds(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_persons_behind, parent, false);
        ViewHolder vh = new ViewHolder(v);
        vh.setIsRecyclable(false);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(declaratii.get(position));
    }

    @Override
    public int getItemCount() {
        return declaratii.size();
    }

    public void setRowHeightAtPosition(int height, int position) {
        // Only the first height for a position is kept. For example, 120 and then 150 for position
        // 2 leaves 120.
        if (!rowsHeights.containsKey(position)) {
            rowsHeights.put(position, height);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Declaratie declaratie) {
            // The containsKey check avoids unboxing a missing value. Rows with no recorded height,
            // or a height of zero or less, keep the layout's own height.
            if (rowsHeights.containsKey(getAdapterPosition()) && rowsHeights.get(getAdapterPosition()) > 0) {
                itemView.getLayoutParams().height = rowsHeights.get(getAdapterPosition());
            }
        }
    }
}
