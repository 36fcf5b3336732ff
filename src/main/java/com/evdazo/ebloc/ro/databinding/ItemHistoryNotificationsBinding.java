/*
 * Wraps the item_history_notifications layout, giving typed access to its title, content and date
 * text, a progress bar, a state icon and a separator line. inflate produces the view tree and bind
 * collects the children, so a binding exists only if every looked-up ID was found. The
 * RelativeLayout root is exposed both through getRoot and as itemRl. Lookups stop at the first
 * absent ID, and the resulting exception names it.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemHistoryNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final ProgressBar notificationPb;

  @NonNull
  public final ImageView notificationStateIv;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView titleTv;

  private ItemHistoryNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView dateTv, @NonNull RelativeLayout itemRl,
      @NonNull RelativeLayout mainDataRl, @NonNull ProgressBar notificationPb,
      @NonNull ImageView notificationStateIv, @NonNull View separatorLine,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.itemRl = itemRl;
    this.mainDataRl = mainDataRl;
    this.notificationPb = notificationPb;
    this.notificationStateIv = notificationStateIv;
    this.separatorLine = separatorLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable LayoutParams for the root without attaching
    // it; attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // The block ends in a return on success, so control can leave it only by break, which is why
    // the throw below needs no condition.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // Taken from the root rather than by ID; for a root of the wrong type this cast throws
      // ClassCastException, not the missing-view exception.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.notification_pb;
      ProgressBar notificationPb = ViewBindings.findChildViewById(rootView, id);
      if (notificationPb == null) {
        break missingId;
      }

      // If notification_state_iv is absent, for example, id holds that ID when the break happens,
      // and the two later lookups are skipped.
      id = R.id.notification_state_iv;
      ImageView notificationStateIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationStateIv == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemHistoryNotificationsBinding((RelativeLayout) rootView, contentTv, dateTv,
          itemRl, mainDataRl, notificationPb, notificationStateIv, separatorLine, titleTv);
    }
    // getResourceName turns the integer ID into a readable name for the message, such as
    // com.evdazo.ebloc.ro:id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
