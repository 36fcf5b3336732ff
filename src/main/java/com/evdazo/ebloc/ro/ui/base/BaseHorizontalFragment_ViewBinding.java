/*
 * Looks up BaseHorizontalFragment's title TextView under a root view passed in by the caller,
 * stores it on the fragment, and clears it again in unbind. The constructor must run first, and
 * unbind works only once.
 */
package com.evdazo.ebloc.ro.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class BaseHorizontalFragment_ViewBinding implements Unbinder {
  private BaseHorizontalFragment target;

  public BaseHorizontalFragment_ViewBinding(BaseHorizontalFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_base_fragment, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseHorizontalFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
