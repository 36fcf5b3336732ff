/*
 * Wraps one row of the bottom_sheet_destination_item layout in typed view references, with the
 * row's root RelativeLayout also exposed as itemApartmentRl. The inflate overloads build the tree
 * and pass it to bind. bind fetches six children by id in a fixed order and throws on the first
 * one missing. Otherwise it builds an immutable holder whose getRoot and itemApartmentRl refer to
 * the same view.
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

public final class BottomSheetDestinationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout apartmentLabelRl;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final TextView destinatarTv;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout itemApartmentRl;

  @NonNull
  public final TextView numarTv;

  @NonNull
  public final RelativeLayout numberRl;

  @NonNull
  public final View separator;

  /**
   * bind is the only caller and passes rootView twice: once as the root and once as
   * itemApartmentRl.
   */
  private BottomSheetDestinationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout apartmentLabelRl, @NonNull TextView blockEntranceTv,
      @NonNull TextView destinatarTv, @NonNull RelativeLayout itemApartmentRl,
      @NonNull TextView numarTv, @NonNull RelativeLayout numberRl, @NonNull View separator) {
    this.rootView = rootView;
    this.apartmentLabelRl = apartmentLabelRl;
    this.blockEntranceTv = blockEntranceTv;
    this.destinatarTv = destinatarTv;
    this.itemApartmentRl = itemApartmentRl;
    this.numarTv = numarTv;
    this.numberRl = numberRl;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params, because attachToRoot is false. The root is
    // added separately below, and addView throws NullPointerException when attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDestinationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      id = R.id.destinatar_tv;
      TextView destinatarTv = ViewBindings.findChildViewById(rootView, id);
      if (destinatarTv == null) {
        break missingId;
      }

      // The root itself is the item view, so it is taken directly instead of searched for. The
      // cast sits between lookups, so a root of another type throws ClassCastException before
      // numar_tv and the later ids are checked.
      RelativeLayout itemApartmentRl = (RelativeLayout) rootView;

      id = R.id.numar_tv;
      // R.id.numar_tv is the same constant that another layout's binding also uses. This search is
      // confined to this row's root, so it finds only this row's view.
      TextView numarTv = ViewBindings.findChildViewById(rootView, id);
      if (numarTv == null) {
        break missingId;
      }

      id = R.id.number_rl;
      RelativeLayout numberRl = ViewBindings.findChildViewById(rootView, id);
      if (numberRl == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as plain View, so any widget carrying this id passes the check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All six searched views were found, so the holder never holds a null.
      return new BottomSheetDestinationItemBinding((RelativeLayout) rootView, apartmentLabelRl,
          blockEntranceTv, destinatarTv, itemApartmentRl, numarTv, numberRl, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, e.g. "Missing required view with ID:
    // com.evdazo.ebloc.ro:id/block_entrance_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
