/*
 * Binds the item_apartment_counter layout. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by ID and either returns a binding of typed references
 * or throws, naming the first ID it could not find. The RelativeLayout root is held twice:
 * privately as rootView for getRoot, and publicly as itemApartmentRl.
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

public final class ItemApartmentCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final TextView blockEntranceTv;

  /**
   * Same object as rootView; bind casts the root itself into this field rather than looking it up
   * by ID.
   */
  @NonNull
  public final RelativeLayout itemApartmentRl;

  @NonNull
  public final TextView luniFaraIndexTv;

  /**
   * Private, so every instance comes from bind, and only after each child lookup has succeeded.
   */
  private ItemApartmentCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView apartmentTv, @NonNull TextView blockEntranceTv,
      @NonNull RelativeLayout itemApartmentRl, @NonNull TextView luniFaraIndexTv) {
    this.rootView = rootView;
    this.apartmentTv = apartmentTv;
    this.blockEntranceTv = blockEntranceTv;
    this.itemApartmentRl = itemApartmentRl;
    this.luniFaraIndexTv = luniFaraIndexTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApartmentCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApartmentCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that container, while false
    // leaves attaching to the addView below. With attachToParent true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.item_apartment_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApartmentCounterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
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

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after the two lookups above have succeeded.
      RelativeLayout itemApartmentRl = (RelativeLayout) rootView;

      id = R.id.luni_fara_index_tv;
      TextView luniFaraIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (luniFaraIndexTv == null) {
        break missingId;
      }

      return new ItemApartmentCounterBinding((RelativeLayout) rootView, apartmentTv,
          blockEntranceTv, itemApartmentRl, luniFaraIndexTv);
    }
    // id still holds the ID that failed, and getResourceName turns that number into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
