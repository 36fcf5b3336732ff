package com.evdazo.ebloc.ro.ui.mainScreen.notificationsHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.databinding.ItemHistoryBehindNotificationsBinding;
import com.evdazo.ebloc.ro.models.response.norifications.Notification;

import java.util.HashMap;
import java.util.List;

/**
 * The rows under the notifications list, seen while a row is swiped: "mark read" on the left,
 * "delete" on the right. Row heights are given from outside (by notification id) so that each row
 * matches the row above it.
 */
public class BehindNotificationsAdapter extends RecyclerView.Adapter<BehindNotificationsAdapter.ViewHolder> {

    private final List<Notification> notifications;
    private final HashMap<Integer, Integer> rowsHeights = new HashMap<>();

    public BehindNotificationsAdapter(List<Notification> notifications) {
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHistoryBehindNotificationsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void setRowHeight(int notificationId, int height) {
        rowsHeights.put(notificationId, height);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemHistoryBehindNotificationsBinding binding;

        public ViewHolder(ItemHistoryBehindNotificationsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Notification notification) {
            Integer height = rowsHeights.get(notification.getId());
            itemView.getLayoutParams().height = (height != null && height > 0) ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            showSide(true, true);
        }

        /**
         * Shows the "mark read" side, the "delete" side, or both.
         */
        public void showSide(boolean readSide, boolean deleteSide) {
            binding.left.setVisibility(readSide ? View.VISIBLE : View.INVISIBLE);
            binding.priceAndDateRl.setVisibility(deleteSide ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
