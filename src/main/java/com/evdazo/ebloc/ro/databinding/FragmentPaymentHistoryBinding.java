/*
 * Binds eleven views of fragment_payment_history to typed, final fields, following the same path
 * as the payment binding above. inflate builds the layout and hands its root to bind. bind looks
 * up each view by id in a fixed order, constructing the instance only if all are present and
 * throwing otherwise. getRoot returns the RelativeLayout that bind was given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentPaymentHistoryBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind stores the same view it received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor from views bind has already found, so none of these fields is null
   * on a built instance.
   */
  @NonNull
  public final CardView apartmentCv;

  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final RelativeLayout apartmentRl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final RelativeLayout contentRl;

  /**
   * The only ConstraintLayout in this binding. The declared type must match the element in the
   * layout, because findChildViewById's generic result is cast on assignment; a mismatch fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout noAccessScreenCl;

  @NonNull
  public final CardView noPaymentsCv;

  @NonNull
  public final TextView noPaymentsTv;

  @NonNull
  public final CardView paymentsListCv;

  @NonNull
  public final RecyclerView paymentsRv;

  /**
   * Private; called only from bind after every lookup has succeeded, with the arguments in exactly
   * the order listed here.
   */
  private FragmentPaymentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView apartmentCv, @NonNull ImageView apartmentDropdownIv,
      @NonNull RelativeLayout apartmentRl, @NonNull TextView apartmentTv,
      @NonNull TextView blockEntranceTv, @NonNull RelativeLayout contentRl,
      @NonNull ConstraintLayout noAccessScreenCl, @NonNull CardView noPaymentsCv,
      @NonNull TextView noPaymentsTv, @NonNull CardView paymentsListCv,
      @NonNull RecyclerView paymentsRv) {
    this.rootView = rootView;
    this.apartmentCv = apartmentCv;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.apartmentRl = apartmentRl;
    this.apartmentTv = apartmentTv;
    this.blockEntranceTv = blockEntranceTv;
    this.contentRl = contentRl;
    this.noAccessScreenCl = noAccessScreenCl;
    this.noPaymentsCv = noPaymentsCv;
    this.noPaymentsTv = noPaymentsTv;
    this.paymentsListCv = paymentsListCv;
    this.paymentsRv = paymentsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false so the returned view is the layout's root, which bind needs;
    // inflating with true would return the parent instead. The parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    // parent must be non-null whenever attachToRoot is true, since addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id still holds the id assigned just before the failed lookup. For example, if
    // the first five views exist but content_rl does not, id ends as R.id.content_rl.
    missingId: {
      id = R.id.apartment_cv;
      CardView apartmentCv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentCv == null) {
        break missingId;
      }

      id = R.id.apartment_dropdown_iv;
      ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDropdownIv == null) {
        break missingId;
      }

      id = R.id.apartment_rl;
      RelativeLayout apartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentRl == null) {
        break missingId;
      }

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

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.no_access_screen_cl;
      ConstraintLayout noAccessScreenCl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessScreenCl == null) {
        break missingId;
      }

      id = R.id.no_payments_cv;
      CardView noPaymentsCv = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentsCv == null) {
        break missingId;
      }

      id = R.id.no_payments_tv;
      TextView noPaymentsTv = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentsTv == null) {
        break missingId;
      }

      id = R.id.payments_list_cv;
      CardView paymentsListCv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsListCv == null) {
        break missingId;
      }

      id = R.id.payments_rv;
      RecyclerView paymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root given to bind to
      // be a RelativeLayout.
      return new FragmentPaymentHistoryBinding((RelativeLayout) rootView, apartmentCv,
          apartmentDropdownIv, apartmentRl, apartmentTv, blockEntranceTv, contentRl,
          noAccessScreenCl, noPaymentsCv, noPaymentsTv, paymentsListCv, paymentsRv);
    }
    // getResourceName resolves the numeric id into a readable resource name. The error names only
    // the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
