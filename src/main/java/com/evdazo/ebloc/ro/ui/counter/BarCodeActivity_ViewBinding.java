/*
 * Looks up the scanner view, two close views and the torch button in a BarCodeActivity's layout
 * and stores them in the activity's fields, then clears those fields again on unbind. No click
 * handlers are attached here.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.evdazo.ebloc.ro.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every lookup below fails.
   */
  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarCodeActivity_ViewBinding(BarCodeActivity target, View source) {
    this.target = target;

    target.decoratedBarcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'decoratedBarcodeView'", DecoratedBarcodeView.class);
    target.closeFl = Utils.findRequiredViewAsType(source, R.id.close_fl, "field 'closeFl'", FrameLayout.class);
    target.closeIb = Utils.findRequiredViewAsType(source, R.id.close_ib, "field 'closeIb'", ImageView.class);
    target.torchBt = Utils.findRequiredViewAsType(source, R.id.bt_torch, "field 'torchBt'", Button.class);
  }

  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decoratedBarcodeView = null;
    target.closeFl = null;
    target.closeIb = null;
    target.torchBt = null;
  }
}
