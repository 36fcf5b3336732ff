/*
 * Binds the item_bank_account layout: it keeps a ConstraintLayout root and eight children found by
 * ID, and exposes the root a second time as messageContainerCl. Either inflate overload inflates
 * detached, optionally adds the view to a parent, then calls bind. bind looks the children up in a
 * fixed order and either builds the binding with all nine references or throws a
 * NullPointerException naming the first child it could not find. Fields are final and set once, so
 * a binding always points at the views of one inflated item.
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

public final class ItemBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountBankTv;

  @NonNull
  public final LinearLayout accountColumn1Ll;

  @NonNull
  public final CardView accountCv;

  @NonNull
  public final TextView accountIbanTv;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final RelativeLayout accountSoldRl;

  @NonNull
  public final TextView accountSoldTv;

  @NonNull
  public final TextView accountTitleTv;

  /**
   * The same ConstraintLayout as rootView; no separate view is searched for under this name.
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  private ItemBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountBankTv, @NonNull LinearLayout accountColumn1Ll,
      @NonNull CardView accountCv, @NonNull TextView accountIbanTv,
      @NonNull RelativeLayout accountRl, @NonNull RelativeLayout accountSoldRl,
      @NonNull TextView accountSoldTv, @NonNull TextView accountTitleTv,
      @NonNull ConstraintLayout messageContainerCl) {
    this.rootView = rootView;
    this.accountBankTv = accountBankTv;
    this.accountColumn1Ll = accountColumn1Ll;
    this.accountCv = accountCv;
    this.accountIbanTv = accountIbanTv;
    this.accountRl = accountRl;
    this.accountSoldRl = accountSoldRl;
    this.accountSoldTv = accountSoldTv;
    this.accountTitleTv = accountTitleTv;
    this.messageContainerCl = messageContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root rather than the parent, which
    // bind requires; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_bank_account, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and survives the break, so the error path knows exactly
    // which ID failed.
    missingId: {
      id = R.id.account_bank_tv;
      // Searches below rootView only; null means the layout has no child with this ID.
      TextView accountBankTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBankTv == null) {
        break missingId;
      }

      id = R.id.account_column1_ll;
      LinearLayout accountColumn1Ll = ViewBindings.findChildViewById(rootView, id);
      if (accountColumn1Ll == null) {
        break missingId;
      }

      id = R.id.account_cv;
      CardView accountCv = ViewBindings.findChildViewById(rootView, id);
      if (accountCv == null) {
        break missingId;
      }

      id = R.id.account_iban_tv;
      TextView accountIbanTv = ViewBindings.findChildViewById(rootView, id);
      if (accountIbanTv == null) {
        break missingId;
      }

      id = R.id.account_rl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.account_sold_rl;
      RelativeLayout accountSoldRl = ViewBindings.findChildViewById(rootView, id);
      if (accountSoldRl == null) {
        break missingId;
      }

      id = R.id.account_sold_tv;
      TextView accountSoldTv = ViewBindings.findChildViewById(rootView, id);
      if (accountSoldTv == null) {
        break missingId;
      }

      id = R.id.account_title_tv;
      TextView accountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTv == null) {
        break missingId;
      }

      // Taken by cast, since the lookup helper skips rootView itself; a non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      // Reached only when all eight lookups returned non-null.
      return new ItemBankAccountBinding((ConstraintLayout) rootView, accountBankTv,
          accountColumn1Ll, accountCv, accountIbanTv, accountRl, accountSoldRl, accountSoldTv,
          accountTitleTv, messageContainerCl);
    }
    // Example: if account_iban_tv is missing, the three earlier checks pass, the fourth breaks
    // with id set to R.id.account_iban_tv, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
