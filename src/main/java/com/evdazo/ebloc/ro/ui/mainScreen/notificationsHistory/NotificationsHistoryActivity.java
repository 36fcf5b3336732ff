/*
 * Loads the user's notifications on every resume and keeps one list in step with two stacked
 * RecyclerViews: the front rows the user taps and swipes, and the rows behind that show the swipe
 * labels. bind() subscribes to six repository streams: the list reply, its error and no-internet
 * streams, and the same three for the set-read request. A tap or swipe goes through
 * setNotification, which records the id in pendingRequests, redraws the row and sends the request.
 * The matching reply handler then takes the id out of pendingRequests and removes the row or marks
 * it read. The behind list is resized and scrolled to match the front list each time a swipe
 * starts.
 */
package com.evdazo.ebloc.ro.ui.mainScreen.notificationsHistory;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityNotificationsHistoryBinding;
import com.evdazo.ebloc.ro.models.response.norifications.Notification;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsGetResponse;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsSetResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.NotificationsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.settings.notitications.NotificationsActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The user's notifications, opened from the toolbar's bell (AppNotificationsGet). A tap on a
 * notification marks it read and opens its page on the main screen; a swipe to the right marks it
 * read and a swipe to the left deletes it (both through AppNotificationsSetRead). The settings
 * button opens the notification settings.
 */
public class NotificationsHistoryActivity extends BaseActivity {

    // values of "read" sent to AppNotificationsSetRead: 1 marks read, a value other than 0 and 1 deletes
    private static final int SET_READ = 1;
    /**
     * handleSetResponse compares the stored value with this constant; any other stored value is
     * handled as a read.
     */
    private static final int SET_DELETE = 2;

    private ActivityNotificationsHistoryBinding binding;
    private AuthRepository authRepository;
    private NotificationsRepository notificationsRepository;

    /**
     * Both adapters hold this same instance, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private final List<Notification> notifications = new ArrayList<>();
    /**
     * Requests in flight: notification id to the "read" value sent. Their rows show a spinner.
     */
    private final Map<Integer, Integer> pendingRequests = new HashMap<>();

    private NotificationsAdapter adapter;
    private BehindNotificationsAdapter behindAdapter;
    private LinearLayoutManager behindLayoutManager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notifications_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        authRepository = AuthRepository.getInstance();
        notificationsRepository = NotificationsRepository.getInstance();

        binding.closeBtn.setOnClickListener(v -> finish());
        binding.notificationsSettingsBt.setOnClickListener(v -> goToNotificationsSettings());

        // keySet() is a live view of pendingRequests. A put or remove there changes which rows
        // show a spinner at their next bind, with no copy to keep up to date.
        adapter = new NotificationsAdapter(notifications, pendingRequests.keySet(), this::onNotificationClicked);
        binding.notificationsRv.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationsRv.setAdapter(adapter);

        // The behind adapter shares the list so its positions match the front rows one for one.
        // onChildDraw relies on this when it looks up the behind row by the front row's position.
        behindAdapter = new BehindNotificationsAdapter(notifications);
        behindLayoutManager = new LinearLayoutManager(this);
        binding.behindNotificationsRv.setLayoutManager(behindLayoutManager);
        binding.behindNotificationsRv.setAdapter(behindAdapter);

        // Swipes are attached to the front list only; the behind list never takes touches from
        // this helper.
        new ItemTouchHelper(swipeCallback()).attachToRecyclerView(binding.notificationsRv);
    }

    @Override
    protected void onResume() {
        // The list is reloaded each time the screen resumes, e.g. back from the settings.
        super.onResume();
        loadNotifications();
    }

    @Override
    public void finish() {
        super.finish();
        // it was opened with a fade
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void bind() {
        // Every handler touches views or the shared list, so each stream is observed on the main
        // thread, where the adapters read them.
        subscription.add(notificationsRepository.getNotificationsResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNotifications()));

        subscription.add(notificationsRepository.getErrorResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleErrorResponse()));

        subscription.add(notificationsRepository.getNoInternetError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetError()));

        subscription.add(notificationsRepository.getNotificationsSetResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSetResponse()));

        subscription.add(notificationsRepository.getErrorResponseForSetNotifications()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSetErrorResponse()));

        subscription.add(notificationsRepository.getNoInternetErrorForSetNotification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSetNoInternetError()));
    }

    private void loadNotifications() {
        // The activity's loading flag and the overlay are set together; every handler below clears
        // both.
        setLocalLoading(true);
        binding.loadingFl.setVisibility(View.VISIBLE);
        notificationsRepository.getNotificationsHistory(authRepository.getSessionId());
    }

    private Action1<NotificationsGetResponse> handleNotifications() {
        return response -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);

            // Pending entries are cleared with the list because their rows may be gone. A set
            // reply that arrives later for such an id finds no action and is ignored.
            notifications.clear();
            // aNotification is absent (null) when there is nothing to list
            if (response.getNotifications() != null) {
                notifications.addAll(response.getNotifications());
            }
            pendingRequests.clear();
            // Both adapters get a full refresh, since the contents were replaced and old positions
            // mean nothing.
            adapter.notifyDataSetChanged();
            behindAdapter.notifyDataSetChanged();
            showListOrNone();
        };
    }

    private void showListOrNone() {
        binding.notificationsCv.setVisibility(notifications.isEmpty() ? View.GONE : View.VISIBLE);
        binding.notificationsNoneCv.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private Action1<String> handleErrorResponse() {
        return error -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);

            // "nok" shows a server error and logs out once the message is dismissed; any other
            // code logs out at once.
            switch (error) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                default:
                    logoutAndGoToLoginScreen();
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return noInternetErrorResponse -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);

            // The callback repeats the request that failed. The retry button turns loading back on
            // first, since it was turned off just above.
            Runnable r = noInternetErrorResponse.callback;
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                setLocalLoading(true);
                binding.loadingFl.setVisibility(View.VISIBLE);
                r.run();
            });
        };
    }

    /**
     * The reply names the notification: a read one gets its dot turned off, a deleted one leaves
     * the list.
     */
    private Action1<NotificationsSetResponse> handleSetResponse() {
        return response -> {
            // The entry is removed before the position lookup, so a reply for a row no longer
            // listed still clears its pending state. Example: id 42 pending as SET_DELETE at
            // position 3 removes row 3 from both lists.
            Integer action = pendingRequests.remove(response.getId());
            int position = positionOf(response.getId());
            // A null action means nothing was pending for this id, for example after a reload
            // cleared pendingRequests.
            if (action == null || position < 0) {
                return;
            }
            if (action == SET_DELETE) {
                // Removing shifts the later rows up by one. Both adapters are told about the same
                // position, and they stay aligned because they share the list.
                notifications.remove(position);
                adapter.notifyItemRemoved(position);
                behindAdapter.notifyItemRemoved(position);
                showListOrNone();
            } else {
                // Only the front adapter is notified, because the behind rows do not depend on the
                // read state.
                notifications.get(position).setRead(true);
                adapter.notifyItemChanged(position);
            }
        };
    }

    /**
     * "nologin" logs out. Any other code (e.g. the notification no longer exists) shows a server
     * error and reloads the list.
     */
    private Action1<NotificationsSetResponse> handleSetErrorResponse() {
        return response -> {
            // Every pending entry is dropped, not only the one the reply names, and all rows are
            // redrawn without a spinner.
            pendingRequests.clear();
            adapter.notifyDataSetChanged();

            if ("nologin".equals(response.getResult())) {
                logoutAndGoToLoginScreen();
            } else {
                // Dismissing the message reloads the list, which also resets the rows from the
                // server.
                AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::loadNotifications);
            }
        };
    }

    private Action1<Integer> handleSetNoInternetError() {
        return notificationId -> {
            // This stream carries only the notification id. Only that request is forgotten, so
            // other pending rows keep their spinners.
            pendingRequests.remove(notificationId);
            int position = positionOf(notificationId);
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            }
            AppUtils.messageBoxInfo(this, R.string.no_internet_error);
        };
    }

    /**
     * Rows are looked up by id each time rather than by a stored position, since deletes shift
     * positions. Returns -1 when the id is not in the list.
     */
    private int positionOf(int notificationId) {
        for (int i = 0; i < notifications.size(); i++) {
            if (notifications.get(i).getId() == notificationId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Like a tapped push message: an unread notification is marked read, and the main screen opens
     * its page (MainActivity.onFcmNotification) as this screen closes.
     */
    private void onNotificationClicked(Notification notification) {
        // A notification already read sends no request, but its page still opens.
        if (!notification.isRead()) {
            setNotification(notification, SET_READ);
        }
        // If the main screen is not running, the tap only marks the notification read and closes
        // this screen.
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().onFcmNotification(notification.getPage(), notification.getIdAsoc(), notification.getIdAp(), notification.getParam());
        }
        finish();
    }

    /**
     * Sends the request once per notification at a time; its row shows a spinner until the reply.
     */
    private void setNotification(Notification notification, int readOrDelete) {
        // A second tap or swipe while a request is in flight is ignored. getSwipeDirs also blocks
        // the swipe in that case.
        if (pendingRequests.containsKey(notification.getId())) {
            return;
        }
        // The value is stored before sending so the reply handler knows whether it was a read or a
        // delete. The redraw below puts up the spinner.
        pendingRequests.put(notification.getId(), readOrDelete);
        int position = positionOf(notification.getId());
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
        notificationsRepository.setNotificationRead(authRepository.getSessionId(), notification.getId(), readOrDelete);
    }

    /**
     * Swipe only: to the left (START) deletes, to the right (END) marks read, offered only while
     * unread. The swiped row comes back at once and waits for the reply with its spinner.
     */
    private ItemTouchHelper.SimpleCallback swipeCallback() {
        // Drag flags are 0 and onMove returns false, so rows cannot be reordered. The directions
        // given here are narrowed per row by getSwipeDirs.
        return new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START | ItemTouchHelper.END) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getBindingAdapterPosition();
                // Returns 0, meaning no swipe, for a row that has no adapter position or whose
                // request is still pending.
                if (position == RecyclerView.NO_POSITION || pendingRequests.containsKey(notifications.get(position).getId())) {
                    return 0;
                }
                // Example: an unread row may go START or END; a read row may only go START, to
                // delete.
                return notifications.get(position).isRead() ? ItemTouchHelper.START : ItemTouchHelper.START | ItemTouchHelper.END;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // The behind rows are aligned once, when a swipe begins, not on every frame.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    alignBehindRows();
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Only the side being uncovered shows its label.
                RecyclerView.ViewHolder behind = binding.behindNotificationsRv.findViewHolderForAdapterPosition(viewHolder.getBindingAdapterPosition());
                if (behind instanceof BehindNotificationsAdapter.ViewHolder) {
                    ((BehindNotificationsAdapter.ViewHolder) behind).showSide(dX > 0, dX < 0);
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Notification notification = notifications.get(position);
                // Redrawing the row brings it back into place. The notification stays in the list
                // until the reply arrives.
                adapter.notifyItemChanged(position);
                // Any direction other than START marks the notification read.
                setNotification(notification, direction == ItemTouchHelper.START ? SET_DELETE : SET_READ);
            }
        };
    }

    /**
     * Gives the rows underneath the heights of the visible rows above them and scrolls them to the
     * same place, so the swiped row uncovers its own labels.
     */
    private void alignBehindRows() {
        RecyclerView rv = binding.notificationsRv;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int position = rv.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                // Heights are stored by id, so rows off screen keep any height measured earlier. A
                // stored height of 0 falls back to wrap_content in the behind adapter.
                behindAdapter.setRowHeight(notifications.get(position).getId(), child.getHeight());
            }
        }
        behindAdapter.notifyDataSetChanged();

        View first = rv.getChildAt(0);
        if (first != null && rv.getChildAdapterPosition(first) != RecyclerView.NO_POSITION) {
            // The offset is the first visible row's top, which is negative when that row is partly
            // scrolled off. The two lists then line up pixel for pixel.
            behindLayoutManager.scrollToPositionWithOffset(rv.getChildAdapterPosition(first), first.getTop());
        }
    }

    private void goToNotificationsSettings() {
        // Uses the BaseActivity flag so a double tap cannot open the settings twice.
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        startActivity(new Intent(this, NotificationsActivity.class));
    }

    private void logoutAndGoToLoginScreen() {
        // The session is ended before the login screen opens. This screen and the main screen, if
        // any, are closed so neither stays under the login screen.
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().finish();
        }
    }
}
