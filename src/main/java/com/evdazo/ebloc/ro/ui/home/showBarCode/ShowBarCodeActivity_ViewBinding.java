/*
 * Binds ShowBarCodeActivity's bar code image, its card and container, a VerticalTextView and
 * several image views to the activity's fields, and makes a click on the card call
 * onBarCodeCvClicked. Only the card gets a listener, so it is the only view kept in a private
 * field for unbind. When only the activity is given, lookup uses its window's decor view.
 */
package com.evdazo.ebloc.ro.ui.home.showBarCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class ShowBarCodeActivity_ViewBinding implements Unbinder {
  private ShowBarCodeActivity target;

  private View view2131296323;

  public ShowBarCodeActivity_ViewBinding(ShowBarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBarCodeActivity_ViewBinding(final ShowBarCodeActivity target, View source) {
    this.target = target;

    View view;
    target.barCodeIv = Utils.findRequiredViewAsType(source, R.id.bar_code_iv, "field 'barCodeIv'", ImageView.class);
    // The card is fetched as a plain View for the listener and cast to CardView for the field, so
    // both point to the same widget.
    view = Utils.findRequiredView(source, R.id.bar_code_cv, "field 'barCodeCv' and method 'onBarCodeCvClicked'");
    target.barCodeCv = Utils.castView(view, R.id.bar_code_cv, "field 'barCodeCv'", CardView.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarCodeCvClicked();
      }
    });
    target.barCodeContainerRl = Utils.findRequiredViewAsType(source, R.id.bar_code_container_rl, "field 'barCodeContainerRl'", RelativeLayout.class);
    // VerticalTextView is used without an import, so it resolves to a class in this same package.
    target.codClientTv = Utils.findRequiredViewAsType(source, R.id.cod_client_tv, "field 'codClientTv'", VerticalTextView.class);
    target.pagoIv = Utils.findRequiredViewAsType(source, R.id.pago_iv, "field 'pagoIv'", ImageView.class);
    target.undoiIv = Utils.findRequiredViewAsType(source, R.id.undoi_iv, "field 'undoiIv'", ImageView.class);
    target.paypointIv = Utils.findRequiredViewAsType(source, R.id.paypoint_iv, "field 'paypointIv'", ImageView.class);
    target.selfPayIv = Utils.findRequiredViewAsType(source, R.id.selfpay_iv, "field 'selfPayIv'", ImageView.class);
    target.qiwiIv = Utils.findRequiredViewAsType(source, R.id.qiwi_iv, "field 'qiwiIv'", ImageView.class);
  }

  /**
   * Nulls all nine fields before detaching the card's listener. Calling it twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ShowBarCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barCodeIv = null;
    target.barCodeCv = null;
    target.barCodeContainerRl = null;
    target.codClientTv = null;
    target.pagoIv = null;
    target.undoiIv = null;
    target.paypointIv = null;
    target.selfPayIv = null;
    target.qiwiIv = null;

    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
