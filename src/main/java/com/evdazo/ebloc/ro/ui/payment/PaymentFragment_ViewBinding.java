/*
 * Fills the payment fragment's thirteen view fields from a root view passed in by the caller, and
 * attaches no click listeners, so unbind only has to clear fields. Only one constructor exists,
 * and it takes the root explicitly rather than searching a window. Each lookup throws
 * IllegalStateException, naming the quoted field, if its id is missing or its view's class does
 * not match. unbind sets every bound field back to null and throws if it is called twice.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  /**
   * source must be the fragment's inflated view; the lookups search only inside it.
   */
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    target.paymentContentRl = Utils.findRequiredViewAsType(source, R.id.payment_content_rl, "field 'paymentContentRl'", RelativeLayout.class);
    target.noAccessScreenRl = Utils.findRequiredViewAsType(source, R.id.no_access_rl, "field 'noAccessScreenRl'", RelativeLayout.class);
    // The pay button is bound only as a field; no click handler is attached to it here.
    target.payWithCreditCardBtn = Utils.findRequiredViewAsType(source, R.id.pay_with_creditcard_btn, "field 'payWithCreditCardBtn'", Button.class);
    target.apartmentsPaymentsRv = Utils.findRequiredViewAsType(source, R.id.apartments_payments_rv, "field 'apartmentsPaymentsRv'", RecyclerView.class);
    target.apartmentSelectorRl = Utils.findRequiredViewAsType(source, R.id.apartment_rl, "field 'apartmentSelectorRl'", RelativeLayout.class);
    target.noApartmentsTv = Utils.findRequiredViewAsType(source, R.id.no_apartments_tv, "field 'noApartmentsTv'", TextView.class);
    target.blockEntranceText = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceText'", TextView.class);
    target.apartmentTv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentTv'", TextView.class);
    target.shortCardMessageTv = Utils.findRequiredViewAsType(source, R.id.short_card_message_tv, "field 'shortCardMessageTv'", TextView.class);
    target.longCardMessageTv = Utils.findRequiredViewAsType(source, R.id.long_card_message_tv, "field 'longCardMessageTv'", TextView.class);
    // Bound as an EditText, so the layout's total_et view must be an EditText or a subclass of it,
    // or the lookup throws.
    target.totalEt = Utils.findRequiredViewAsType(source, R.id.total_et, "field 'totalEt'", EditText.class);
    target.avansValueTv = Utils.findRequiredViewAsType(source, R.id.avans_value_tv, "field 'avansValueTv'", TextView.class);
    target.avansRl = Utils.findRequiredViewAsType(source, R.id.avans_rl, "field 'avansRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding the old view hierarchy after unbind.
    target.paymentContentRl = null;
    target.noAccessScreenRl = null;
    target.payWithCreditCardBtn = null;
    target.apartmentsPaymentsRv = null;
    target.apartmentSelectorRl = null;
    target.noApartmentsTv = null;
    target.blockEntranceText = null;
    target.apartmentTv = null;
    target.shortCardMessageTv = null;
    target.longCardMessageTv = null;
    target.totalEt = null;
    target.avansValueTv = null;
    target.avansRl = null;
  }
}
