/*
 * Looks up a MyCardsActivity's card list, its two cards for the with-cards and no-cards states,
 * and its loading view. It also wires the back icon and the add-card button to onBackButtonClicked
 * and onAddNewCardClick. Both buttons are kept in private fields, so unbind can detach their
 * listeners after it clears the four target fields.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.view.View;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class MyCardsActivity_ViewBinding implements Unbinder {
  private MyCardsActivity target;

  private View view7f0a00fb;

  private View view7f0a0067;

  public MyCardsActivity_ViewBinding(MyCardsActivity target) {
    // Searches from the activity's decor view, so calling this before the layout is set makes the
    // first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyCardsActivity_ViewBinding(final MyCardsActivity target, View source) {
    this.target = target;

    View view;
    target.cardsLv = Utils.findRequiredViewAsType(source, R.id.cards_lv, "field 'cardsLv'", ListView.class);
    target.cardListCv = Utils.findRequiredViewAsType(source, R.id.card_list_cv, "field 'cardListCv'", CardView.class);
    target.noCardsCv = Utils.findRequiredViewAsType(source, R.id.no_cards_cv, "field 'noCardsCv'", CardView.class);
    target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
    // The local view is reused, which is harmless because the back icon is already saved in
    // view7f0a00fb.
    view = Utils.findRequiredView(source, R.id.add_card_btn, "method 'onAddNewCardClick'");
    view7f0a0067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddNewCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyCardsActivity target = this.target;
    // target is nulled just after this check, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsLv = null;
    target.cardListCv = null;
    target.noCardsCv = null;
    target.loadingFl = null;

    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
  }
}
