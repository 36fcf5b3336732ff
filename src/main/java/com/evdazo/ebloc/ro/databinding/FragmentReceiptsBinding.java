/*
 * Binds the views of the fragment_receipts layout to twenty-three typed, final fields plus the
 * root. inflate creates the layout, optionally adds it to a parent, then passes the root to bind.
 * bind looks up each required view by id in a fixed order and either builds the binding from all
 * of them or throws naming the first one it could not find. Fields never change after
 * construction, and getRoot returns the RelativeLayout root that bind received.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentReceiptsBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot; it is the exact view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field holds a view located by id under the root. Each is final and guaranteed
   * non-null on a built instance, because bind only constructs after all twenty-three lookups
   * succeed.
   */
  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final CardView dateCv;

  @NonNull
  public final RelativeLayout dayRl;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView finalAmountTv;

  @NonNull
  public final TextView missingCounterTv;

  /**
   * The field type, not the id, decides the cast on assignment from findChildViewById. This view
   * must be a RelativeLayout in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout monthAndYearLl;

  @NonNull
  public final RelativeLayout monthAndYearRl;

  @NonNull
  public final TextView monthAndYearTv;

  @NonNull
  public final ImageView monthDropdownIv;

  @NonNull
  public final RelativeLayout noAccessRl;

  @NonNull
  public final CardView noReceiptsCv;

  /**
   * Held as CheckBox, so callers can read and change its checked state without casting. The two
   * views whose ids share its prefix are separate fields.
   */
  @NonNull
  public final CheckBox onlyForCurrentUser;

  @NonNull
  public final RelativeLayout onlyForCurrentUserRl;

  @NonNull
  public final TextView onlyForCurrentUserTv;

  @NonNull
  public final ImageView printRaportIv;

  @NonNull
  public final RelativeLayout receiptsContainerRl;

  @NonNull
  public final CardView receiptsListCv;

  @NonNull
  public final RecyclerView receiptsRv;

  @NonNull
  public final TextView totalIncomePriceTv;

  @NonNull
  public final TextView totalIncomeTv;

  @NonNull
  public final CardView totalsCv;

  /**
   * Private, so instances come only from bind. The argument order here must match the call in
   * bind, since many parameters share a type and a swapped pair would compile without error.
   */
  private FragmentReceiptsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apartmentDropdownIv, @NonNull RelativeLayout contentRl,
      @NonNull CardView dateCv, @NonNull RelativeLayout dayRl, @NonNull TextView dayTv,
      @NonNull TextView finalAmountTv, @NonNull TextView missingCounterTv,
      @NonNull RelativeLayout monthAndYearLl, @NonNull RelativeLayout monthAndYearRl,
      @NonNull TextView monthAndYearTv, @NonNull ImageView monthDropdownIv,
      @NonNull RelativeLayout noAccessRl, @NonNull CardView noReceiptsCv,
      @NonNull CheckBox onlyForCurrentUser, @NonNull RelativeLayout onlyForCurrentUserRl,
      @NonNull TextView onlyForCurrentUserTv, @NonNull ImageView printRaportIv,
      @NonNull RelativeLayout receiptsContainerRl, @NonNull CardView receiptsListCv,
      @NonNull RecyclerView receiptsRv, @NonNull TextView totalIncomePriceTv,
      @NonNull TextView totalIncomeTv, @NonNull CardView totalsCv) {
    this.rootView = rootView;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.contentRl = contentRl;
    this.dateCv = dateCv;
    this.dayRl = dayRl;
    this.dayTv = dayTv;
    this.finalAmountTv = finalAmountTv;
    this.missingCounterTv = missingCounterTv;
    this.monthAndYearLl = monthAndYearLl;
    this.monthAndYearRl = monthAndYearRl;
    this.monthAndYearTv = monthAndYearTv;
    this.monthDropdownIv = monthDropdownIv;
    this.noAccessRl = noAccessRl;
    this.noReceiptsCv = noReceiptsCv;
    this.onlyForCurrentUser = onlyForCurrentUser;
    this.onlyForCurrentUserRl = onlyForCurrentUserRl;
    this.onlyForCurrentUserTv = onlyForCurrentUserTv;
    this.printRaportIv = printRaportIv;
    this.receiptsContainerRl = receiptsContainerRl;
    this.receiptsListCv = receiptsListCv;
    this.receiptsRv = receiptsRv;
    this.totalIncomePriceTv = totalIncomePriceTv;
    this.totalIncomeTv = totalIncomeTv;
    this.totalsCv = totalsCv;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not applied
   * until it is added to a container.
   */
  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false on purpose of the return value: inflate then returns the
    // layout's root rather than the parent, which is what bind expects. A given parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_receipts, parent, false);
    // If attachToRoot is true, parent must be non-null, since the root is added to it by hand
    // here.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The inflated root is bound right away; any missing view makes this call throw.
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first records its id, so after a break id identifies the view that was not
    // found. For example, if apartment_dropdown_iv and content_rl exist but date_cv does not,
    // control leaves with id equal to R.id.date_cv, and later views are never looked up.
    missingId: {
      id = R.id.apartment_dropdown_iv;
      ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDropdownIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.date_cv;
      CardView dateCv = ViewBindings.findChildViewById(rootView, id);
      if (dateCv == null) {
        break missingId;
      }

      id = R.id.day_rl;
      RelativeLayout dayRl = ViewBindings.findChildViewById(rootView, id);
      if (dayRl == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.final_amount_tv;
      TextView finalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountTv == null) {
        break missingId;
      }

      id = R.id.missing_counter_tv;
      TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (missingCounterTv == null) {
        break missingId;
      }

      id = R.id.month_and_year_ll;
      RelativeLayout monthAndYearLl = ViewBindings.findChildViewById(rootView, id);
      if (monthAndYearLl == null) {
        break missingId;
      }

      id = R.id.month_and_year_rl;
      RelativeLayout monthAndYearRl = ViewBindings.findChildViewById(rootView, id);
      if (monthAndYearRl == null) {
        break missingId;
      }

      id = R.id.month_and_year_tv;
      TextView monthAndYearTv = ViewBindings.findChildViewById(rootView, id);
      if (monthAndYearTv == null) {
        break missingId;
      }

      id = R.id.month_dropdown_iv;
      ImageView monthDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (monthDropdownIv == null) {
        break missingId;
      }

      id = R.id.no_access_rl;
      RelativeLayout noAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRl == null) {
        break missingId;
      }

      id = R.id.no_receipts_cv;
      CardView noReceiptsCv = ViewBindings.findChildViewById(rootView, id);
      if (noReceiptsCv == null) {
        break missingId;
      }

      id = R.id.only_for_current_user;
      CheckBox onlyForCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (onlyForCurrentUser == null) {
        break missingId;
      }

      id = R.id.only_for_current_user_rl;
      RelativeLayout onlyForCurrentUserRl = ViewBindings.findChildViewById(rootView, id);
      if (onlyForCurrentUserRl == null) {
        break missingId;
      }

      id = R.id.only_for_current_user_tv;
      TextView onlyForCurrentUserTv = ViewBindings.findChildViewById(rootView, id);
      if (onlyForCurrentUserTv == null) {
        break missingId;
      }

      id = R.id.print_raport_iv;
      ImageView printRaportIv = ViewBindings.findChildViewById(rootView, id);
      if (printRaportIv == null) {
        break missingId;
      }

      id = R.id.receipts_container_rl;
      RelativeLayout receiptsContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptsContainerRl == null) {
        break missingId;
      }

      id = R.id.receipts_list_cv;
      CardView receiptsListCv = ViewBindings.findChildViewById(rootView, id);
      if (receiptsListCv == null) {
        break missingId;
      }

      id = R.id.receipts_rv;
      RecyclerView receiptsRv = ViewBindings.findChildViewById(rootView, id);
      if (receiptsRv == null) {
        break missingId;
      }

      id = R.id.total_income_price_tv;
      TextView totalIncomePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomePriceTv == null) {
        break missingId;
      }

      id = R.id.total_income_tv;
      TextView totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeTv == null) {
        break missingId;
      }

      // This is the last of twenty-three lookups. Lookups run in alphabetical order of id, so when
      // several views are missing, the one reported is the alphabetically first.
      id = R.id.totals_cv;
      CardView totalsCv = ViewBindings.findChildViewById(rootView, id);
      if (totalsCv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root passed to bind is a
      // RelativeLayout; any other root type fails here with ClassCastException instead of the
      // missing-view error.
      return new FragmentReceiptsBinding((RelativeLayout) rootView, apartmentDropdownIv, contentRl,
          dateCv, dayRl, dayTv, finalAmountTv, missingCounterTv, monthAndYearLl, monthAndYearRl,
          monthAndYearTv, monthDropdownIv, noAccessRl, noReceiptsCv, onlyForCurrentUser,
          onlyForCurrentUserRl, onlyForCurrentUserTv, printRaportIv, receiptsContainerRl,
          receiptsListCv, receiptsRv, totalIncomePriceTv, totalIncomeTv, totalsCv);
    }
    // Reached only through a break. getResourceName converts the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time, instead of returning null, keeps every field non-null and makes a
    // layout lacking a required view fail before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
