/*
 * Binds a payment web screen's web view and loading view into the activity, and calls
 * OnCloseBrowserBtn when the close view is tapped. unbind clears both fields and the close
 * listener, and a second call throws.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class IPayActivity_ViewBinding implements Unbinder {
  private IPayActivity target;

  private View view2131296440;

  public IPayActivity_ViewBinding(IPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IPayActivity_ViewBinding(final IPayActivity target, View source) {
    this.target = target;

    View view;
    target.theWebView = Utils.findRequiredViewAsType(source, R.id.the_web_view, "field 'theWebView'", WebView.class);
    // Looked up without a class check, so loadingRl accepts any View found under loading_rl.
    target.loadingRl = Utils.findRequiredView(source, R.id.loading_rl, "field 'loadingRl'");
    // The close view is only listened to; it is kept in this object for unbind, not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.close_ib, "method 'OnCloseBrowserBtn'");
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
    IPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theWebView = null;
    target.loadingRl = null;

    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
