/*
 * Lists fund operation details; each row has an optional number, date and description, and a view
 * button when the item has a guid. A button click hands the item to the listener and marks that
 * row as loading, which replaces the label with a loading frame. Only one row loads at a time,
 * because a new click rebinds the previously loading row back to its label. Callers must call
 * hideLoading once the listener's work ends, since nothing else clears the loading state.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.solduri.FondOpDetaliu;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class FondOpDetaliiAdapter extends RecyclerView.Adapter<FondOpDetaliiAdapter.ViewHolder> {

    private final Context context;
    private final List<FondOpDetaliu> detalii;
    private final VizualizareBtnClickListener vizualizareBtnClickListener;
    // position of the item whose view button shows a loading indicator, -1 if none
    private int loadingAtPosition = -1;

    public FondOpDetaliiAdapter(Context context, List<FondOpDetaliu> fondOpDetalii, VizualizareBtnClickListener vizualizareBtnClickListener) {
        this.context = context;
        this.detalii = fondOpDetalii;
        this.vizualizareBtnClickListener = vizualizareBtnClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fond_op_detalii, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(detalii.get(position), position);
    }

    @Override
    public int getItemCount() {
        return detalii.size();
    }

    /**
     * Clears the mark before notifying, so the rebind of that row sees it as not loading and
     * restores the button label.
     */
    public void hideLoading() {
        int position = loadingAtPosition;
        loadingAtPosition = -1;

        notifyItemChanged(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Every field sets its visibility both ways because rows are recycled and may still show
         * the state of an earlier item.
         */
        public void bind(FondOpDetaliu fondOpDetaliu, int position) {
            TextView noFactTv = itemView.findViewById(R.id.no_fact_tv);
            TextView dataTv = itemView.findViewById(R.id.data_tv);
            TextView descTv = itemView.findViewById(R.id.desc_tv);
            Button vizualizareBt = itemView.findViewById(R.id.vizualizare_bt);
            View loadingFl = itemView.findViewById(R.id.loading_fl);

            //numar
            if (fondOpDetaliu.getNumar().isEmpty()) {
                noFactTv.setVisibility(View.GONE);
            } else {
                noFactTv.setVisibility(View.VISIBLE);
                String factura = String.format(AppUtils.getString(R.string.sold_numar), fondOpDetaliu.getNumar());
                noFactTv.setText(factura);
            }

            // date
            if (fondOpDetaliu.getData().isEmpty() || fondOpDetaliu.getData().equals(context.getResources().getString(R.string.date_0))) {
                dataTv.setVisibility(View.GONE);
            } else {
                dataTv.setVisibility(View.VISIBLE);
                String data = String.format(context.getResources().getString(R.string.sold_data), FormattingUtils.convertDateToFriendlyFormat(fondOpDetaliu.getData(), false, false));
                dataTv.setText(data);
            }

            // descriere
            if (fondOpDetaliu.getDescriere().isEmpty()) {
                descTv.setVisibility(View.GONE);
            } else {
                descTv.setVisibility(View.VISIBLE);
                descTv.setText(fondOpDetaliu.getDescriere());
            }

            // vizualizare
            if (fondOpDetaliu.getGuid().isEmpty()) {
                vizualizareBt.setVisibility(View.GONE);
                loadingFl.setVisibility(View.GONE);
            } else {
                vizualizareBt.setVisibility(View.VISIBLE);

                vizualizareBt.setOnClickListener(view -> {
                    vizualizareBtnClickListener.OnVizualizareBtnClickListener(fondOpDetaliu);

                    // Clicking records this row as loading, then rebinds the row that was loading
                    // before and this one, to swap the button label for the loading frame. The
                    // listener is notified before this state is set.
                    int previous = loadingAtPosition;
                    loadingAtPosition = position;
                    if (previous != -1) notifyItemChanged(previous);
                    notifyItemChanged(position);
                });

                // The loading row clears the button text so the loading frame shows in its place.
                // For example, after a click on row 3 while row 1 is loading, row 1 rebinds with
                // the label and row 3 with the frame.
                if (position == loadingAtPosition) {
                    vizualizareBt.setText("");
                    loadingFl.setVisibility(View.VISIBLE);
                } else {
                    vizualizareBt.setText(context.getResources().getString(R.string.facturi_vizualizare_btn));
                    loadingFl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives the item whose view button was clicked; it is called before that row is marked as
     * loading.
     */
    public interface VizualizareBtnClickListener {
        void OnVizualizareBtnClickListener(FondOpDetaliu fondOpDetaliu);
    }
}
