/*
 * A RecyclerView adapter that holds the notification list and the busy-id set by reference,
 * without copying them. The owner changes either collection and then calls a notify method. Each
 * bind reads both afresh and sends taps on the row's main area to the click callback.
 */
package com.evdazo.ebloc.ro.ui.mainScreen.notificationsHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ItemHistoryNotificationsBinding;
import com.evdazo.ebloc.ro.models.response.norifications.Notification;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;
import java.util.Set;

/**
 * One row per notification: title, body, time and a dot that is lit while the notification is
 * unread. A row whose id is in busyIds shows a spinner while its request runs.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    public interface OnNotificationClick {
        void onClick(Notification notification);
    }

    private final List<Notification> notifications;
    /**
     * Read on every bind: a row's spinner changes only after the owner updates this set and
     * rebinds that position.
     */
    private final Set<Integer> busyIds;
    private final OnNotificationClick clickListener;

    public NotificationsAdapter(List<Notification> notifications, Set<Integer> busyIds, OnNotificationClick clickListener) {
        this.notifications = notifications;
        this.busyIds = busyIds;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHistoryNotificationsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Indexes the shared list directly, so the list must match what the adapter was last
        // notified of, or this position can be out of range.
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemHistoryNotificationsBinding binding;

        public ViewHolder(ItemHistoryNotificationsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Notification notification) {
            binding.titleTv.setText(notification.getTitle());
            binding.contentTv.setText(notification.getBody());
            binding.dateTv.setText(FormattingUtils.convertUnixTimeToString(notification.getTime()));
            // A read notification gets the unselected indicator; an unread one keeps the selected,
            // lit dot.
            binding.notificationStateIv.setImageResource(notification.isRead() ? R.drawable.indicator_unselected : R.drawable.indicator_selected);
            binding.notificationPb.setVisibility(busyIds.contains(notification.getId()) ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind, capturing this row's notification, so a recycled
            // view reports the notification it now shows.
            binding.mainDataRl.setOnClickListener(v -> clickListener.onClick(notification));
        }
    }
}
