/*
 * Binds the item_receipt_detail_debt layout: a RelativeLayout root with three text views for
 * month, price and title. bind casts the root into itemRl, then finds month_tv, price_tv and
 * title_tv in that order and throws for the first one that is absent. The two inflate overloads
 * inflate the layout and finish in bind.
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

public final class ItemReceiptDetailDebtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private ItemReceiptDetailDebtBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRl, @NonNull TextView monthTv, @NonNull TextView priceTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.monthTv = monthTv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; adding the root to it is handled in the
    // next step.
    View root = inflater.inflate(R.layout.item_receipt_detail_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailDebtBinding bind(@NonNull View rootView) {
    // This fails with ClassCastException before any lookup if the root is of another type.
    RelativeLayout itemRl = (RelativeLayout) rootView;

    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      // This is reached only when month_tv exists; a break here makes the exception name price_tv.
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemReceiptDetailDebtBinding((RelativeLayout) rootView, itemRl, monthTv, priceTv,
          titleTv);
    }
    // This converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
