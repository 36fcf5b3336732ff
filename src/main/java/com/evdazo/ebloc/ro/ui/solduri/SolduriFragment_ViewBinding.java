/*
 * Binds a SolduriFragment's balances view: the apartment and block texts, no-access screen,
 * content area, funds list, global balance group, three amount texts and an empty-data card.
 * Clicks on the apartment card, banca row and datorii row reach their own handlers through
 * debounced listeners. There is only the constructor taking a source view, so the search root must
 * be passed in explicitly.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class SolduriFragment_ViewBinding implements Unbinder {
  private SolduriFragment target;

  /**
   * These three fields hold clickable views that are not target fields, and they are kept only so
   * that unbind can detach their listeners.
   */
  private View view7f0a00a0;

  private View view7f0a00fe;

  private View view7f0a020a;

  /**
   * Every lookup is required, so if source lacks one of these ids, construction throws
   * IllegalStateException and no later field or listener is set.
   */
  public SolduriFragment_ViewBinding(final SolduriFragment target, View source) {
    this.target = target;

    View view;
    target.apartmentTv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentTv'", TextView.class);
    target.blockEntranceText = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceText'", TextView.class);
    target.noAccessScreenCl = Utils.findRequiredView(source, R.id.no_access_screen_cl, "field 'noAccessScreenCl'");
    target.contentRl = Utils.findRequiredView(source, R.id.content_rl, "field 'contentRl'");
    target.fonduriRv = Utils.findRequiredViewAsType(source, R.id.fonduri_rv, "field 'fonduriRv'", RecyclerView.class);
    target.soldGlobalLl = Utils.findRequiredView(source, R.id.sold_global_ll, "field 'soldGlobalLl'");
    target.casaAmountTv = Utils.findRequiredViewAsType(source, R.id.casa_amount_tv, "field 'casaAmountTv'", TextView.class);
    target.bancaAmountTv = Utils.findRequiredViewAsType(source, R.id.banca_amount_tv, "field 'bancaAmountTv'", TextView.class);
    target.datoriiAmountTv = Utils.findRequiredViewAsType(source, R.id.datorii_amount_tv, "field 'datoriiAmountTv'", TextView.class);
    target.noDataCv = Utils.findRequiredView(source, R.id.no_data_cv, "field 'noDataCv'");
    view = Utils.findRequiredView(source, R.id.apartment_cv, "method 'onApartmentSelectorCvClick'");
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onApartmentSelectorCvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.banca_rl, "method 'onBancaRlClick'");
    view7f0a00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBancaRlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.datorii_rl, "method 'onDatoriiClick'");
    view7f0a020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDatoriiClick();
      }
    });
  }

  @Override
  public void unbind() {
    SolduriFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apartmentTv = null;
    target.blockEntranceText = null;
    target.noAccessScreenCl = null;
    target.contentRl = null;
    target.fonduriRv = null;
    target.soldGlobalLl = null;
    target.casaAmountTv = null;
    target.bancaAmountTv = null;
    target.datoriiAmountTv = null;
    target.noDataCv = null;

    // Each listener captures the fragment as target, so removing them stops these views from
    // keeping the fragment reachable.
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a020a.setOnClickListener(null);
    view7f0a020a = null;
  }
}
