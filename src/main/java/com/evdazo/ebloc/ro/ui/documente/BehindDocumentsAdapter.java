/*
 * Supplies the rows drawn behind the document list, one per Document, each showing a label chosen
 * by the item's type. Row heights are pushed in from outside through setRowHeightAtPosition and
 * stored by position. bind applies a stored height to its row, so a behind row can take the same
 * height as the row above it. Holders are made non-recyclable, so each created view keeps the
 * height it was given.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.documente.AppDocument;
import com.evdazo.ebloc.ro.models.response.documente.AppDosar;

import java.util.HashMap;
import java.util.List;

public class BehindDocumentsAdapter extends
        RecyclerView.Adapter<BehindDocumentsAdapter.ViewHolder> {

    private final List<Document> documents;
    /**
     * Maps adapter position to a pixel height; only the first height recorded for a position is
     * kept.
     */
    private final HashMap<Integer, Integer> rowsHeights = new HashMap<>();

    public BehindDocumentsAdapter(List<Document> documents) {
        this.documents = documents;
        setHasStableIds(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_documents_behind, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(documents.get(position));
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView labelTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.label_tv);
        }

        public void bind(Document document) {

            // Positions never reported, or heights of zero or less, leave the layout's own height
            // in place.
            if (rowsHeights.containsKey(getAdapterPosition()) && rowsHeights.get(getAdapterPosition()) > 0) {
                itemView.getLayoutParams().height = rowsHeights.get(getAdapterPosition());
            }

            // A Document of any other type keeps the label text from the layout.
            if (document instanceof AppDocument) {
                labelTv.setText(R.string.documents_sterge_fisier);
            } else if (document instanceof AppDosar) {
                labelTv.setText(R.string.documents_sterge_dosar);
            }

        }

    }

    /**
     * First write wins: after setRowHeightAtPosition(120, 3), a later call with 150 for position 3
     * is ignored.
     */
    public void setRowHeightAtPosition(int newHeight, int position) {
        if (!rowsHeights.containsKey(position)) {
            rowsHeights.put(position, newHeight);
        }
    }

}
