/*
 * Binds the item_receipt layout: a RelativeLayout root holding three nested RelativeLayouts, six
 * text views and a separator view. bind resolves the ten children by id in a fixed order and
 * builds the binding only when every one is found. It stops at the first gap and throws with that
 * view's resource name. The root is also exposed as itemReceiptRl, and both inflate overloads end
 * in bind.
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

public final class ItemReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout apartmentAndAssociationRl;

  @NonNull
  public final TextView apartmentNameTv;

  @NonNull
  public final TextView associationTitleTv;

  @NonNull
  public final TextView dateTv;

  /**
   * This is an alias of rootView; bind fills both from the same cast.
   */
  @NonNull
  public final RelativeLayout itemReceiptRl;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final TextView prefixTv;

  @NonNull
  public final RelativeLayout priceAndDateRl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView receiptNumberTv;

  /**
   * The field is typed as plain View, so a view of any class with separator_line fits.
   */
  @NonNull
  public final View separatorLine;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field is
   * set once here.
   */
  private ItemReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout apartmentAndAssociationRl, @NonNull TextView apartmentNameTv,
      @NonNull TextView associationTitleTv, @NonNull TextView dateTv,
      @NonNull RelativeLayout itemReceiptRl, @NonNull RelativeLayout mainDataRl,
      @NonNull TextView prefixTv, @NonNull RelativeLayout priceAndDateRl,
      @NonNull TextView priceTv, @NonNull TextView receiptNumberTv, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.apartmentAndAssociationRl = apartmentAndAssociationRl;
    this.apartmentNameTv = apartmentNameTv;
    this.associationTitleTv = associationTitleTv;
    this.dateTv = dateTv;
    this.itemReceiptRl = itemReceiptRl;
    this.mainDataRl = mainDataRl;
    this.prefixTv = prefixTv;
    this.priceAndDateRl = priceAndDateRl;
    this.priceTv = priceTv;
    this.receiptNumberTv = receiptNumberTv;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here regardless; attaching, when asked, is done explicitly so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.item_receipt, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in the same order as the fields: if apartment_name_tv and price_tv are both
      // missing, the break at apartment_name_tv wins and price_tv is never checked.
      id = R.id.apartment_and_association_rl;
      RelativeLayout apartmentAndAssociationRl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentAndAssociationRl == null) {
        break missingId;
      }

      id = R.id.apartment_name_tv;
      TextView apartmentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentNameTv == null) {
        break missingId;
      }

      id = R.id.association_title_tv;
      TextView associationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (associationTitleTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // This cast sits after four lookups, so a missing earlier child is reported before a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout itemReceiptRl = (RelativeLayout) rootView;

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.prefix_tv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      id = R.id.price_and_date_rl;
      RelativeLayout priceAndDateRl = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDateRl == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.receipt_number_tv;
      TextView receiptNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptNumberTv == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed; the root is passed both as rootView
      // and as itemReceiptRl.
      return new ItemReceiptBinding((RelativeLayout) rootView, apartmentAndAssociationRl,
          apartmentNameTv, associationTitleTv, dateTv, itemReceiptRl, mainDataRl, prefixTv,
          priceAndDateRl, priceTv, receiptNumberTv, separatorLine);
    }
    // This maps the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
