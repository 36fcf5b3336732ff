/*
 * Wraps the item_fond_operations layout: number, title, date, description and amount text views, a
 * card, a separator and their containers, all reached through final public fields. Views arrive
 * either through inflate, which inflates item_fond_operations and passes the result on, or
 * directly through bind, which confirms each looked-up ID before constructing the object.
 * messageContainerCl and the private root are the same ConstraintLayout; every other field is a
 * descendant found by ID.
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

/**
 * Built only by bind. The fields are final, so a binding keeps pointing at the views found then,
 * even if the tree is later changed.
 */
public final class ItemFondOperationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountColumn1Ll;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Found by ID like the other children; a view with item_cv that is not a CardView fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CardView itemCv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final ConstraintLayout messageContainerCl;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout soldRl;

  @NonNull
  public final TextView titleTv;

  private ItemFondOperationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountColumn1Ll, @NonNull TextView amountTv,
      @NonNull TextView dateTv, @NonNull TextView descriptionTv, @NonNull CardView itemCv,
      @NonNull RelativeLayout itemRl, @NonNull ConstraintLayout messageContainerCl,
      @NonNull TextView numberTv, @NonNull View separator, @NonNull LinearLayout soldRl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountColumn1Ll = accountColumn1Ll;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.descriptionTv = descriptionTv;
    this.itemCv = itemCv;
    this.itemRl = itemRl;
    this.messageContainerCl = messageContainerCl;
    this.numberTv = numberTv;
    this.separator = separator;
    this.soldRl = soldRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFondOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFondOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes LayoutParams suited to parent.
    // addView below attaches it only when attachToParent is true, and that branch requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_fond_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFondOperationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.account_column1_ll;
      LinearLayout accountColumn1Ll = ViewBindings.findChildViewById(rootView, id);
      if (accountColumn1Ll == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.item_cv;
      CardView itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      // No lookup happens for the root, so id still holds item_rl's ID here. The next lookup
      // overwrites it before any break can occur.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sold_rl;
      LinearLayout soldRl = ViewBindings.findChildViewById(rootView, id);
      if (soldRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast again here, to the same ConstraintLayout already held as
      // messageContainerCl.
      return new ItemFondOperationsBinding((ConstraintLayout) rootView, accountColumn1Ll, amountTv,
          dateTv, descriptionTv, itemCv, itemRl, messageContainerCl, numberTv, separator, soldRl,
          titleTv);
    }
    // getResourceName can itself throw Resources.NotFoundException if id has no name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
