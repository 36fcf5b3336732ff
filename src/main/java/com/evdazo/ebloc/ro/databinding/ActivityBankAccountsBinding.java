/*
 * Binds the activity_bank_accounts layout: a RelativeLayout root holding a RecyclerView, an
 * ImageView, a TextView and a toolbar RelativeLayout. inflate builds the tree and passes it to
 * bind. bind looks each view up and returns a binding only when all four are present; otherwise it
 * throws with the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * Fields are final and come only from bind, since the constructor is private.
 */
public final class ActivityBankAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountsRv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Called only from bind, after all four lookups returned non-null views.
   */
  private ActivityBankAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountsRv, @NonNull ImageView backIconIv, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.accountsRv = accountsRv;
    this.backIconIv = backIconIv;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the inflated root has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind to cast.
    View root = inflater.inflate(R.layout.activity_bank_accounts, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      // Lookups follow this order. With accounts_rv and title_tv both missing, only accounts_rv
      // appears in the error.
      id = R.id.accounts_rv;
      RecyclerView accountsRv = ViewBindings.findChildViewById(rootView, id);
      if (accountsRv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup, so a wrong root type throws
      // ClassCastException here.
      return new ActivityBankAccountsBinding((RelativeLayout) rootView, accountsRv, backIconIv,
          titleTv, toolbarRl);
    }
    // Yields a name of the form package:id/entry, such as one ending in id/accounts_rv for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
