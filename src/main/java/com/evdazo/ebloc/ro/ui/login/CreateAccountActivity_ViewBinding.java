/*
 * Binds a CreateAccountActivity's view fields to views in its window. It also sends clicks and the
 * client-code checkbox's check changes to the activity's handlers. Any missing id or wrong view
 * type makes construction throw. Views that get a listener are also kept in private fields, so
 * unbind can detach the listeners after clearing the activity's fields. unbind may run only once.
 */
package com.evdazo.ebloc.ro.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evdazo.ebloc.ro.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  private CreateAccountActivity target;

  /**
   * These six private references are how unbind reaches each view that got a listener. The back
   * icon, title row and card3 have no activity field, so these references are the only hold on
   * them.
   */
  private View codClientCbLabelTvView;

  private View codClientCbView;

  private View createAccountBtnView;

  private View backIconIvView;

  private View titleRlView;

  private View card3CvView;

  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // The decor view is the window's root, so lookups cover the whole layout. This constructor
    // must run after setContentView, or the ids are not found and it throws.
    this(target, target.getWindow().getDecorView());
  }

  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    target.codClientEt = Utils.findRequiredViewAsType(source, R.id.cod_client_ed, "field 'codClientEt'", TextInputEditText.class);
    target.codClientValidateCv = Utils.findRequiredView(source, R.id.cod_client_validate_cv, "field 'codClientValidateCv'");
    target.codClientCv = Utils.findRequiredView(source, R.id.cod_client_cv, "field 'codClientCv'");
    View view;
    // This view is both a field and a click source, so it is looked up once and then cast;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.cod_client_cb_label_tv, "field 'codClientCbLabelTv' and method 'onCodClientCbLabelClick'");
    target.codClientCbLabelTv = Utils.castView(view, R.id.cod_client_cb_label_tv, "field 'codClientCbLabelTv'", TextView.class);
    codClientCbLabelTvView = view;
    // DebouncingOnClickListener ignores taps that follow one another too quickly, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCodClientCbLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cod_client_cb, "field 'codClientCb' and method 'onCodClientCeckboxChange'");
    target.codClientCb = Utils.castView(view, R.id.cod_client_cb, "field 'codClientCb'", CheckBox.class);
    codClientCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // castParam checks that the changed button is a CheckBox before passing it on. The handler
        // gets only the checkbox, not isChecked, so it must read the state from the checkbox
        // itself.
        target.onCodClientCeckboxChange(Utils.castParam(button, "onCheckedChanged", 0, "onCodClientCeckboxChange", 0, CheckBox.class));
      }
    });
    target.codClientPb = Utils.findRequiredView(source, R.id.cod_client_pb, "field 'codClientPb'");
    target.codClientErrorTv = Utils.findRequiredViewAsType(source, R.id.cod_client_error, "field 'codClientErrorTv'", TextView.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.contenct_sv, "field 'contentSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.create_account_btn, "field 'createAccountBtn' and method 'onCreateAccountBtnClick'");
    target.createAccountBtn = Utils.castView(view, R.id.create_account_btn, "field 'createAccountBtn'", Button.class);
    createAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateAccountBtnClick();
      }
    });
    target.createAccountLoadingFl = Utils.findRequiredView(source, R.id.create_account_loading_fl, "field 'createAccountLoadingFl'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.emailTie = Utils.findRequiredViewAsType(source, R.id.email_tie, "field 'emailTie'", TextInputEditText.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    backIconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_rl, "method 'onTitleClick'");
    titleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card3_cv, "method 'onCard3Click'");
    card3CvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCard3Click();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAccountActivity target = this.target;
    // Calling unbind twice throws here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer points at views from its destroyed layout.
    target.codClientEt = null;
    target.codClientValidateCv = null;
    target.codClientCv = null;
    target.codClientCbLabelTv = null;
    target.codClientCb = null;
    target.codClientPb = null;
    target.codClientErrorTv = null;
    target.contentSv = null;
    target.createAccountBtn = null;
    target.createAccountLoadingFl = null;
    target.titleTv = null;
    target.emailTie = null;
    target.usernameText = null;

    // Each listener captures target, so all six are removed to break the view-to-activity link.
    // The checkbox had a check-change listener rather than a click listener, so it is cleared
    // through setOnCheckedChangeListener instead.
    codClientCbLabelTvView.setOnClickListener(null);
    codClientCbLabelTvView = null;
    ((CompoundButton) codClientCbView).setOnCheckedChangeListener(null);
    codClientCbView = null;
    createAccountBtnView.setOnClickListener(null);
    createAccountBtnView = null;
    backIconIvView.setOnClickListener(null);
    backIconIvView = null;
    titleRlView.setOnClickListener(null);
    titleRlView = null;
    card3CvView.setOnClickListener(null);
    card3CvView = null;
  }
}
