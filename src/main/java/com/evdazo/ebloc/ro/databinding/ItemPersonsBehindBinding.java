/*
 * Binds the item_persons_behind layout: a RelativeLayout root holding a label text view and two
 * nested RelativeLayouts. bind casts the root into itemRl, then finds label_tv, main_data_rl and
 * price_and_date_rl in that order, throwing for the first one that is absent. The inflate
 * overloads inflate the layout and go through bind.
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

public final class ItemPersonsBehindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, set from the root cast.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final RelativeLayout priceAndDateRl;

  private ItemPersonsBehindBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRl, @NonNull TextView labelTv,
      @NonNull RelativeLayout mainDataRl, @NonNull RelativeLayout priceAndDateRl) {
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
  public static ItemPersonsBehindBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller is responsible for adding the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonsBehindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_persons_behind, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonsBehindBinding bind(@NonNull View rootView) {
    RelativeLayout itemRl = (RelativeLayout) rootView;

    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of lookups decides which id the exception reports: if both main_data_rl and
      // price_and_date_rl are absent, the message names main_data_rl.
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

      return new ItemPersonsBehindBinding((RelativeLayout) rootView, itemRl, labelTv,
          mainDataRl, priceAndDateRl);
    }
    // This resolves the stored int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
