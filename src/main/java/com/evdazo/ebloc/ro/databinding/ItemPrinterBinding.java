/*
 * Binds the item_printer layout: a RelativeLayout root with two image views, two text views, a
 * nested RelativeLayout and a separator view. bind looks up the six children by id in a fixed
 * order, casts the root into itemPrinterRl partway through, and throws naming the first child it
 * cannot find. The inflate overloads inflate the layout and pass its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final ImageView icPrint;

  /**
   * This is the same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final RelativeLayout itemPrinterRl;

  @NonNull
  public final TextView printerMacAddress;

  @NonNull
  public final TextView printerNameTv;

  @NonNull
  public final RelativeLayout printerTitleAndMacRl;

  /**
   * The field is typed as plain View, so whatever view carries separator_line is accepted.
   */
  @NonNull
  public final View separatorLine;

  private ItemPrinterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkedIv,
      @NonNull ImageView icPrint, @NonNull RelativeLayout itemPrinterRl,
      @NonNull TextView printerMacAddress, @NonNull TextView printerNameTv,
      @NonNull RelativeLayout printerTitleAndMacRl, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.checkedIv = checkedIv;
    this.icPrint = icPrint;
    this.itemPrinterRl = itemPrinterRl;
    this.printerMacAddress = printerMacAddress;
    this.printerNameTv = printerNameTv;
    this.printerTitleAndMacRl = printerTitleAndMacRl;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so layout params are left for the caller's container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached by hand below, so bind receives the
    // layout root either way.
    View root = inflater.inflate(R.layout.item_printer, parent, false);
    if (attachToParent) {
      // This fails with a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.checked_iv;
      // Each lookup reassigns id first, so after a break id holds the id of the view that was
      // searched for and not found.
      ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      id = R.id.ic_print;
      ImageView icPrint = ViewBindings.findChildViewById(rootView, id);
      if (icPrint == null) {
        break missingId;
      }

      // This cast comes after two lookups, so a missing checked_iv or ic_print is reported before
      // a wrong root type is.
      RelativeLayout itemPrinterRl = (RelativeLayout) rootView;

      id = R.id.printer_mac_address;
      TextView printerMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (printerMacAddress == null) {
        break missingId;
      }

      id = R.id.printer_name_tv;
      TextView printerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTv == null) {
        break missingId;
      }

      id = R.id.printer_title_and_mac_rl;
      RelativeLayout printerTitleAndMacRl = ViewBindings.findChildViewById(rootView, id);
      if (printerTitleAndMacRl == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      return new ItemPrinterBinding((RelativeLayout) rootView, checkedIv, icPrint, itemPrinterRl,
          printerMacAddress, printerNameTv, printerTitleAndMacRl, separatorLine);
    }
    // For example, a missing printer_name_tv yields a message ending in its full resource name,
    // including the package and the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
