/*
 * Keeps typed references to the views of the item_owner_assoc layout, with the RelativeLayout root
 * also exposed as itemOwnerAllRl. bind looks up four required descendants and casts the root
 * partway through. It throws a NullPointerException with the resource name of the first id not
 * found.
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

public final class ItemOwnerAssocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so whatever view type carries apartment_view is accepted.
   */
  @NonNull
  public final View apartmentView;

  @NonNull
  public final TextView associationNameTv;

  @NonNull
  public final TextView blockEntranceTv;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemOwnerAllRl;

  @NonNull
  public final TextView ownerNameTv;

  private ItemOwnerAssocBinding(@NonNull RelativeLayout rootView, @NonNull View apartmentView,
      @NonNull TextView associationNameTv, @NonNull TextView blockEntranceTv,
      @NonNull RelativeLayout itemOwnerAllRl, @NonNull TextView ownerNameTv) {
    this.rootView = rootView;
    this.apartmentView = apartmentView;
    this.associationNameTv = associationNameTv;
    this.blockEntranceTv = blockEntranceTv;
    this.itemOwnerAllRl = itemOwnerAllRl;
    this.ownerNameTv = ownerNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerAssocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerAssocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_owner_assoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnerAssocBinding bind(@NonNull View rootView) {
    // id tracks the lookup underway; if association_name_tv is missing, the block is left there
    // and the message names it.
    int id;
    missingId: {
      id = R.id.apartment_view;
      View apartmentView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentView == null) {
        break missingId;
      }

      id = R.id.association_name_tv;
      TextView associationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (associationNameTv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      // The cast runs only after the first three lookups succeed, so with a root that is not a
      // RelativeLayout and a missing apartment_view, the missing-id exception is thrown rather
      // than ClassCastException.
      RelativeLayout itemOwnerAllRl = (RelativeLayout) rootView;

      id = R.id.owner_name_tv;
      TextView ownerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTv == null) {
        break missingId;
      }

      return new ItemOwnerAssocBinding((RelativeLayout) rootView, apartmentView, associationNameTv,
          blockEntranceTv, itemOwnerAllRl, ownerNameTv);
    }
    // Gets the readable resource name for the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
