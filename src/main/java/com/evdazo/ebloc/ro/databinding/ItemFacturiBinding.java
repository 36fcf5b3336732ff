/*
 * Wraps the item_facturi row layout in an object that holds typed references to its text views,
 * containers and separators, so callers can fill a row without repeated ID lookups. Both inflate
 * overloads end in bind, which checks each expected child before the private constructor stores
 * them. The root RelativeLayout is kept twice: privately for getRoot and publicly as itemRl. Any
 * ID the layout lacks makes bind throw, so the layout and this class must change together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemFacturiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ammountTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView distribuitaTv;

  /**
   * Same object that getRoot returns; bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final RelativeLayout mainDataRl;

  @NonNull
  public final TextView platitaTv;

  @NonNull
  public final LinearLayout rowDataLl;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout titleAmountLl;

  @NonNull
  public final TextView titleTv;

  private ItemFacturiBinding(@NonNull RelativeLayout rootView, @NonNull TextView ammountTv,
      @NonNull TextView descriptionTv, @NonNull TextView distribuitaTv,
      @NonNull RelativeLayout itemRl, @NonNull RelativeLayout mainDataRl,
      @NonNull TextView platitaTv, @NonNull LinearLayout rowDataLl, @NonNull View separatorLine,
      @NonNull View separatorLineBottom, @NonNull View spacer,
      @NonNull LinearLayout titleAmountLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ammountTv = ammountTv;
    this.descriptionTv = descriptionTv;
    this.distribuitaTv = distribuitaTv;
    this.itemRl = itemRl;
    this.mainDataRl = mainDataRl;
    this.platitaTv = platitaTv;
    this.rowDataLl = rowDataLl;
    this.separatorLine = separatorLine;
    this.separatorLineBottom = separatorLineBottom;
    this.spacer = spacer;
    this.titleAmountLl = titleAmountLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies LayoutParams for the root.
   */
  @NonNull
  public static ItemFacturiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent only supplies LayoutParams. The view
   * is then added by hand, and attachToParent true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemFacturiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_facturi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported only after the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFacturiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, so the code after it runs only when a
    // view is missing, with id holding that view's ID.
    missingId: {
      id = R.id.ammount_tv;
      TextView ammountTv = ViewBindings.findChildViewById(rootView, id);
      if (ammountTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.distribuita_tv;
      TextView distribuitaTv = ViewBindings.findChildViewById(rootView, id);
      if (distribuitaTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException rather than with
      // the missing-view message.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.main_data_rl;
      RelativeLayout mainDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDataRl == null) {
        break missingId;
      }

      id = R.id.platita_tv;
      TextView platitaTv = ViewBindings.findChildViewById(rootView, id);
      if (platitaTv == null) {
        break missingId;
      }

      id = R.id.row_data_ll;
      LinearLayout rowDataLl = ViewBindings.findChildViewById(rootView, id);
      if (rowDataLl == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.separator_line_bottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_amount_ll;
      LinearLayout titleAmountLl = ViewBindings.findChildViewById(rootView, id);
      if (titleAmountLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemFacturiBinding((RelativeLayout) rootView, ammountTv, descriptionTv,
          distribuitaTv, itemRl, mainDataRl, platitaTv, rowDataLl, separatorLine,
          separatorLineBottom, spacer, titleAmountLl, titleTv);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.evdazo.ebloc.ro:id/platita_tv when platita_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
