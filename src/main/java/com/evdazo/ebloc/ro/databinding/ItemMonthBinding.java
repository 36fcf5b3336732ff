/*
 * Keeps typed references to the views of the item_month layout, whose RelativeLayout root is also
 * exposed as itemMonthRl. bind casts the root, then requires one descendant, month_tv, and throws
 * a NullPointerException naming it if absent.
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

public final class ItemMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout itemMonthRl;

  @NonNull
  public final TextView monthTv;

  private ItemMonthBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemMonthRl,
      @NonNull TextView monthTv) {
    this.rootView = rootView;
    this.itemMonthRl = itemMonthRl;
    this.monthTv = monthTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even if month_tv exists.
    RelativeLayout itemMonthRl = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      return new ItemMonthBinding((RelativeLayout) rootView, itemMonthRl, monthTv);
    }
    // Reached only when month_tv was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
