/*
 * Binds an AddCardActivity's web view, its frame, a close button and a loading view into the
 * activity's fields, and sends close-button clicks to OnCloseBrowserBtn. The unbind method later
 * clears every field and detaches the click listener. The close button is also stored in
 * view7f0a0182 so that unbind can reach it.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View view7f0a0182;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set before this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.theWebView = Utils.findRequiredViewAsType(source, R.id.the_web_view, "field 'theWebView'", WebView.class);
    target.webViewFl = Utils.findRequiredViewAsType(source, R.id.web_view_fl, "field 'webViewFl'", FrameLayout.class);
    // A single lookup supplies both the closeIb field and the click target, and castView throws if
    // the view at that id is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.close_ib, "field 'closeIb' and method 'OnCloseBrowserBtn'");
    target.closeIb = Utils.castView(view, R.id.close_ib, "field 'closeIb'", ImageButton.class);
    view7f0a0182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnCloseBrowserBtn();
      }
    });
    target.loadingRl = Utils.findRequiredView(source, R.id.loading_rl, "field 'loadingRl'");
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theWebView = null;
    target.webViewFl = null;
    target.closeIb = null;
    target.loadingRl = null;

    view7f0a0182.setOnClickListener(null);
    view7f0a0182 = null;
  }
}
