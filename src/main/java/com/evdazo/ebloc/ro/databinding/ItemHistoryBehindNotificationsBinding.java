/*
 * Wraps the item_history_behind_notifications layout, exposing its left and right text views and
 * the relative layouts around them. inflate builds the view tree and hands its root to bind. bind
 * confirms each looked-up ID and returns the object, or throws naming the first absent one. itemRl
 * is the root itself, the same view that getRoot returns.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemHistoryBehindNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final RelativeLayout priceAndDateRl;

  @NonNull
  public final TextView rightTv;

  private ItemHistoryBehindNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRl, @NonNull RelativeLayout left, @NonNull TextView leftTv,
      @NonNull RelativeLayout mainDataRl, @NonNull RelativeLayout priceAndDateRl,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.left = left;
    this.leftTv = leftTv;
    this.mainDataRl = mainDataRl;
    this.priceAndDateRl = priceAndDateRl;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBehindNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBehindNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater only borrows parent for LayoutParams.
    // Attaching, when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_behind_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBehindNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type throws
      // ClassCastException before id is ever assigned.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // If left_tv is absent, the block stops at this second lookup, and the message names left_tv
      // while the last three lookups are skipped.
      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.price_and_date_rl;
      RelativeLayout priceAndDateRl = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDateRl == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      return new ItemHistoryBehindNotificationsBinding((RelativeLayout) rootView, itemRl, left,
          leftTv, mainDataRl, priceAndDateRl, rightTv);
    }
    // Reached only through a break, so id is always set; the name comes from the root's own
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
