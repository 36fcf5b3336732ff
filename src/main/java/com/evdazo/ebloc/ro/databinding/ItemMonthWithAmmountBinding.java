/*
 * Keeps typed references to the views of the item_month_with_ammount layout, with the
 * RelativeLayout root exposed both as the root and as itemRl. bind requires amount_tv and month_tv
 * and throws a NullPointerException naming the first that is missing.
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

public final class ItemMonthWithAmmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView monthTv;

  private ItemMonthWithAmmountBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull RelativeLayout itemRl, @NonNull TextView monthTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.itemRl = itemRl;
    this.monthTv = monthTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthWithAmmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthWithAmmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_with_ammount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthWithAmmountBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup attempted, which the error message below reports.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      // The root cast sits between the two lookups: with a root that is not a RelativeLayout and
      // no amount_tv, the missing-id exception wins. With amount_tv present, the cast throws
      // ClassCastException first.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      return new ItemMonthWithAmmountBinding((RelativeLayout) rootView, amountTv, itemRl, monthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
