/*
 * Binds the activity_barcode layout: a ConstraintLayout root with a torch Button, two
 * FrameLayouts, a close ImageButton and a DecoratedBarcodeView from the journeyapps barcode
 * scanner library. inflate builds the tree from the layout and hands it to bind. bind requires all
 * five views and builds a binding from them; if any is absent, it throws with the first absent id.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.evdazo.ebloc.ro.R;

/**
 * All five view fields are final and non-null, set once through the private constructor from bind.
 */
public final class ActivityBarcodeBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a ConstraintLayout, so bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btTorch;

  @NonNull
  public final FrameLayout closeFl;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final FrameLayout torchFl;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityBarcodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btTorch,
      @NonNull FrameLayout closeFl, @NonNull ImageButton closeIb, @NonNull FrameLayout torchFl,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.btTorch = btTorch;
    this.closeFl = closeFl;
    this.closeIb = closeIb;
    this.torchFl = torchFl;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  /**
   * Narrows ViewBinding's getRoot to ConstraintLayout, so no cast is needed to use
   * constraint-specific APIs on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's root, and a given parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    // parent must not be null here, since addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      // Ids are checked in this order. If bt_torch and close_ib are both missing, only bt_torch is
      // reported.
      id = R.id.bt_torch;
      Button btTorch = ViewBindings.findChildViewById(rootView, id);
      if (btTorch == null) {
        break missingId;
      }

      id = R.id.close_fl;
      FrameLayout closeFl = ViewBindings.findChildViewById(rootView, id);
      if (closeFl == null) {
        break missingId;
      }

      id = R.id.close_ib;
      ImageButton closeIb = ViewBindings.findChildViewById(rootView, id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.torch_fl;
      FrameLayout torchFl = ViewBindings.findChildViewById(rootView, id);
      if (torchFl == null) {
        break missingId;
      }

      // The scanner view is found like any other view by id. A layout without it stops here with
      // zxing_barcode_scanner named in the error.
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityBarcodeBinding((ConstraintLayout) rootView, btTorch, closeFl, closeIb,
          torchFl, zxingBarcodeScanner);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
