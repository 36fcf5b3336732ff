/*
 * Fills an InfoFragment's view fields from a root view that the caller supplies. The fields are
 * the no-access screen and the content container. For each information item (name, email,
 * timetable, accounts, fiscal, address, president, admin, accountant, censor) there is a label, a
 * value view and a card, plus two extra cards with their texts. No click listeners are bound, so
 * unbind only clears fields; it may run once.
 */
package com.evdazo.ebloc.ro.ui.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class InfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value doubles as the already-unbound
   * flag.
   */
  private InfoFragment target;

  /**
   * Unlike the activity bindings, there is no single-argument constructor here. The caller must
   * pass a root that holds every id below; all lookups are required, and any missing id fails with
   * the quoted field name.
   */
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.noAccessScreenRl = Utils.findRequiredViewAsType(source, R.id.no_access_rl, "field 'noAccessScreenRl'", RelativeLayout.class);
    // infoContentRl is checked as a LinearLayout despite its suffix, so the layout's
    // info_content_rl must be a LinearLayout or the cast check fails.
    target.infoContentRl = Utils.findRequiredViewAsType(source, R.id.info_content_rl, "field 'infoContentRl'", LinearLayout.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameCv = Utils.findRequiredViewAsType(source, R.id.name_cv, "field 'nameCv'", CardView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'emailLabel'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.emailCv = Utils.findRequiredViewAsType(source, R.id.email_cv, "field 'emailCv'", CardView.class);
    target.timetableLabel = Utils.findRequiredViewAsType(source, R.id.timetable_label, "field 'timetableLabel'", TextView.class);
    target.timetableTv = Utils.findRequiredViewAsType(source, R.id.timetable_tv, "field 'timetableTv'", TextView.class);
    // locationOfPaymentTv and paymentLocationDivisor have no label or card of their own here, and
    // the divider is bound as a plain View.
    target.locationOfPaymentTv = Utils.findRequiredViewAsType(source, R.id.location_of_payment_tv, "field 'locationOfPaymentTv'", TextView.class);
    target.paymentLocationDivisor = Utils.findRequiredView(source, R.id.payment_location_divisor, "field 'paymentLocationDivisor'");
    target.timetableCv = Utils.findRequiredViewAsType(source, R.id.timetable_cv, "field 'timetableCv'", CardView.class);
    target.accountsLabel = Utils.findRequiredViewAsType(source, R.id.accounts_label, "field 'accountsLabel'", TextView.class);
    // The accounts item uses a RecyclerView for its value where the other items use a TextView.
    target.accountsRv = Utils.findRequiredViewAsType(source, R.id.accounts_rv, "field 'accountsRv'", RecyclerView.class);
    target.accountsCv = Utils.findRequiredViewAsType(source, R.id.accounts_cv, "field 'accountsCv'", CardView.class);
    target.fiscalLabel = Utils.findRequiredViewAsType(source, R.id.fiscal_label, "field 'fiscalLabel'", TextView.class);
    target.fiscalTv = Utils.findRequiredViewAsType(source, R.id.fiscal_tv, "field 'fiscalTv'", TextView.class);
    target.fiscalCv = Utils.findRequiredViewAsType(source, R.id.fiscal_cv, "field 'fiscalCv'", CardView.class);
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.address_label, "field 'addressLabel'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressCv = Utils.findRequiredViewAsType(source, R.id.address_cv, "field 'addressCv'", CardView.class);
    target.presidentLabel = Utils.findRequiredViewAsType(source, R.id.president_label, "field 'presidentLabel'", TextView.class);
    target.presidentTv = Utils.findRequiredViewAsType(source, R.id.president_tv, "field 'presidentTv'", TextView.class);
    target.presidentCv = Utils.findRequiredViewAsType(source, R.id.president_cv, "field 'presidentCv'", CardView.class);
    target.adminLabel = Utils.findRequiredViewAsType(source, R.id.admin_label, "field 'adminLabel'", TextView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.admin_tv, "field 'adminTv'", TextView.class);
    target.adminCv = Utils.findRequiredViewAsType(source, R.id.admin_cv, "field 'adminCv'", CardView.class);
    target.accountantLabel = Utils.findRequiredViewAsType(source, R.id.accountant_label, "field 'accountantLabel'", TextView.class);
    target.accountantTv = Utils.findRequiredViewAsType(source, R.id.accountant_tv, "field 'accountantTv'", TextView.class);
    target.accountantCv = Utils.findRequiredViewAsType(source, R.id.accountant_cv, "field 'accountantCv'", CardView.class);
    target.censorLabel = Utils.findRequiredViewAsType(source, R.id.censor_label, "field 'censorLabel'", TextView.class);
    target.censorTv = Utils.findRequiredViewAsType(source, R.id.censor_tv, "field 'censorTv'", TextView.class);
    target.censorCv = Utils.findRequiredViewAsType(source, R.id.censor_cv, "field 'censorCv'", CardView.class);
    // alertaCv and avertizareCv are bound without a type, so they stay plain View fields while
    // their texts are checked as TextView.
    target.alertaCv = Utils.findRequiredView(source, R.id.alerta_cv, "field 'alertaCv'");
    target.alertaTv = Utils.findRequiredViewAsType(source, R.id.alerta_tv, "field 'alertaTv'", TextView.class);
    target.avertizareCv = Utils.findRequiredView(source, R.id.avertizare_cv, "field 'avertizareCv'");
    target.avertizareTv = Utils.findRequiredViewAsType(source, R.id.avertizare_tv, "field 'avertizareTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; a field added there must be cleared here too, or the
    // fragment keeps that view after unbind.
    target.noAccessScreenRl = null;
    target.infoContentRl = null;
    target.nameLabel = null;
    target.nameTv = null;
    target.nameCv = null;
    target.emailLabel = null;
    target.emailTv = null;
    target.emailCv = null;
    target.timetableLabel = null;
    target.timetableTv = null;
    target.locationOfPaymentTv = null;
    target.paymentLocationDivisor = null;
    target.timetableCv = null;
    target.accountsLabel = null;
    target.accountsRv = null;
    target.accountsCv = null;
    target.fiscalLabel = null;
    target.fiscalTv = null;
    target.fiscalCv = null;
    target.addressLabel = null;
    target.addressTv = null;
    target.addressCv = null;
    target.presidentLabel = null;
    target.presidentTv = null;
    target.presidentCv = null;
    target.adminLabel = null;
    target.adminTv = null;
    target.adminCv = null;
    target.accountantLabel = null;
    target.accountantTv = null;
    target.accountantCv = null;
    target.censorLabel = null;
    target.censorTv = null;
    target.censorCv = null;
    target.alertaCv = null;
    target.alertaTv = null;
    target.avertizareCv = null;
    target.avertizareTv = null;
  }
}
