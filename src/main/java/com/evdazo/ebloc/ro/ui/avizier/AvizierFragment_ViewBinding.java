/*
 * Binds an AvizierFragment to a root view supplied by the caller. It fills thirteen fields and
 * attaches debounced click listeners to five views, three of which are also Button fields. There
 * is only the two-argument constructor, so the fragment must pass its own inflated view, and that
 * view must contain every id used here. unbind may run only once. It nulls the fields and detaches
 * the listeners, so neither the views nor the listeners keep the fragment reachable.
 */
package com.evdazo.ebloc.ro.ui.avizier;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class AvizierFragment_ViewBinding implements Unbinder {
  private AvizierFragment target;

  /**
   * This and the four fields below hold the clicked views only so unbind can remove their
   * listeners.
   */
  private View view7f0a0096;

  private View view7f0a049c;

  private View view7f0a049a;

  private View view7f0a03b4;

  private View view7f0a00aa;

  /**
   * A missing id in source throws IllegalStateException naming the field or method, so the layout
   * and these bindings must change together.
   */
  public AvizierFragment_ViewBinding(final AvizierFragment target, View source) {
    this.target = target;

    View view;
    target.rapoarteUtileRv = Utils.findRequiredViewAsType(source, R.id.rapoarte_utile_rv, "field 'rapoarteUtileRv'", RecyclerView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.apartmentTv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentTv'", TextView.class);
    target.blockEntranceTv = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceTv'", TextView.class);
    target.noAccessScreenCl = Utils.findRequiredViewAsType(source, R.id.no_access_screen_cl, "field 'noAccessScreenCl'", ConstraintLayout.class);
    target.avizierContentCl = Utils.findRequiredViewAsType(source, R.id.avizier_content_cl, "field 'avizierContentCl'", ConstraintLayout.class);
    // One lookup feeds both the anunturiGeneraleBt field and its listener. castView throws before
    // the listener is set if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.anunturi_generale_bt, "field 'anunturiGeneraleBt' and method 'onAnunturiGeneraleBtn'");
    target.anunturiGeneraleBt = Utils.castView(view, R.id.anunturi_generale_bt, "field 'anunturiGeneraleBt'", Button.class);
    view7f0a0096 = view;
    // Debounced, so rapid repeat taps reach onAnunturiGeneraleBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnunturiGeneraleBtn();
      }
    });
    // Bound with findRequiredView and no type argument, so the field gets a plain View and no
    // class check runs. The same holds for rapoarteUtileCv and avizierRapoarteUtileTv below.
    target.anunturiGeneraleCv = Utils.findRequiredView(source, R.id.anunturi_generale_cv, "field 'anunturiGeneraleCv'");
    target.rapoarteApartamentTv = Utils.findRequiredViewAsType(source, R.id.rapoarte_apartament_tv, "field 'rapoarteApartamentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rapoarte_lunare_bt, "field 'rapoarteLunareBt' and method 'onRapoarteLunareBtn'");
    target.rapoarteLunareBt = Utils.castView(view, R.id.rapoarte_lunare_bt, "field 'rapoarteLunareBt'", Button.class);
    view7f0a049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRapoarteLunareBtn();
      }
    });
    // Handled the same way as rapoarte_lunare_bt, with its own field and handler.
    view = Utils.findRequiredView(source, R.id.rapoarte_apartamente_bt, "field 'rapoarteApartamenteBt' and method 'onRapoarteApartamenteBtn'");
    target.rapoarteApartamenteBt = Utils.castView(view, R.id.rapoarte_apartamente_bt, "field 'rapoarteApartamenteBt'", Button.class);
    view7f0a049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRapoarteApartamenteBtn();
      }
    });
    target.rapoarteUtileCv = Utils.findRequiredView(source, R.id.rapoarte_utile_cv, "field 'rapoarteUtileCv'");
    target.avizierRapoarteUtileTv = Utils.findRequiredView(source, R.id.avizier_rapoarte_utile_tv, "field 'avizierRapoarteUtileTv'");
    // month_rl and apartment_rl get click handlers but no fields, while monthTv and apartmentTv
    // are bound as separate views above.
    view = Utils.findRequiredView(source, R.id.month_rl, "method 'onMonthClick'");
    view7f0a03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apartment_rl, "method 'onApartmentClick'");
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApartmentClick();
      }
    });
  }

  @Override
  public void unbind() {
    AvizierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.rapoarteUtileRv = null;
    target.monthTv = null;
    target.apartmentTv = null;
    target.blockEntranceTv = null;
    target.noAccessScreenCl = null;
    target.avizierContentCl = null;
    target.anunturiGeneraleBt = null;
    target.anunturiGeneraleCv = null;
    target.rapoarteApartamentTv = null;
    target.rapoarteLunareBt = null;
    target.rapoarteApartamenteBt = null;
    target.rapoarteUtileCv = null;
    target.avizierRapoarteUtileTv = null;

    // Each listener holds the fragment, so removing them lets the fragment be released even if its
    // views outlive it.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a049c.setOnClickListener(null);
    view7f0a049c = null;
    view7f0a049a.setOnClickListener(null);
    view7f0a049a = null;
    view7f0a03b4.setOnClickListener(null);
    view7f0a03b4 = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
  }
}
