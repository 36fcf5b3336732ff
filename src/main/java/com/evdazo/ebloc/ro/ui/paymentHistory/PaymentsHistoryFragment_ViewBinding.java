/*
 * Binds PaymentsHistoryFragment's views from the given source tree into its fields and wires
 * apartment card clicks to onApartmentSelectorCvClick. unbind reverses this by nulling each field
 * and detaching that listener. There is no single-argument constructor, so the caller must supply
 * a root view that contains every id looked up here.
 */
package com.evdazo.ebloc.ro.ui.paymentHistory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class PaymentsHistoryFragment_ViewBinding implements Unbinder {
  private PaymentsHistoryFragment target;

  /**
   * Apartment card view, kept for unbind. The same instance is also stored in target.apartmentCv,
   * which unbind nulls before it removes the listener through this field.
   */
  private View view2131361873;

  public PaymentsHistoryFragment_ViewBinding(final PaymentsHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.noAccessScreenCl = Utils.findRequiredViewAsType(source, R.id.no_access_screen_cl, "field 'noAccessScreenCl'", ConstraintLayout.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    // The card is needed both as a field and as a click source, so it is found once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.apartment_cv, "field 'apartmentCv' and method 'onApartmentSelectorCvClick'");
    target.apartmentCv = Utils.castView(view, R.id.apartment_cv, "field 'apartmentCv'", CardView.class);
    view2131361873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApartmentSelectorCvClick();
      }
    });
    target.blockEntranceText = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceText'", TextView.class);
    target.apartmentTv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentTv'", TextView.class);
    target.paymentsRv = Utils.findRequiredViewAsType(source, R.id.payments_rv, "field 'paymentsRv'", RecyclerView.class);
    target.noPaymentsCv = Utils.findRequiredViewAsType(source, R.id.no_payments_cv, "field 'noPaymentsCv'", CardView.class);
  }

  @Override
  public void unbind() {
    PaymentsHistoryFragment target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAccessScreenCl = null;
    target.contentRl = null;
    target.apartmentCv = null;
    target.blockEntranceText = null;
    target.apartmentTv = null;
    target.paymentsRv = null;
    target.noPaymentsCv = null;

    view2131361873.setOnClickListener(null);
    view2131361873 = null;
  }
}
