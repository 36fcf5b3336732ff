/*
 * Binds the views of the fragment_payment layout to typed, final fields, so callers reach them
 * without doing their own lookups. A caller either calls inflate, which builds the layout and
 * passes its root to bind, or calls bind directly on a view tree it already has. bind looks up all
 * twenty required views by id in a fixed order. It builds an instance only when every one is found
 * and throws otherwise, so no partly filled binding can exist. Once built, the fields never
 * change, and getRoot hands back the RelativeLayout at the top of the tree.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. It is the same view
   * bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds a view found by id inside the root. All are final and non-null once
   * the constructor has run, because bind will not construct with any of them missing.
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
  public final RecyclerView apartmentsPaymentsRv;

  @NonNull
  public final TextView avansLabelTv;

  @NonNull
  public final RelativeLayout avansRl;

  @NonNull
  public final TextView avansValueTv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final TextView longCardMessageTv;

  @NonNull
  public final RelativeLayout noAccessRl;

  @NonNull
  public final TextView noApartmentsTv;

  @NonNull
  public final Button payWithBtpayBtn;

  @NonNull
  public final Button payWithCreditcardBtn;

  @NonNull
  public final RelativeLayout paymentContentRl;

  @NonNull
  public final TextView shortCardMessageTv;

  @NonNull
  public final CardView totalAndPayCv;

  @NonNull
  public final CustomEditText totalEt;

  @NonNull
  public final RelativeLayout totalRl;

  @NonNull
  public final TextView totalTv;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate.
   * That guarantees every argument was found in the tree first. The argument order in bind must
   * match this list exactly, since many parameters share a type and a swap would still compile.
   */
  private FragmentPaymentBinding(@NonNull RelativeLayout rootView, @NonNull CardView apartmentCv,
      @NonNull ImageView apartmentDropdownIv, @NonNull RelativeLayout apartmentRl,
      @NonNull TextView apartmentTv, @NonNull RecyclerView apartmentsPaymentsRv,
      @NonNull TextView avansLabelTv, @NonNull RelativeLayout avansRl,
      @NonNull TextView avansValueTv, @NonNull TextView blockEntranceTv,
      @NonNull TextView longCardMessageTv, @NonNull RelativeLayout noAccessRl,
      @NonNull TextView noApartmentsTv, @NonNull Button payWithBtpayBtn,
      @NonNull Button payWithCreditcardBtn, @NonNull RelativeLayout paymentContentRl,
      @NonNull TextView shortCardMessageTv, @NonNull CardView totalAndPayCv,
      @NonNull CustomEditText totalEt, @NonNull RelativeLayout totalRl, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.apartmentCv = apartmentCv;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.apartmentRl = apartmentRl;
    this.apartmentTv = apartmentTv;
    this.apartmentsPaymentsRv = apartmentsPaymentsRv;
    this.avansLabelTv = avansLabelTv;
    this.avansRl = avansRl;
    this.avansValueTv = avansValueTv;
    this.blockEntranceTv = blockEntranceTv;
    this.longCardMessageTv = longCardMessageTv;
    this.noAccessRl = noAccessRl;
    this.noApartmentsTv = noApartmentsTv;
    this.payWithBtpayBtn = payWithBtpayBtn;
    this.payWithCreditcardBtn = payWithCreditcardBtn;
    this.paymentContentRl = paymentContentRl;
    this.shortCardMessageTv = shortCardMessageTv;
    this.totalAndPayCv = totalAndPayCv;
    this.totalEt = totalEt;
    this.totalRl = totalRl;
    this.totalTv = totalTv;
  }

  /**
   * Returns the view that was passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root's layout params from the XML get no parent
   * to be resolved against, so whoever adds the root later must supply them.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false, even when attaching is asked for. A given parent is
    // still used to build matching layout params for the root. Passing false makes inflate return
    // the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // When attachToRoot is true, parent must be non-null, because addView is called on it here.
    if (attachToRoot) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root; bind decides whether it has every required view.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id names exactly the view that
    // failed. For example, if apartment_cv is found but apartment_dropdown_iv is not, id still
    // holds R.id.apartment_dropdown_iv when control leaves the block. Only the first missing view
    // in this order is reported, even if later ones are missing too.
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

      id = R.id.apartments_payments_rv;
      RecyclerView apartmentsPaymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentsPaymentsRv == null) {
        break missingId;
      }

      id = R.id.avans_label_tv;
      TextView avansLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (avansLabelTv == null) {
        break missingId;
      }

      id = R.id.avans_rl;
      RelativeLayout avansRl = ViewBindings.findChildViewById(rootView, id);
      if (avansRl == null) {
        break missingId;
      }

      id = R.id.avans_value_tv;
      TextView avansValueTv = ViewBindings.findChildViewById(rootView, id);
      if (avansValueTv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.long_card_message_tv;
      TextView longCardMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (longCardMessageTv == null) {
        break missingId;
      }

      id = R.id.no_access_rl;
      RelativeLayout noAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRl == null) {
        break missingId;
      }

      id = R.id.no_apartments_tv;
      TextView noApartmentsTv = ViewBindings.findChildViewById(rootView, id);
      if (noApartmentsTv == null) {
        break missingId;
      }

      id = R.id.pay_with_btpay_btn;
      Button payWithBtpayBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithBtpayBtn == null) {
        break missingId;
      }

      id = R.id.pay_with_creditcard_btn;
      Button payWithCreditcardBtn = ViewBindings.findChildViewById(rootView, id);
      if (payWithCreditcardBtn == null) {
        break missingId;
      }

      id = R.id.payment_content_rl;
      RelativeLayout paymentContentRl = ViewBindings.findChildViewById(rootView, id);
      if (paymentContentRl == null) {
        break missingId;
      }

      id = R.id.short_card_message_tv;
      TextView shortCardMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (shortCardMessageTv == null) {
        break missingId;
      }

      id = R.id.total_and_pay_cv;
      CardView totalAndPayCv = ViewBindings.findChildViewById(rootView, id);
      if (totalAndPayCv == null) {
        break missingId;
      }

      id = R.id.total_et;
      CustomEditText totalEt = ViewBindings.findChildViewById(rootView, id);
      if (totalEt == null) {
        break missingId;
      }

      id = R.id.total_rl;
      RelativeLayout totalRl = ViewBindings.findChildViewById(rootView, id);
      if (totalRl == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root given to bind
      // to be a RelativeLayout; any other root type fails here with ClassCastException rather than
      // with the missing-view error.
      return new FragmentPaymentBinding((RelativeLayout) rootView, apartmentCv, apartmentDropdownIv,
          apartmentRl, apartmentTv, apartmentsPaymentsRv, avansLabelTv, avansRl, avansValueTv,
          blockEntranceTv, longCardMessageTv, noAccessRl, noApartmentsTv, payWithBtpayBtn,
          payWithCreditcardBtn, paymentContentRl, shortCardMessageTv, totalAndPayCv, totalEt,
          totalRl, totalTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // binding time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
