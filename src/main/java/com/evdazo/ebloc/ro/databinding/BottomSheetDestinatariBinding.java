/*
 * Wraps the bottom_sheet_destinatari layout in typed references to six of its child views. Either
 * inflate overload builds the view tree and hands the root to bind. bind looks up each required
 * child by id in a fixed order and either returns an immutable holder or throws, naming the first
 * id it could not find. Callers then use the public final fields and the RelativeLayout returned
 * by getRoot.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class BottomSheetDestinatariBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to RelativeLayout, so a layout with any other root type
   * ends in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apartmentIv;

  @NonNull
  public final RelativeLayout apartmentListRl;

  @NonNull
  public final TextView apartmentTitleTv;

  @NonNull
  public final View apartmentView;

  @NonNull
  public final RecyclerView destinatariRv;

  @NonNull
  public final RelativeLayout topApartmentRl;

  /**
   * The constructor is private, so bind is the only path to an instance, and bind passes a
   * non-null view for every parameter.
   */
  private BottomSheetDestinatariBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apartmentIv, @NonNull RelativeLayout apartmentListRl,
      @NonNull TextView apartmentTitleTv, @NonNull View apartmentView,
      @NonNull RecyclerView destinatariRv, @NonNull RelativeLayout topApartmentRl) {
    this.rootView = rootView;
    this.apartmentIv = apartmentIv;
    this.apartmentListRl = apartmentListRl;
    this.apartmentTitleTv = apartmentTitleTv;
    this.apartmentView = apartmentView;
    this.destinatariRv = destinatariRv;
    this.topApartmentRl = topApartmentRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDestinatariBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot give the root layout params, so the root's layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDestinatariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the layout's own root, which bind needs. Attaching happens through addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_destinatari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDestinatariBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apartment_iv;
      // The search runs below rootView, and a null result for any of the six ids ends binding,
      // since no view here is optional.
      ImageView apartmentIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentIv == null) {
        break missingId;
      }

      id = R.id.apartment_list_rl;
      RelativeLayout apartmentListRl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentListRl == null) {
        break missingId;
      }

      id = R.id.apartment_title_tv;
      TextView apartmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTitleTv == null) {
        break missingId;
      }

      id = R.id.apartment_view;
      View apartmentView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentView == null) {
        break missingId;
      }

      id = R.id.destinatari_rv;
      RecyclerView destinatariRv = ViewBindings.findChildViewById(rootView, id);
      if (destinatariRv == null) {
        break missingId;
      }

      id = R.id.top_apartment_rl;
      RelativeLayout topApartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (topApartmentRl == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed, so no field of the new binding is
      // ever null.
      return new BottomSheetDestinatariBinding((RelativeLayout) rootView, apartmentIv,
          apartmentListRl, apartmentTitleTv, apartmentView, destinatariRv, topApartmentRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id in lookup order, e.g. "Missing required view with ID:
    // com.evdazo.ebloc.ro:id/apartment_iv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
