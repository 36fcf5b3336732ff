/*
 * Holds typed references to the item_documents_behind layout: a label, two inner containers and
 * the root RelativeLayout. Both inflate overloads end in bind, which callers can also call on an
 * existing root. bind checks three child ids in order and throws on the first missing one, naming
 * it. itemRl is the root view itself, so it and getRoot return the same object.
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

public final class ItemDocumentsBehindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final RelativeLayout priceAndDateRl;

  private ItemDocumentsBehindBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRl, @NonNull TextView labelTv, @NonNull RelativeLayout mainDataRl,
      @NonNull RelativeLayout priceAndDateRl) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.labelTv = labelTv;
    this.mainDataRl = mainDataRl;
    this.priceAndDateRl = priceAndDateRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentsBehindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentsBehindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_documents_behind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentsBehindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout fails
      // with ClassCastException, never with the missing-view message.
      RelativeLayout iRl = (RelativeLayout) rootView;

      // From here the lookups are label_tv, main_data_rl and price_and_date_rl, in that order.
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.price_and_date_rl;
      RelativeLayout priceAndDateRl = ViewBindings.findChildViewById(rootView, id);
      if (priceAndDateRl == null) {
        break missingId;
      }

      // iRl is passed as the itemRl argument, so itemRl and rootView are the same view.
      return new ItemDocumentsBehindBinding((RelativeLayout) rootView, iRl, labelTv, mainDataRl,
          priceAndDateRl);
    }
    // Every break follows an id assignment, so id is defined here and names the first missing
    // view; e.g. label_tv present and main_data_rl absent gives main_data_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
