/*
 * Binds a list of FondOperation objects to RecyclerView rows, each inflated from
 * item_fond_operations and filled by ViewHolder.bind. The adapter reads the list it was given by
 * index on every bind. A tap on a row's item_cv card hands that row's FondOperation to the
 * FondOperationsClickListener supplied at construction.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.solduri.FondOpDetaliu;
import com.evdazo.ebloc.ro.models.response.solduri.FondOperation;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.List;

public class FondOperationsAdapter extends RecyclerView.Adapter<FondOperationsAdapter.ViewHolder> {
    private final Context context;
    private final List<FondOperation> operations;
    private final FondOperationsClickListener clickListener;

    /**
     * The list is kept by reference, not copied, so getItemCount and onBindViewHolder always read
     * the caller's current contents.
     */
    public FondOperationsAdapter(Context context, List<FondOperation> operations, FondOperationsClickListener clickListener) {
        this.context = context;
        this.operations = operations;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fond_operations, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FondOperation operation = operations.get(position);
        holder.bind(operation);
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Every view's visibility is set in both branches because holders are recycled. Without
         * this, a field hidden for one operation would stay hidden when the holder is reused for
         * another.
         */
        public void bind(FondOperation operation) {
            TextView tv = itemView.findViewById(R.id.title_tv);
            if (operation.getTitlu().isEmpty()) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(operation.getTitlu());
            }

            tv = itemView.findViewById(R.id.number_tv);
            // Numbers shorter than two characters are hidden. For example, "" or "7" removes the
            // field, while "12" is shown through the sold_numar format.
            if (operation.getNumar().length() < 2) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(String.format(context.getResources().getString(R.string.sold_numar), operation.getNumar()));
            }

            tv = itemView.findViewById(R.id.date_tv);
            tv.setText(String.format(context.getResources().getString(R.string.sold_data), FormattingUtils.convertDateToFriendlyFormat(operation.getData(), false, false)));

            String description;
            // When there are details, the row text is their descriptions joined in list order, so
            // details "A" and "B" give "A, B". With no details, the operation's own description is
            // used instead.
            if (operation.getDetalii().size() > 0) {
                List<String> desc = new ArrayList<>();
                for (FondOpDetaliu fondOpDetaliu : operation.getDetalii()) {
                    desc.add(fondOpDetaliu.getDescriere());
                }

                description = TextUtils.join(", ", desc);
            } else {
                description = operation.getDescriere();
            }

            TextView descView = itemView.findViewById(R.id.description_tv);
            descView.setText(description);

            View v = itemView.findViewById(R.id.separator);
            // The separator is tied to the description, so an empty result from either source
            // hides both views together.
            if(description.length() != 0) {
                v.setVisibility(View.VISIBLE);
                descView.setVisibility(View.VISIBLE);
            }
            else {
                v.setVisibility(View.GONE);
                descView.setVisibility(View.GONE);
            }

            tv = itemView.findViewById(R.id.amount_tv);
            tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(operation.getSuma(), 2)));

            View mCvSolduri = itemView.findViewById(R.id.item_cv);
            // The lambda captures the operation from this bind call, so a recycled card reports
            // the operation it was most recently bound to.
            mCvSolduri.setOnClickListener(view -> clickListener.onFondOperationsClick(operation));

        }
    }

    public interface FondOperationsClickListener {
        void onFondOperationsClick(FondOperation option);
    }
}
