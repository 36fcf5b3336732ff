/*
 * Holds typed references to the views of the item_column_payment layout so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an existing root view to bind directly. bind
 * looks up each required child by id, stops at the first one it cannot find and throws with that
 * id's resource name; otherwise it builds the holder, whose fields are final. itemPaymentRl is the
 * root view itself, so it and getRoot return the same object.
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

public final class ItemColumnPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final RelativeLayout itemPaymentRl;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final TextView paymentNameTv;

  @NonNull
  public final View separatorLine;

  private ItemColumnPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTv,
      @NonNull RelativeLayout itemPaymentRl, @NonNull RelativeLayout mainDataRl,
      @NonNull TextView paymentNameTv, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.itemPaymentRl = itemPaymentRl;
    this.mainDataRl = mainDataRl;
    this.paymentNameTv = paymentNameTv;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the inflated root gets no layout params from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params can be resolved against it;
    // attaching happens in the next step, not inside inflate.
    View root = inflater.inflate(R.layout.item_column_payment, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      // The item view needs no lookup because the root fills that field; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout itemPayment = (RelativeLayout) rootView;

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

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      return new ItemColumnPaymentBinding((RelativeLayout) rootView, amountTv, itemPayment,
          mainDataRl, paymentNameTv, separatorLine);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; e.g. if
    // amount_tv is found but main_data_rl is not, the message names main_data_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
