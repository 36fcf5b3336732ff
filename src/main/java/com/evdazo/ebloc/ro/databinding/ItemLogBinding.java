/*
 * Keeps typed references to the views of the item_log layout, whose root is a ConstraintLayout.
 * inflate builds the tree and passes it to bind. bind looks up nine required descendants in a
 * fixed order, leaves the labeled block at the first one not found and throws with its resource
 * name. Otherwise it fills an instance whose public fields are final, and getRoot returns the root
 * for the caller to place in its hierarchy.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout accountColumn1Ll;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView ipTv;

  @NonNull
  public final CardView itemCv;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView numeTv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to obtain an instance, and every view passed in has already
   * been checked for null.
   */
  private ItemLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout accountColumn1Ll, @NonNull TextView dateTv,
      @NonNull TextView descriptionTv, @NonNull TextView ipTv, @NonNull CardView itemCv,
      @NonNull RelativeLayout itemRl, @NonNull TextView numeTv, @NonNull View separator,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountColumn1Ll = accountColumn1Ll;
    this.dateTv = dateTv;
    this.descriptionTv = descriptionTv;
    this.ipTv = ipTv;
    this.itemCv = itemCv;
    this.itemRl = itemRl;
    this.numeTv = numeTv;
    this.separator = separator;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater only reads parent's layout params
   * here, and the addView call below does the attaching.
   */
  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id not found, e.g.
    // R.id.ip_tv when date_tv and description_tv exist but ip_tv does not.
    int id;
    missingId: {
      id = R.id.account_column1_ll;
      RelativeLayout accountColumn1Ll = ViewBindings.findChildViewById(rootView, id);
      if (accountColumn1Ll == null) {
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

      id = R.id.ip_tv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.item_cv;
      // The found view is cast to the declared type on assignment, so a view with this id that is
      // not a CardView raises ClassCastException instead of breaking out.
      CardView itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.nume_tv;
      TextView numeTv = ViewBindings.findChildViewById(rootView, id);
      if (numeTv == null) {
        break missingId;
      }

      id = R.id.separator;
      // Declared as plain View, so any view type carrying this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemLogBinding((ConstraintLayout) rootView, accountColumn1Ll, dateTv, descriptionTv,
          ipTv, itemCv, itemRl, numeTv, separator, titleTv);
    }
    // Only reached through a break; the numeric id is turned into its name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
