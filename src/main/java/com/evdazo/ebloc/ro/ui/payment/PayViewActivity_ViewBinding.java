/*
 * Binds a payment web screen's web view, its surrounding frame and the close image button into the
 * activity, and calls OnCloseBrowserBtn when close is tapped. Unlike the IPayActivity binding, the
 * close button is also stored on the activity as closeIb.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class PayViewActivity_ViewBinding implements Unbinder {
  private PayViewActivity target;

  private View view2131296440;

  public PayViewActivity_ViewBinding(PayViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayViewActivity_ViewBinding(final PayViewActivity target, View source) {
    this.target = target;

    View view;
    target.theWebView = Utils.findRequiredViewAsType(source, R.id.the_web_view, "field 'theWebView'", WebView.class);
    target.webViewFl = Utils.findRequiredViewAsType(source, R.id.web_view_fl, "field 'webViewFl'", FrameLayout.class);
    // One lookup serves both the closeIb field and the listener; the cast on the next line throws
    // if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.close_ib, "field 'closeIb' and method 'OnCloseBrowserBtn'");
    target.closeIb = Utils.castView(view, R.id.close_ib, "field 'closeIb'", ImageButton.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseBrowserBtn();
      }
    });
  }

  @Override
  public void unbind() {
    PayViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.theWebView = null;
    target.webViewFl = null;
    target.closeIb = null;

    // The listener is detached here because the activity's closeIb field is cleared above, leaving
    // this object as the only place that still holds the view.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
