/*
 * Looks up the views of an IosDialog: two button layouts, a message text and two button labels. It
 * stores them on the dialog and nulls them again in unbind. No listeners are set here, so the
 * dialog must handle its own button clicks. Call unbind only once.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class IosDialog_ViewBinding implements Unbinder {
  private IosDialog target;

  public IosDialog_ViewBinding(IosDialog target) {
    // The dialog's window decor view is used as the search root. The window must therefore already
    // have its content set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public IosDialog_ViewBinding(IosDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so a
    // partial layout fails at bind time.
    target.negativeButtonLayout = Utils.findRequiredViewAsType(source, R.id.negative_rl, "field 'negativeButtonLayout'", RelativeLayout.class);
    target.positiveButtonLayout = Utils.findRequiredViewAsType(source, R.id.positive_rl, "field 'positiveButtonLayout'", RelativeLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageText'", TextView.class);
    target.negativeText = Utils.findRequiredViewAsType(source, R.id.negative_text, "field 'negativeText'", TextView.class);
    target.positiveText = Utils.findRequiredViewAsType(source, R.id.positive_tv, "field 'positiveText'", TextView.class);
  }

  @Override
  public void unbind() {
    IosDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.negativeButtonLayout = null;
    target.positiveButtonLayout = null;
    target.messageText = null;
    target.negativeText = null;
    target.positiveText = null;
  }
}
