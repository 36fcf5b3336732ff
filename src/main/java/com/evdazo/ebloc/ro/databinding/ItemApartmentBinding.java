/*
 * Inflates or wraps the item_apartment layout and binds its apartment and block-entrance text
 * views, plus the RelativeLayout root under a second name. bind checks the two children by id in
 * order and throws a NullPointerException naming the first one missing, so a built instance always
 * holds both.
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

public final class ItemApartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final RelativeLayout itemApartmentRl;

  private ItemApartmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView apartmentTv,
      @NonNull TextView blockEntranceTv, @NonNull RelativeLayout itemApartmentRl) {
    this.rootView = rootView;
    this.apartmentTv = apartmentTv;
    this.blockEntranceTv = blockEntranceTv;
    this.itemApartmentRl = itemApartmentRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApartmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apartment_tv;
      TextView apartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      // Not looked up: itemApartmentRl is the root itself, the same object getRoot() returns, so
      // it cannot trigger the missing-view error.
      RelativeLayout itemApartmentRl = (RelativeLayout) rootView;

      return new ItemApartmentBinding((RelativeLayout) rootView, apartmentTv, blockEntranceTv,
          itemApartmentRl);
    }
    // Only the two child lookups can reach here, so the message names apartment_tv or
    // block_entrance_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
