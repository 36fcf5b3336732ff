/*
 * Binds the debts RecyclerView of a SoldDebtsActivity and routes back-icon clicks to
 * onBackButtonClicked. The unbind method undoes both and may run only once.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class SoldDebtsActivity_ViewBinding implements Unbinder {
  private SoldDebtsActivity target;

  private View view7f0a00fb;

  public SoldDebtsActivity_ViewBinding(SoldDebtsActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SoldDebtsActivity_ViewBinding(final SoldDebtsActivity target, View source) {
    this.target = target;

    View view;
    target.debtsRv = Utils.findRequiredViewAsType(source, R.id.sold_debts_rv, "field 'debtsRv'", RecyclerView.class);
    // The back icon has no field and is kept in view7f0a00fb only for unbind.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SoldDebtsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debtsRv = null;

    // Detaching the listener releases the anonymous listener, which holds the activity as target.
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
