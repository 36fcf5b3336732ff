/*
 * Holds typed references to the views of the item_debts layout: a checkbox, an overlay view above
 * it, date, price and text views and a separator. Callers inflate through either overload or bind
 * an existing root; every path runs bind, which looks up six child ids in order and throws on the
 * first one missing, naming it. itemRl is the root itself and is taken by a cast rather than a
 * lookup, so it and getRoot return the same object.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemDebtsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods from it; it is still
   * required to exist for bind to succeed.
   */
  @NonNull
  public final View checkboxOverlay;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CheckBox debtsCb;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final View separatorLineSums;

  @NonNull
  public final TextView textTv;

  private ItemDebtsBinding(@NonNull RelativeLayout rootView, @NonNull View checkboxOverlay,
      @NonNull TextView dateTv, @NonNull CheckBox debtsCb, @NonNull RelativeLayout itemRl,
      @NonNull TextView priceTv, @NonNull View separatorLineSums, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.checkboxOverlay = checkboxOverlay;
    this.dateTv = dateTv;
    this.debtsCb = debtsCb;
    this.itemRl = itemRl;
    this.priceTv = priceTv;
    this.separatorLineSums = separatorLineSums;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebtsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_debts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebtsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox_overlay;
      View checkboxOverlay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverlay == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.debts_cb;
      CheckBox debtsCb = ViewBindings.findChildViewById(rootView, id);
      if (debtsCb == null) {
        break missingId;
      }

      // Assigned between the debts_cb and price_tv lookups with no id change, so a failed cast
      // surfaces as ClassCastException, not as a missing-view error.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.separator_line_sums;
      View separatorLineSums = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineSums == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // itemRl and rootView are the same view object in the finished holder.
      return new ItemDebtsBinding((RelativeLayout) rootView, checkboxOverlay, dateTv, debtsCb,
          itemRl, priceTv, separatorLineSums, textTv);
    }
    // Only a break gets here, so id names the first missing view; e.g. with checkbox_overlay and
    // date_tv present but debts_cb absent, the message names debts_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
