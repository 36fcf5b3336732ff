/*
 * Binds the association access list screen. It stores the cards list, the loading overlay and the
 * no-access card in the activity's fields, and sends clicks on the back icon and the add button to
 * the activity. unbind clears those three fields and both listeners, and throws on a second call.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class AsocAccessActivity_ViewBinding implements Unbinder {
  private AsocAccessActivity target;

  private View view7f0a00fb;

  private View view7f0a0064;

  public AsocAccessActivity_ViewBinding(AsocAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AsocAccessActivity_ViewBinding(final AsocAccessActivity target, View source) {
    this.target = target;

    View view;
    // Only the list is type-checked, as a RecyclerView; the overlay and the no-access card are
    // stored as plain Views.
    target.cardsRv = Utils.findRequiredViewAsType(source, R.id.cards_rv, "field 'cardsRv'", RecyclerView.class);
    target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
    target.noAccesCv = Utils.findRequiredView(source, R.id.no_acces_cv, "field 'noAccesCv'");
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
    // The add button only gets a listener here; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.add_apartament_btn, "method 'onAddAppBtnClick'");
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAppBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    AsocAccessActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsRv = null;
    target.loadingFl = null;
    target.noAccesCv = null;

    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
  }
}
