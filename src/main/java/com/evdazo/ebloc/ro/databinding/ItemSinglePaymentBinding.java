/*
 * Binds the views of the item_single_payment layout to typed fields. Its RelativeLayout root holds
 * an amount field, an image, two checkboxes, an overlay view, three text views and two nested
 * layouts. The inflate overloads create the layout and delegate to bind, which checks ten child
 * IDs one after another and throws at the first that is absent, so a binding is never built over
 * an incomplete tree. The root is stored twice, privately for getRoot and publicly as itemRl.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class ItemSinglePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText amountEt;

  @NonNull
  public final RelativeLayout amountsRl;

  @NonNull
  public final ImageView editPaymentIv;

  @NonNull
  public final View includeCheckboxOverlay;

  @NonNull
  public final CheckBox includePaymentFullCb;

  @NonNull
  public final CheckBox includePaymentPartialCb;

  /**
   * The same object as the root view; bind fills it by casting rootView instead of looking it up.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final RelativeLayout titleAndMonthRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountTv;

  /**
   * Private; bind calls it only once all ten child lookups have returned non-null views.
   */
  private ItemSinglePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText amountEt, @NonNull RelativeLayout amountsRl,
      @NonNull ImageView editPaymentIv, @NonNull View includeCheckboxOverlay,
      @NonNull CheckBox includePaymentFullCb, @NonNull CheckBox includePaymentPartialCb,
      @NonNull RelativeLayout itemRl, @NonNull TextView monthTv,
      @NonNull RelativeLayout titleAndMonthRl, @NonNull TextView titleTv,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.amountsRl = amountsRl;
    this.editPaymentIv = editPaymentIv;
    this.includeCheckboxOverlay = includeCheckboxOverlay;
    this.includePaymentFullCb = includePaymentFullCb;
    this.includePaymentPartialCb = includePaymentPartialCb;
    this.itemRl = itemRl;
    this.monthTv = monthTv;
    this.titleAndMonthRl = titleAndMonthRl;
    this.titleTv = titleTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still shapes the layout params.
    // addView then attaches when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_single_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglePaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.amount_et;
      // The generic result of findChildViewById is cast to CustomEditText on assignment, so a view
      // of another class under this ID fails with ClassCastException rather than breaking out.
      CustomEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.amounts_rl;
      RelativeLayout amountsRl = ViewBindings.findChildViewById(rootView, id);
      if (amountsRl == null) {
        break missingId;
      }

      id = R.id.edit_payment_iv;
      ImageView editPaymentIv = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentIv == null) {
        break missingId;
      }

      id = R.id.include_checkbox_overlay;
      View includeCheckboxOverlay = ViewBindings.findChildViewById(rootView, id);
      if (includeCheckboxOverlay == null) {
        break missingId;
      }

      id = R.id.include_payment_full_cb;
      CheckBox includePaymentFullCb = ViewBindings.findChildViewById(rootView, id);
      if (includePaymentFullCb == null) {
        break missingId;
      }

      id = R.id.include_payment_partial_cb;
      CheckBox includePaymentPartialCb = ViewBindings.findChildViewById(rootView, id);
      if (includePaymentPartialCb == null) {
        break missingId;
      }

      // Taken from the root by cast, so id is left at include_payment_partial_cb here. A root that
      // is not a RelativeLayout throws ClassCastException, not the exception at the end.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.title_and_month_rl;
      RelativeLayout titleAndMonthRl = ViewBindings.findChildViewById(rootView, id);
      if (titleAndMonthRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new ItemSinglePaymentBinding((RelativeLayout) rootView, amountEt, amountsRl,
          editPaymentIv, includeCheckboxOverlay, includePaymentFullCb, includePaymentPartialCb,
          itemRl, monthTv, titleAndMonthRl, titleTv, totalAmountTv);
    }
    // id is the last ID tried before the break: with the first six children present and month_tv
    // absent, the message names R.id.month_tv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
