/*
 * Connects the general settings screen's title, three checkboxes, contact sync button and three
 * container views to the activity's fields. It routes clicks on the sync button, the back icon and
 * three row layouts to the activity's handlers. Lookups run in the constructor against a source
 * view, by default the activity window's decor view, and any missing required id makes the
 * constructor throw. Clickable views are remembered here so unbind, which may run only once, can
 * null the target's fields and then detach the five listeners.
 */
package com.evdazo.ebloc.ro.ui.settings.general;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class GeneralSettingsActivity_ViewBinding implements Unbinder {
  private GeneralSettingsActivity target;

  /**
   * Of the five clickable views, only sincronizareContacteBtn is also a target field. The other
   * four are referenced only here.
   */
  private View sincronizareContacteBtnView;

  private View backIconView;

  private View contoareExageratRlView;

  private View contoareScanRlView;

  private View sincronizareContentRlView;

  public GeneralSettingsActivity_ViewBinding(GeneralSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralSettingsActivity_ViewBinding(final GeneralSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleText'", TextView.class);
    // No click binding is attached to the checkboxes themselves in this class. The click bindings
    // below go to the _rl views and the sync button.
    target.contoareExageratCb = Utils.findRequiredViewAsType(source, R.id.contoare_exagerat_cb, "field 'contoareExageratCb'", CheckBox.class);
    target.contoareScanCb = Utils.findRequiredViewAsType(source, R.id.contoare_scan_cb, "field 'contoareScanCb'", CheckBox.class);
    target.sincronizareContactCb = Utils.findRequiredViewAsType(source, R.id.sincronizare_contacte_cb, "field 'sincronizareContactCb'", CheckBox.class);
    // The description names both the field and the handler, so the error for a missing id says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.sincronizare_contacte_btn, "field 'sincronizareContacteBtn' and method 'onSincronizareBtnClick'");
    target.sincronizareContacteBtn = Utils.castView(view, R.id.sincronizare_contacte_btn, "field 'sincronizareContacteBtn'", Button.class);
    sincronizareContacteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSincronizareBtnClick();
      }
    });
    // sincronizareCheckboxRl, loadingFl and contacteCv use the untyped lookup, so any View class
    // satisfies them.
    target.sincronizareCheckboxRl = Utils.findRequiredView(source, R.id.sincronizare_checkbox_rl, "field 'sincronizareCheckboxRl'");
    target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
    target.contacteCv = Utils.findRequiredView(source, R.id.contacte_cv, "field 'contacteCv'");
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contoare_exagerat_rl, "method 'onContoareExageratR1Clicked'");
    contoareExageratRlView = view;
    // Debounced like the other listeners, so a rapid second tap on the row is dropped instead of
    // calling the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContoareExageratR1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contoare_scan_rl, "method 'onContoareScanR1Clicked'");
    contoareScanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContoareScanR1Clicked();
      }
    });
    // sincronizare_content_rl calls onCheckboxRlClick, while sincronizare_checkbox_rl above is
    // bound only as a field with no listener.
    view = Utils.findRequiredView(source, R.id.sincronizare_content_rl, "method 'onCheckboxRlClick'");
    sincronizareContentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxRlClick();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralSettingsActivity target = this.target;
    // Once target is null, a repeated call throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contoareExageratCb = null;
    target.contoareScanCb = null;
    target.sincronizareContactCb = null;
    target.sincronizareContacteBtn = null;
    target.sincronizareCheckboxRl = null;
    target.loadingFl = null;
    target.contacteCv = null;

    // The listeners are detached after the fields are nulled. Each one captured target, so
    // removing them keeps later clicks from reaching the activity.
    sincronizareContacteBtnView.setOnClickListener(null);
    sincronizareContacteBtnView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    contoareExageratRlView.setOnClickListener(null);
    contoareExageratRlView = null;
    contoareScanRlView.setOnClickListener(null);
    contoareScanRlView = null;
    sincronizareContentRlView.setOnClickListener(null);
    sincronizareContentRlView = null;
  }
}
