/*
 * Finds the IosDialogFeedback's views, stores them in its fields and makes a click on the cancel
 * view call onCloseLlClick; unbind later undoes all of this. The one-argument constructor searches
 * the dialog window's decor view. unbind may run only once, and it clears both fields and the
 * listener.
 */
package com.evdazo.ebloc.ro.ui.home.maps;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class IosDialogFeedback_ViewBinding implements Unbinder {
  private IosDialogFeedback target;

  private View view2131296848;

  public IosDialogFeedback_ViewBinding(IosDialogFeedback target) {
    this(target, target.getWindow().getDecorView());
  }

  public IosDialogFeedback_ViewBinding(final IosDialogFeedback target, View source) {
    this.target = target;

    View view;
    target.sendTv = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv'");
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", TextView.class);
    // The cancel view is kept only in view2131296848, because the dialog has no field for it and
    // unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCloseLlClick'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseLlClick();
      }
    });
  }

  @Override
  public void unbind() {
    IosDialogFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTv = null;
    target.contentEt = null;

    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
