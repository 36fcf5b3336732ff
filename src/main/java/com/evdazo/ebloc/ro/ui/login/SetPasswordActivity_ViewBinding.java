/*
 * Binds a SetPasswordActivity's input layouts, text fields, progress bar and button to views in
 * its window. It sends taps on the button and on the close icon to activity handlers. Lookups
 * throw on a missing id or wrong type. unbind, allowed only once, clears the fields and detaches
 * both listeners.
 */
package com.evdazo.ebloc.ro.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Kept so unbind can remove listeners; the close icon has no activity field, so this is its only
   * reference.
   */
  private View setPasswordBtnView;

  private View closeIconIvView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches the decor view, which requires the layout to be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    target.emailTil = Utils.findRequiredViewAsType(source, R.id.set_password_email, "field 'emailTil'", TextInputLayout.class);
    target.newPasswordTil = Utils.findRequiredViewAsType(source, R.id.set_password_new_password, "field 'newPasswordTil'", TextInputLayout.class);
    target.passwordConfirmTil = Utils.findRequiredViewAsType(source, R.id.set_password_password_confirm, "field 'passwordConfirmTil'", TextInputLayout.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.set_password_email_text, "field 'emailText'", TextInputEditText.class);
    target.newPasswordText = Utils.findRequiredViewAsType(source, R.id.set_password_new_password_text, "field 'newPasswordText'", TextInputEditText.class);
    target.passwordConfirmText = Utils.findRequiredViewAsType(source, R.id.set_password_password_confirm_text, "field 'passwordConfirmText'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.set_password_progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The view at set_password_btn fills the changePasswordBtn field and also triggers
    // onSetPassAndLoginButtonClick; it must be a Button.
    view = Utils.findRequiredView(source, R.id.set_password_btn, "field 'changePasswordBtn' and method 'onSetPassAndLoginButtonClick'");
    target.changePasswordBtn = Utils.castView(view, R.id.set_password_btn, "field 'changePasswordBtn'", Button.class);
    setPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetPassAndLoginButtonClick();
      }
    });
    // Only a listener is bound here; the activity keeps no field for the close icon.
    view = Utils.findRequiredView(source, R.id.close_icon_iv, "method 'onBackButtonClicked'");
    closeIconIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTil = null;
    target.newPasswordTil = null;
    target.passwordConfirmTil = null;
    target.emailText = null;
    target.newPasswordText = null;
    target.passwordConfirmText = null;
    target.progressBar = null;
    target.changePasswordBtn = null;

    // Listeners capture target, so both are removed to release the activity.
    setPasswordBtnView.setOnClickListener(null);
    setPasswordBtnView = null;
    closeIconIvView.setOnClickListener(null);
    closeIconIvView = null;
  }
}
