/*
 * Wraps the activity_notifications_history layout, giving the screen typed access to its views.
 * inflate creates the tree and bind resolves its views in a fixed order, each checked for null as
 * it is found. One field, activityBackground, is not looked up at all but is the root itself, so
 * it and rootView are the same object. The remaining fourteen views come from lookups, and the
 * first one missing aborts binding with an exception that names its resource.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityNotificationsHistoryBinding implements ViewBinding {
  /**
   * Same object as activityBackground; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLl;

  /**
   * Holds the root view itself, not a child, so changes made through it act on the whole screen's
   * root.
   */
  @NonNull
  public final RelativeLayout activityBackground;

  @NonNull
  public final ConstraintLayout activityContent;

  @NonNull
  public final RecyclerView behindNotificationsRv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView cornerArrowIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final CardView informationCv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final CardView notificationsCv;

  @NonNull
  public final CardView notificationsNoneCv;

  @NonNull
  public final TextView notificationsNoneTv;

  @NonNull
  public final RecyclerView notificationsRv;

  @NonNull
  public final Button notificationsSettingsBt;

  /**
   * Private, so instances come only from bind and every field is known to be non-null.
   */
  private ActivityNotificationsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLl, @NonNull RelativeLayout activityBackground,
      @NonNull ConstraintLayout activityContent, @NonNull RecyclerView behindNotificationsRv,
      @NonNull Button closeBtn, @NonNull ImageView cornerArrowIv, @NonNull TextView infoTv,
      @NonNull CardView informationCv, @NonNull FrameLayout loadingFl, @NonNull ProgressBar loadingPb,
      @NonNull CardView notificationsCv, @NonNull CardView notificationsNoneCv,
      @NonNull TextView notificationsNoneTv, @NonNull RecyclerView notificationsRv,
      @NonNull Button notificationsSettingsBt) {
    this.rootView = rootView;
    this.actionsLl = actionsLl;
    this.activityBackground = activityBackground;
    this.activityContent = activityContent;
    this.behindNotificationsRv = behindNotificationsRv;
    this.closeBtn = closeBtn;
    this.cornerArrowIv = cornerArrowIv;
    this.infoTv = infoTv;
    this.informationCv = informationCv;
    this.loadingFl = loadingFl;
    this.loadingPb = loadingPb;
    this.notificationsCv = notificationsCv;
    this.notificationsNoneCv = notificationsNoneCv;
    this.notificationsNoneTv = notificationsNoneTv;
    this.notificationsRv = notificationsRv;
    this.notificationsSettingsBt = notificationsSettingsBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; a non-null parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_notifications_history, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break leaves id naming the view that was
    // missing and skips all later lookups.
    missingId: {
      id = R.id.actions_ll;
      // ViewBindings.findChildViewById searches below rootView, never rootView itself, which is
      // why the root's own view is taken separately further down.
      LinearLayout actionsLl = ViewBindings.findChildViewById(rootView, id);
      if (actionsLl == null) {
        break missingId;
      }

      // Unlike the other fields this is a direct cast, not a lookup, so it cannot break out; a
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // thirteen lookups run.
      RelativeLayout activityBackground = (RelativeLayout) rootView;

      id = R.id.activity_content;
      ConstraintLayout activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.behind_notifications_rv;
      RecyclerView behindNotificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (behindNotificationsRv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.corner_arrow_iv;
      ImageView cornerArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (cornerArrowIv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.information_cv;
      CardView informationCv = ViewBindings.findChildViewById(rootView, id);
      if (informationCv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      // This layout's spinner is loading_pb, not the progressBar id used by other screens, so code
      // that expects progressBar will not find it here.
      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.notifications_cv;
      CardView notificationsCv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCv == null) {
        break missingId;
      }

      id = R.id.notifications_none_cv;
      CardView notificationsNoneCv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNoneCv == null) {
        break missingId;
      }

      id = R.id.notifications_none_tv;
      TextView notificationsNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNoneTv == null) {
        break missingId;
      }

      id = R.id.notifications_rv;
      RecyclerView notificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      id = R.id.notifications_settings_bt;
      Button notificationsSettingsBt = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsBt == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, which yields the same object as
      // activityBackground.
      return new ActivityNotificationsHistoryBinding((RelativeLayout) rootView, actionsLl,
          activityBackground, activityContent, behindNotificationsRv, closeBtn, cornerArrowIv,
          infoTv, informationCv, loadingFl, loadingPb, notificationsCv, notificationsNoneCv,
          notificationsNoneTv, notificationsRv, notificationsSettingsBt);
    }
    // getResourceName maps the int id to package:type/entry form; for example, a missing close_btn
    // yields a message ending in id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
