/*
 * RecyclerView adapter that shows each string of an array as one row inflated from item_month.
 * Each newly created row view is passed to the supplied adjustDimensions function, and a tap on a
 * row's container reports the view and the row position to the SimpleTextClickListener.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;

import java.util.function.Function;

public class SimpleTextsAdapter extends RecyclerView.Adapter<SimpleTextsAdapter.SimpleTextViewHolder> {
    private String[] strings;
    private SimpleTextClickListener simpleTextClickListener;
    private final Function<View, Void> adjustDimensions;

    public SimpleTextsAdapter(String[] strings,
                              SimpleTextClickListener simpleTextClickListener,
                              Function<View, Void> adjustDimensions) {
        this.strings = strings;
        this.simpleTextClickListener = simpleTextClickListener;
        this.adjustDimensions = adjustDimensions;
    }

    @NonNull
    @Override
    public SimpleTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_month, parent, false);
        // Runs once per created view, not per bind, so recycled rows keep the sizing they got
        // here; the returned value is ignored.
        adjustDimensions.apply(itemView);
        return new SimpleTextViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleTextViewHolder holder, int position) {
        holder.textView.setText(strings[position]);
        // The listener is set again on every bind, so a recycled holder reports the position it
        // currently shows.
        holder.setClickListener(simpleTextClickListener, position);
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    public static class SimpleTextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View contentRl;

        SimpleTextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.month_tv);
            contentRl = itemView.findViewById(R.id.item_month_rl);
        }

        void setClickListener(@NonNull SimpleTextClickListener listener, int position) {
            // The click target is the row container, not just the text, and the position is the
            // one captured at bind time.
            contentRl.setOnClickListener(view -> listener.onItemClick(view, position));
        }
    }

    public interface SimpleTextClickListener {
        void onItemClick(View textView, int position);
    }
}
