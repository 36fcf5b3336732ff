/*
 * Binds the single title TextView of an IosNotificationDialog, found under the dialog's window
 * decor view or a given root, and clears it in unbind. A second unbind throws.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class IosNotificationDialog_ViewBinding implements Unbinder {
  private IosNotificationDialog target;

  public IosNotificationDialog_ViewBinding(IosNotificationDialog target) {
    // getWindow() must not return null here, and the dialog's layout must already be in the window
    // for the title lookup to find it.
    this(target, target.getWindow().getDecorView());
  }

  public IosNotificationDialog_ViewBinding(IosNotificationDialog target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    IosNotificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
