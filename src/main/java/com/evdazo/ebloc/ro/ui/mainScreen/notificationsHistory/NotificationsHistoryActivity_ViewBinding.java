/*
 * Looks up the notification-history screen's views by id in a root view, stores them in the
 * activity's fields, and connects four views to the activity's click handlers through Butter Knife
 * debouncing listeners. Build it only after the activity's layout is in place, because each
 * required lookup throws IllegalStateException when its id is absent or its view has the wrong
 * class. The four clicked views are also kept here so that unbind can detach their listeners.
 * unbind then clears the activity's fields, and it may run only once.
 */
package com.evdazo.ebloc.ro.ui.mainScreen.notificationsHistory;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class NotificationsHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a second unbind call detects this and throws.
   */
  private NotificationsHistoryActivity target;

  /**
   * The settings button, kept only so unbind can remove its click listener.
   */
  private View view2131297114;

  private View view2131297095;

  private View view2131296466;

  private View view2131361886;

  /**
   * Searches the window's whole decor view, so call it after the activity's content view has been
   * set.
   */
  public NotificationsHistoryActivity_ViewBinding(NotificationsHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationsHistoryActivity_ViewBinding(final NotificationsHistoryActivity target, View source) {
    this.target = target;

    // Holder reused for each view that gets both a field and a listener, or only a listener.
    View view;
    target.notificationsRv = Utils.findRequiredViewAsType(source, R.id.notifications_rv, "field 'notificationsRv'", RecyclerView.class);
    target.behindNotificationsRv = Utils.findRequiredViewAsType(source, R.id.behind_notifications_rv, "field 'behindNotificationsRv'", RecyclerView.class);
    target.cornerArrowIv = Utils.findRequiredViewAsType(source, R.id.corner_arrow_iv, "field 'cornerArrowIv'", ImageView.class);
    target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
    target.informationCv = Utils.findRequiredViewAsType(source, R.id.information_cv, "field 'informationCv'", CardView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.notificationsNoneCv = Utils.findRequiredViewAsType(source, R.id.notifications_none_cv, "field 'notificationsNoneCv'", CardView.class);
    target.notificationsCv = Utils.findRequiredViewAsType(source, R.id.notifications_cv, "field 'notificationsCv'", CardView.class);
    // The message names both the field and the method, so a missing view reports both of its uses.
    view = Utils.findRequiredView(source, R.id.notifications_settings_bt, "field 'notificationsSettingsBt' and method 'onNotificationsDisabledClick'");
    target.notificationsSettingsBt = Utils.castView(view, R.id.notifications_settings_bt, "field 'notificationsSettingsBt'", Button.class);
    view2131297114 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsDisabledClick();
      }
    });
    // The content layout has its own handler, separate from the background's handler set below.
    view = Utils.findRequiredView(source, R.id.activity_content, "field 'activityContentCl' and method 'onContentClick'");
    target.activityContentCl = Utils.castView(view, R.id.activity_content, "field 'activityContentCl'", ConstraintLayout.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
    // The close button and the background only get listeners; they are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClick'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_background, "method 'onBackgroundClick'");
    view2131361886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsHistoryActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRv = null;
    target.behindNotificationsRv = null;
    target.cornerArrowIv = null;
    target.loadingFl = null;
    target.informationCv = null;
    target.infoTv = null;
    target.notificationsNoneCv = null;
    target.notificationsCv = null;
    target.notificationsSettingsBt = null;
    target.activityContentCl = null;

    // Removes each listener so the view no longer holds the anonymous class that refers to the
    // activity.
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131361886.setOnClickListener(null);
    view2131361886 = null;
  }
}
