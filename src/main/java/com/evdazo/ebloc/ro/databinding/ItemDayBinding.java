/*
 * Holds typed references to the item_day layout, a root RelativeLayout and one text view.
 * Inflation goes through bind, which looks up that text view and throws, naming the id, when it is
 * absent. itemDayRl is the root itself, so it and getRoot return the same view.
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

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RelativeLayout itemDayRl;

  private ItemDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayTv,
      @NonNull RelativeLayout itemDayRl) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.itemDayRl = itemDayRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here; attachment, if asked for, is the separate addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      // The root view doubles as the item field, so no lookup can fail for it; a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout itemDay = (RelativeLayout) rootView;

      return new ItemDayBinding((RelativeLayout) rootView, dayTv, itemDay);
    }
    // The only break follows the day_tv lookup, so this always reports day_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
