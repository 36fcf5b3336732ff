/*
 * Binds the views of the item_sold_debt layout to typed fields; its ConstraintLayout root contains
 * a card, three layout groups and five text views. Inflation in either overload ends in bind,
 * which resolves nine child IDs in order. bind returns a binding only when all are present, and
 * otherwise reports the first missing one by resource name. getRoot and messageContainerCl give
 * back the same root object.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemSoldDebtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountColumn1Ll;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView furnizorTv;

  @NonNull
  public final CardView itemCv;

  /**
   * Not a child: bind assigns the root view to it by cast.
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView scadentaTv;

  @NonNull
  public final RelativeLayout soldRl;

  @NonNull
  public final TextView soldTv;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ItemSoldDebtBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountColumn1Ll, @NonNull RelativeLayout accountRl,
      @NonNull TextView dateTv, @NonNull TextView furnizorTv, @NonNull CardView itemCv,
      @NonNull ConstraintLayout messageContainerCl, @NonNull TextView numberTv,
      @NonNull TextView scadentaTv, @NonNull RelativeLayout soldRl, @NonNull TextView soldTv) {
    this.rootView = rootView;
    this.accountColumn1Ll = accountColumn1Ll;
    this.accountRl = accountRl;
    this.dateTv = dateTv;
    this.furnizorTv = furnizorTv;
    this.itemCv = itemCv;
    this.messageContainerCl = messageContainerCl;
    this.numberTv = numberTv;
    this.scadentaTv = scadentaTv;
    this.soldRl = soldRl;
    this.soldTv = soldTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoldDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoldDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and left to addView; the parent passed here only
    // informs the root's layout params. attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_sold_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoldDebtBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.account_column1_ll;
      LinearLayout accountColumn1Ll = ViewBindings.findChildViewById(rootView, id);
      if (accountColumn1Ll == null) {
        break missingId;
      }

      id = R.id.account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.furnizor_tv;
      TextView furnizorTv = ViewBindings.findChildViewById(rootView, id);
      if (furnizorTv == null) {
        break missingId;
      }

      id = R.id.item_cv;
      CardView itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      // Cast, not lookup, so a root that is not a ConstraintLayout throws ClassCastException while
      // id still holds R.id.item_cv.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.scadenta_tv;
      TextView scadentaTv = ViewBindings.findChildViewById(rootView, id);
      if (scadentaTv == null) {
        break missingId;
      }

      id = R.id.sold_rl;
      RelativeLayout soldRl = ViewBindings.findChildViewById(rootView, id);
      if (soldRl == null) {
        break missingId;
      }

      id = R.id.sold_tv;
      TextView soldTv = ViewBindings.findChildViewById(rootView, id);
      if (soldTv == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; it is the same object as
      // messageContainerCl.
      return new ItemSoldDebtBinding((ConstraintLayout) rootView, accountColumn1Ll, accountRl,
          dateTv, furnizorTv, itemCv, messageContainerCl, numberTv, scadentaTv, soldRl, soldTv);
    }
    // Example: if all five views up to item_cv are found and number_tv is not, id is
    // R.id.number_tv. getResourceName turns it into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
