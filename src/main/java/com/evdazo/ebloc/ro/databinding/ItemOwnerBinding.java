/*
 * Binds the views of the item_owner layout to typed fields so a row can be filled without repeated
 * lookups. Both inflate overloads inflate the layout and pass the root to bind. bind finds each
 * required child by id and builds the instance through the private constructor. getRoot then
 * returns the RelativeLayout that the other fields sit under or equal.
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

public final class ItemOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View apartmentView;

  @NonNull
  public final TextView associationNameTv;

  @NonNull
  public final TextView blockEntranceTv;

  /**
   * This is the same object as rootView, because bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout itemOwnerRl;

  @NonNull
  public final TextView ownerNameTv;

  private ItemOwnerBinding(@NonNull RelativeLayout rootView, @NonNull View apartmentView,
      @NonNull TextView associationNameTv, @NonNull TextView blockEntranceTv,
      @NonNull RelativeLayout itemOwnerRl, @NonNull TextView ownerNameTv) {
    this.rootView = rootView;
    this.apartmentView = apartmentView;
    this.associationNameTv = associationNameTv;
    this.blockEntranceTv = blockEntranceTv;
    this.itemOwnerRl = itemOwnerRl;
    this.ownerNameTv = ownerNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent, when given, only supplies layout
    // params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_owner, parent, false);
    // A null parent with attachToParent set to true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.apartment_view;
      // Lookups stop at the first missing child, so id names that one; if only association_name_tv
      // is absent, the break leaves its id in place.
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

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout itemOwnerRl = (RelativeLayout) rootView;

      id = R.id.owner_name_tv;
      TextView ownerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTv == null) {
        break missingId;
      }

      return new ItemOwnerBinding((RelativeLayout) rootView, apartmentView, associationNameTv,
          blockEntranceTv, itemOwnerRl, ownerNameTv);
    }
    // This yields a name such as com.evdazo.ebloc.ro:id/apartment_view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
