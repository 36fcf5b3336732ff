/*
 * Binds the card RecyclerView of an IosDialogCardSelection and sends taps on the pay button to
 * onPayBtnClick. The unbind method clears the field and the pay button's listener.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class IosDialogCardSelection_ViewBinding implements Unbinder {
  private IosDialogCardSelection target;

  private View view7f0a0442;

  public IosDialogCardSelection_ViewBinding(IosDialogCardSelection target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IosDialogCardSelection_ViewBinding(final IosDialogCardSelection target, View source) {
    this.target = target;

    View view;
    target.cardsRv = Utils.findRequiredViewAsType(source, R.id.cards_rv, "field 'cardsRv'", RecyclerView.class);
    // The pay button has no field in the target, and it is kept in view7f0a0442 only so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'onPayBtnClick'");
    view7f0a0442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPayBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    IosDialogCardSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsRv = null;

    view7f0a0442.setOnClickListener(null);
    view7f0a0442 = null;
  }
}
