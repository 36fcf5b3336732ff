/*
 * Keeps typed references to the views of the item_info_account layout. inflate builds the tree
 * from that layout and hands it to bind. bind looks up each required child by id, stops at the
 * first one missing and throws an exception naming it. Otherwise it wraps the root and the five
 * children in one instance whose fields never change. bind can also be called on a tree inflated
 * elsewhere, provided its root is a LinearLayout.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemInfoAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view a caller adds to its own hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountCopyButton;

  @NonNull
  public final View accountSeparator;

  @NonNull
  public final TextView bankAccountTv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView titleTv;

  private ItemInfoAccountBinding(@NonNull LinearLayout rootView, @NonNull Button accountCopyButton,
      @NonNull View accountSeparator, @NonNull TextView bankAccountTv,
      @NonNull TextView bankNameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountCopyButton = accountCopyButton;
    this.accountSeparator = accountSeparator;
    this.bankAccountTv = bankAccountTv;
    this.bankNameTv = bankNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the view is added to it directly.
   */
  @NonNull
  public static ItemInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater size the view by the parent's
    // layout params; the attaching happens below by hand.
    View root = inflater.inflate(R.layout.item_info_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoAccountBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so after a break it names the view not found: if
    // bank_account_tv is absent, id ends as R.id.bank_account_tv even when title_tv is absent too.
    int id;
    missingId: {
      id = R.id.account_copy_button;
      Button accountCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (accountCopyButton == null) {
        break missingId;
      }

      id = R.id.account_separator;
      View accountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (accountSeparator == null) {
        break missingId;
      }

      id = R.id.bank_account_tv;
      TextView bankAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemInfoAccountBinding((LinearLayout) rootView, accountCopyButton,
          accountSeparator, bankAccountTv, bankNameTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
