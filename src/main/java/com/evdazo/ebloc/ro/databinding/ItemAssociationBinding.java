/*
 * Binds the item_association layout: it holds the RelativeLayout root plus two children found by
 * ID, and also exposes the root itself as itemAssociationRl. Both inflate overloads go through
 * bind, which throws, naming the first missing child, rather than building a partial binding.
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

public final class ItemAssociationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View apartmentView;

  @NonNull
  public final TextView associationNameTv;

  /**
   * The same object as rootView, offered under a second name.
   */
  @NonNull
  public final RelativeLayout itemAssociationRl;

  private ItemAssociationBinding(@NonNull RelativeLayout rootView, @NonNull View apartmentView,
      @NonNull TextView associationNameTv, @NonNull RelativeLayout itemAssociationRl) {
    this.rootView = rootView;
    this.apartmentView = apartmentView;
    this.associationNameTv = associationNameTv;
    this.itemAssociationRl = itemAssociationRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the item's own root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a failed lookup, id still names the missing child; apartment_view is checked before
    // association_name_tv.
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

      // Taken by cast, not by lookup, because findChildViewById does not examine rootView itself;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout itemAssociationRl = (RelativeLayout) rootView;

      return new ItemAssociationBinding((RelativeLayout) rootView, apartmentView,
          associationNameTv, itemAssociationRl);
    }
    // Example: a layout without association_name_tv passes the first check, breaks at the second,
    // and the message names association_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
