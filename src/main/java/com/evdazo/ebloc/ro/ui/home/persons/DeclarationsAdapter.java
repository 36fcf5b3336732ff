/*
 * Shows each Declaratie as a row with a person count and a formatted month. Row taps and swipes go
 * back to the caller through the interfaces given to the constructor. Every bound row also reports
 * its measured height and position through OnRowHeightObtained. A swipe does not change the list
 * here: the position is only handed to the DeleteAction, so removing the item and refreshing the
 * list are left to that action.
 */
package com.evdazo.ebloc.ro.ui.home.persons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.persons.Declaratie;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class DeclarationsAdapter extends RecyclerView.Adapter<DeclarationsAdapter.ViewHolder> {

    private final Context context;
    private final OnDeclaratieClick onDeclaratieClick;
    private List<Declaratie> declaratii;
    private PersonsActivity.OnRowHeightObtained onRowHeightObtained;
    private PersonsActivity.DeleteAction deleteAction;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView personsTv;
        private final TextView monthTv;
        private final View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            personsTv = itemView.findViewById(R.id.persons_tv);
            monthTv = itemView.findViewById(R.id.month_tv);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(Declaratie declaratie, int position) {
            // getNrPers() is divided by 1000 using integer division. For example, 2000 gives "2
            // Persoane", 1000 or 1999 gives "1 Persoana", and 500 gives "0 Persoane".
            String persons = String.valueOf(declaratie.getNrPers() / 1000);
            persons += declaratie.getNrPers() / 1000 == 1 ? " Persoana" : " Persoane";
            personsTv.setText(persons);
            monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(declaratie.getMonth(), false, false));

            // Only the row at the last position hides its divider.
            if (position == declaratii.size() - 1) {
                divider.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> onDeclaratieClick.onClick(declaratie));
            itemView.addOnLayoutChangeListener(layoutChangeListener);
        }


    }

    /**
     * One listener instance is shared by every row, so it identifies the row from the view's tag.
     * That tag is the adapter position stored as an Integer.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        int currentRowHeight = v.getMeasuredHeight();
        int currentPosition = (int) v.getTag();
        // Layout passes that measure a zero height are not reported.
        if (currentRowHeight > 0) {
            onRowHeightObtained.forRow(currentRowHeight, currentPosition);
        }
    };

    public DeclarationsAdapter(Context context,
                               List<Declaratie> declaratii,
                               PersonsActivity.OnRowHeightObtained onRowHeightObtained,
                               OnDeclaratieClick onDeclaratieClick,
                               PersonsActivity.DeleteAction deleteAction
    ) {
        this.context = context;
        this.onRowHeightObtained = onRowHeightObtained;
        this.onDeclaratieClick = onDeclaratieClick;
        this.declaratii = declaratii;
        this.deleteAction = deleteAction;
    }

    @Override
    public DeclarationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_persons, parent, false);
        ViewHolder vh = new ViewHolder(v);
        vh.setIsRecyclable(false);
        return vh;
    }

    @Override
    public void onBindViewHolder(DeclarationsAdapter.ViewHolder holder, int position) {
        // The tag must be set before bind, because bind attaches the layout listener that casts
        // the tag to int.
        holder.itemView.setTag(position);
        holder.bind(declaratii.get(position), position);
    }

    /**
     * The adapter itself does not remove or notify anything; the deletion is left to the action.
     */
    public void onItemSwiped(int position) {
        deleteAction.onDelete(position);
    }

    @Override
    public int getItemCount() {
        return declaratii.size();
    }

    interface OnDeclaratieClick {
        void onClick(Declaratie declaratie);
    }
}
