/*
 * Inflates or wraps the item_apartment_card layout and binds nine views, including a checkbox with
 * its overlay view, a debts RecyclerView and the ConstraintLayout root under a second name. bind
 * looks up the eight children by id in field order and builds the instance only when all are
 * found. A missing child makes bind throw a NullPointerException naming that id. getRoot() and
 * itemApartmentContainerCl return the same view.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemApartmentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox and the overlay below are separate lookups; the overlay is a plain View, so any
   * view class under that id satisfies bind.
   */
  @NonNull
  public final CheckBox apartmentIncludePaymentCb;

  @NonNull
  public final View apartmentIncludePaymentOverlay;

  @NonNull
  public final TextView apartmentNameTv;

  @NonNull
  public final RecyclerView debtsRv;

  @NonNull
  public final CardView entireApartmentCv;

  @NonNull
  public final RelativeLayout entireApartmentRl;

  @NonNull
  public final ConstraintLayout itemApartmentContainerCl;

  @NonNull
  public final TextView noDebtsTv;

  @NonNull
  public final View separator;

  private ItemApartmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox apartmentIncludePaymentCb,
      @NonNull View apartmentIncludePaymentOverlay, @NonNull TextView apartmentNameTv,
      @NonNull RecyclerView debtsRv, @NonNull CardView entireApartmentCv,
      @NonNull RelativeLayout entireApartmentRl,
      @NonNull ConstraintLayout itemApartmentContainerCl, @NonNull TextView noDebtsTv,
      @NonNull View separator) {
    this.rootView = rootView;
    this.apartmentIncludePaymentCb = apartmentIncludePaymentCb;
    this.apartmentIncludePaymentOverlay = apartmentIncludePaymentOverlay;
    this.apartmentNameTv = apartmentNameTv;
    this.debtsRv = debtsRv;
    this.entireApartmentCv = entireApartmentCv;
    this.entireApartmentRl = entireApartmentRl;
    this.itemApartmentContainerCl = itemApartmentContainerCl;
    this.noDebtsTv = noDebtsTv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApartmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApartmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_apartment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApartmentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing; for example, with
      // debts_rv and separator both absent, the message names debts_rv.
      id = R.id.apartment_include_payment_cb;
      CheckBox apartmentIncludePaymentCb = ViewBindings.findChildViewById(rootView, id);
      if (apartmentIncludePaymentCb == null) {
        break missingId;
      }

      id = R.id.apartment_include_payment_overlay;
      View apartmentIncludePaymentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (apartmentIncludePaymentOverlay == null) {
        break missingId;
      }

      id = R.id.apartment_name_tv;
      TextView apartmentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentNameTv == null) {
        break missingId;
      }

      id = R.id.debts_rv;
      // Only located; no adapter or layout manager is set on it in this class.
      RecyclerView debtsRv = ViewBindings.findChildViewById(rootView, id);
      if (debtsRv == null) {
        break missingId;
      }

      id = R.id.entire_apartment_cv;
      CardView entireApartmentCv = ViewBindings.findChildViewById(rootView, id);
      if (entireApartmentCv == null) {
        break missingId;
      }

      id = R.id.entire_apartment_rl;
      RelativeLayout entireApartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (entireApartmentRl == null) {
        break missingId;
      }

      // The root itself, cast with no id lookup, so this step can't break out to the error path; a
      // root of another class fails here with ClassCastException.
      ConstraintLayout itemApartmentContainerCl = (ConstraintLayout) rootView;

      id = R.id.no_debts_tv;
      TextView noDebtsTv = ViewBindings.findChildViewById(rootView, id);
      if (noDebtsTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Constructed only once all eight child lookups returned non-null views.
      return new ItemApartmentCardBinding((ConstraintLayout) rootView, apartmentIncludePaymentCb,
          apartmentIncludePaymentOverlay, apartmentNameTv, debtsRv, entireApartmentCv,
          entireApartmentRl, itemApartmentContainerCl, noDebtsTv, separator);
    }
    // id still holds the id whose lookup returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
