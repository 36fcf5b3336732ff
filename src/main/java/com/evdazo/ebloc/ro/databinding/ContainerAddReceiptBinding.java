/*
 * Binds the container_add_receipt layout to an object that holds its twelve required child views
 * as public final fields, alongside the RelativeLayout root. Inflation through either inflate
 * overload feeds into bind, and bind can also be given a root that was inflated elsewhere. bind
 * checks the children one at a time in declaration order and stops at the first one it cannot
 * find. The result is built only once every lookup has succeeded, so no field of an instance is
 * ever null.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ContainerAddReceiptBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a RelativeLayout, the same object that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View checkboxOverlay;

  @NonNull
  public final RecyclerView debtsRv;

  @NonNull
  public final RelativeLayout headerSelectionRl;

  @NonNull
  public final CheckBox printChitCb;

  @NonNull
  public final CardView printCv;

  @NonNull
  public final RelativeLayout printNameOptionRl;

  @NonNull
  public final RelativeLayout printOptionRl;

  @NonNull
  public final TextView printReceiptTv;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final CardView selectionCv;

  @NonNull
  public final View separatorLineTopSums;

  /**
   * Takes the root and the twelve children in the order that bind finds them, and stores them
   * unchanged.
   */
  private ContainerAddReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull View checkboxOverlay, @NonNull RecyclerView debtsRv,
      @NonNull RelativeLayout headerSelectionRl, @NonNull CheckBox printChitCb,
      @NonNull CardView printCv, @NonNull RelativeLayout printNameOptionRl,
      @NonNull RelativeLayout printOptionRl, @NonNull TextView printReceiptTv,
      @NonNull TextView printerNameTv, @NonNull CheckBox selectAllCb, @NonNull CardView selectionCv,
      @NonNull View separatorLineTopSums) {
    this.rootView = rootView;
    this.checkboxOverlay = checkboxOverlay;
    this.debtsRv = debtsRv;
    this.headerSelectionRl = headerSelectionRl;
    this.printChitCb = printChitCb;
    this.printCv = printCv;
    this.printNameOptionRl = printNameOptionRl;
    this.printOptionRl = printOptionRl;
    this.printReceiptTv = printReceiptTv;
    this.printerNameTv = printerNameTv;
    this.selectAllCb = selectAllCb;
    this.selectionCv = selectionCv;
    this.separatorLineTopSums = separatorLineTopSums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerAddReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which leaves the root without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; attachToRoot
    // stays false, so attaching is done separately below.
    View root = inflater.inflate(R.layout.container_add_receipt, parent, false);
    // Attaching requires a non-null parent; with null, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws only once the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ContainerAddReceiptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    // The id variable is set before each lookup, so on a break it always names the view that was
    // not found.
    missingId: {
      id = R.id.checkbox_overlay;
      View checkboxOverlay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverlay == null) {
        break missingId;
      }

      id = R.id.debts_rv;
      RecyclerView debtsRv = ViewBindings.findChildViewById(rootView, id);
      if (debtsRv == null) {
        break missingId;
      }

      id = R.id.header_selection_rl;
      RelativeLayout headerSelectionRl = ViewBindings.findChildViewById(rootView, id);
      if (headerSelectionRl == null) {
        break missingId;
      }

      id = R.id.print_chit_cb;
      CheckBox printChitCb = ViewBindings.findChildViewById(rootView, id);
      if (printChitCb == null) {
        break missingId;
      }

      id = R.id.print_cv;
      CardView printCv = ViewBindings.findChildViewById(rootView, id);
      if (printCv == null) {
        break missingId;
      }

      id = R.id.print_name_option_rl;
      RelativeLayout printNameOptionRl = ViewBindings.findChildViewById(rootView, id);
      if (printNameOptionRl == null) {
        break missingId;
      }

      id = R.id.print_option_rl;
      RelativeLayout printOptionRl = ViewBindings.findChildViewById(rootView, id);
      if (printOptionRl == null) {
        break missingId;
      }

      id = R.id.print_receipt_tv;
      TextView printReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptTv == null) {
        break missingId;
      }

      id = R.id.printer_name_tv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.select_all_cb;
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.selection_cv;
      CardView selectionCv = ViewBindings.findChildViewById(rootView, id);
      if (selectionCv == null) {
        break missingId;
      }

      // Last lookup: if only separator_line_top_sums is missing, the eleven earlier lookups all
      // succeed before the block is left with this ID.
      id = R.id.separator_line_top_sums;
      View separatorLineTopSums = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTopSums == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ContainerAddReceiptBinding((RelativeLayout) rootView, checkboxOverlay, debtsRv,
          headerSelectionRl, printChitCb, printCv, printNameOptionRl, printOptionRl, printReceiptTv,
          printerNameTv, selectAllCb, selectionCv, separatorLineTopSums);
    }
    // getResourceName returns the full package:type/entry name, so for example a missing print_cv
    // is reported by its entry name print_cv under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
