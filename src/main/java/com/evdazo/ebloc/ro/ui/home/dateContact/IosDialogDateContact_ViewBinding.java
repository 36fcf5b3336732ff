/*
 * Binds a dialog's contact list and close control from its window, sends a tap on the close
 * control to onCloseLlClick, and undoes both in unbind, which may run only once.
 */
package com.evdazo.ebloc.ro.ui.home.dateContact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class IosDialogDateContact_ViewBinding implements Unbinder {
  private IosDialogDateContact target;

  private View closeView;

  /**
   * Uses the window's decor view as the root, so the dialog's content must already be set when
   * this runs, or the required lookups throw.
   */
  public IosDialogDateContact_ViewBinding(IosDialogDateContact target) {
    this(target, target.getWindow().getDecorView());
  }

  public IosDialogDateContact_ViewBinding(final IosDialogDateContact target, View source) {
    this.target = target;

    View view;
    target.contactsRv = Utils.findRequiredViewAsType(source, R.id.contacts_rv, "field 'contactsRv'", RecyclerView.class);
    // Only a handler is bound here and no field is set, so closeView is the sole reference unbind
    // can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onCloseLlClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseLlClick();
      }
    });
  }

  @Override
  public void unbind() {
    IosDialogDateContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsRv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
