/*
 * Wraps the item_history_payment layout with typed references to its payment name, number, date
 * and amount text views, two column containers and a separator line. Either inflate overload
 * creates the tree and passes it to bind, which also serves callers that already hold an inflated
 * view. bind returns a binding only when every looked-up ID exists. The root RelativeLayout is
 * exposed as itemPaymentRl as well as through getRoot.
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

public final class ItemHistoryPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ammountTv;

  @NonNull
  public final RelativeLayout column1Rl;

  @NonNull
  public final RelativeLayout column2Rl;

  @NonNull
  public final TextView dateTv;

  /**
   * Holds the root itself, identical to the result of getRoot, because bind casts the root rather
   * than looking it up.
   */
  @NonNull
  public final RelativeLayout itemPaymentRl;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final TextView paymentNameTv;

  @NonNull
  public final TextView paymentNumberTv;

  @NonNull
  public final View separatorLine;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null and rootView
   * is the same object as itemPaymentRl.
   */
  private ItemHistoryPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView ammountTv,
      @NonNull RelativeLayout column1Rl, @NonNull RelativeLayout column2Rl,
      @NonNull TextView dateTv, @NonNull RelativeLayout itemPaymentRl,
      @NonNull RelativeLayout mainDataRl, @NonNull TextView paymentNameTv,
      @NonNull TextView paymentNumberTv, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.ammountTv = ammountTv;
    this.column1Rl = column1Rl;
    this.column2Rl = column2Rl;
    this.dateTv = dateTv;
    this.itemPaymentRl = itemPaymentRl;
    this.mainDataRl = mainDataRl;
    this.paymentNameTv = paymentNameTv;
    this.paymentNumberTv = paymentNumberTv;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams; the addView below does the attaching and
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_history_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // Eight ID lookups run in order around one cast of the root; the first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.ammount_tv;
      TextView ammountTv = ViewBindings.findChildViewById(rootView, id);
      if (ammountTv == null) {
        break missingId;
      }

      id = R.id.column1_rl;
      RelativeLayout column1Rl = ViewBindings.findChildViewById(rootView, id);
      if (column1Rl == null) {
        break missingId;
      }

      id = R.id.column2_rl;
      RelativeLayout column2Rl = ViewBindings.findChildViewById(rootView, id);
      if (column2Rl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // For a root that is not a RelativeLayout, this cast throws ClassCastException instead of
      // the missing-view exception.
      RelativeLayout itemPaymentRl = (RelativeLayout) rootView;

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.payment_name_tv;
      TextView paymentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameTv == null) {
        break missingId;
      }

      id = R.id.payment_number_tv;
      TextView paymentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberTv == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; the same cast already succeeded
      // above for itemPaymentRl.
      return new ItemHistoryPaymentBinding((RelativeLayout) rootView, ammountTv, column1Rl,
          column2Rl, dateTv, itemPaymentRl, mainDataRl, paymentNameTv, paymentNumberTv,
          separatorLine);
    }
    // With payment_name_tv absent, for example, the message ends in
    // com.evdazo.ebloc.ro:id/payment_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
