/*
 * Binds the bottom_sheet_payment_item_apartment layout, whose root RelativeLayout holds the
 * apartment, block entrance and total amount views. inflate builds the tree and calls bind, which
 * collects five child views by ID. bind also exposes the root itself as itemApartmentRl, so that
 * field and getRoot return the same object. Any missing child makes bind throw with that child's
 * resource name.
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

public final class BottomSheetPaymentItemApartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout apartmentLabelRl;

  @NonNull
  public final TextView blockEntranceTv;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout itemApartmentRl;

  @NonNull
  public final TextView selectorApartmentTv;

  @NonNull
  public final RelativeLayout selectorTotalAmountRl;

  @NonNull
  public final TextView selectorTotalAmountTv;

  private BottomSheetPaymentItemApartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout apartmentLabelRl, @NonNull TextView blockEntranceTv,
      @NonNull RelativeLayout itemApartmentRl, @NonNull TextView selectorApartmentTv,
      @NonNull RelativeLayout selectorTotalAmountRl, @NonNull TextView selectorTotalAmountTv) {
    this.rootView = rootView;
    this.apartmentLabelRl = apartmentLabelRl;
    this.blockEntranceTv = blockEntranceTv;
    this.itemApartmentRl = itemApartmentRl;
    this.selectorApartmentTv = selectorApartmentTv;
    this.selectorTotalAmountRl = selectorTotalAmountRl;
    this.selectorTotalAmountTv = selectorTotalAmountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentItemApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentItemApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the layout's own root comes back. The addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_item_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentItemApartmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.apartment_label_rl;
      RelativeLayout apartmentLabelRl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentLabelRl == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      // The root layout itself is the item container.
      RelativeLayout itemApartmentRl = (RelativeLayout) rootView;

      // The root cast above happens after the first two lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before selector_apartment_tv and the later IDs
      // are checked.
      id = R.id.selector_apartment_tv;
      TextView selectorApartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (selectorApartmentTv == null) {
        break missingId;
      }

      id = R.id.selector_total_amount_rl;
      RelativeLayout selectorTotalAmountRl = ViewBindings.findChildViewById(rootView, id);
      if (selectorTotalAmountRl == null) {
        break missingId;
      }

      id = R.id.selector_total_amount_tv;
      TextView selectorTotalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectorTotalAmountTv == null) {
        break missingId;
      }

      // itemApartmentRl is passed twice, as the root and as the field, which is why getRoot and
      // itemApartmentRl refer to one view.
      return new BottomSheetPaymentItemApartmentBinding(itemApartmentRl,
          apartmentLabelRl, blockEntranceTv, itemApartmentRl, selectorApartmentTv,
          selectorTotalAmountRl, selectorTotalAmountTv);
    }
    // Example: if selector_total_amount_tv is absent, id holds R.id.selector_total_amount_tv at
    // the break, and the message ends with its package:id/selector_total_amount_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
