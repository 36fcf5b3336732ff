/*
 * Binds log entries into item_log rows and, once binding passes three quarters of the list, asks
 * the listener for more. The list is held by reference, so the owner changes it in place and calls
 * notifyDataSetChanged. canRequestMoreItems is a gate that the owning fragment clears when a page
 * load starts and sets when a non-empty page arrives. After the first bind, the adapter measures
 * one row to estimate how many rows fit the screen height.
 */
package com.evdazo.ebloc.ro.ui.log;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.ViewHolder> {
    private final Context context;
    private final List<EblocLog> loguri;
    private final LogItemsListener logItemsListener;
    /**
     * With 20 items the threshold is 15.0, so binding position 16 or later triggers a load, while
     * position 15 does not.
     */
    private final float LIMIT_MORE_ITEMS = .75f;
    /**
     * Zero until measured. It is then the screen height in pixels divided by one row's height, for
     * example 1920 / 120 = 16.
     */
    public int maxElementsOnScreen;
    public boolean canRequestMoreItems;

    public LogsAdapter(Context context, List<EblocLog> loguri, LogItemsListener logItemsListener) {
        this.context = context;
        this.loguri = loguri;
        this.logItemsListener = logItemsListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(loguri.get(position));
        // The adapter does not clear the flag itself; the listener must clear it, or every later
        // bind past the threshold calls again.
        if (canRequestMoreItems && position > getItemCount() * LIMIT_MORE_ITEMS)
            logItemsListener.onMoreItemsRequired();

        if (maxElementsOnScreen == 0) {
            // Posted so it runs after layout has measured the row. The inner zero check stops
            // repeated queued posts from recomputing. A height of 0 leaves the value at zero, so a
            // later bind retries. The context must be an Activity for the cast.
            new Handler().post(() -> {
                if (maxElementsOnScreen == 0) {
                    int height = holder.itemView.getMeasuredHeight();
                    if (height > 0) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        maxElementsOnScreen = metrics.heightPixels / height;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return loguri.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(EblocLog item) {
            TextView numeTv = itemView.findViewById(R.id.nume_tv);
            TextView titleTv = itemView.findViewById(R.id.title_tv);
            TextView dateTv = itemView.findViewById(R.id.date_tv);
            TextView ipTv = itemView.findViewById(R.id.ip_tv);
            RelativeLayout.LayoutParams titleTvLayoutParams = ((RelativeLayout.LayoutParams) titleTv.getLayoutParams());
            TextView descriptionTv = itemView.findViewById(R.id.description_tv);
            View separator = itemView.findViewById(R.id.separator);
            // Both branches set the START_OF rule because recycled holders keep the previous
            // item's layout params.
            if (item.getUserName().isEmpty()) {
                numeTv.setVisibility(View.GONE);
                titleTvLayoutParams.addRule(RelativeLayout.START_OF, R.id.ip_tv);
            } else {
                numeTv.setVisibility(View.VISIBLE);
                numeTv.setText(item.getUserName());
                titleTvLayoutParams.removeRule(RelativeLayout.START_OF);
            }
            titleTv.setText(item.getTitlu());
            ipTv.setText(item.getIp());
            dateTv.setText(FormattingUtils.convertUnixTimeToString(item.getTime()));

            // An empty description hides both the separator and the text.
            if (item.getDescription().isEmpty()) {
                separator.setVisibility(View.GONE);
                descriptionTv.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
                descriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setText(item.getDescription());
            }

            // The listener is reattached on each bind so the click reports the item currently
            // shown.
            itemView.findViewById(R.id.item_cv).setOnClickListener(v -> logItemsListener.onLogItemClick(item));
        }
    }

    public interface LogItemsListener {
        void onMoreItemsRequired();

        void onLogItemClick(EblocLog item);
    }
}
