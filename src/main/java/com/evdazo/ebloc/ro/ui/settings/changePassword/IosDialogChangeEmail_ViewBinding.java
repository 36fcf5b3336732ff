/*
 * Binds the change-email dialog's password field and confirmation text to the dialog's fields, and
 * forwards taps on the send and forgot-password views to its handlers through ButterKnife
 * debounced listeners. By default it searches the dialog window's decor view. unbind clears both
 * fields, detaches both listeners and throws if called a second time.
 */
package com.evdazo.ebloc.ro.ui.settings.changePassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evdazo.ebloc.ro.R;

public class IosDialogChangeEmail_ViewBinding implements Unbinder {
  private IosDialogChangeEmail target;

  private View sendTvView;

  private View forgotPasswordTvView;

  public IosDialogChangeEmail_ViewBinding(IosDialogChangeEmail target) {
    // The dialog's content must already be in its window, because each required lookup throws when
    // an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public IosDialogChangeEmail_ViewBinding(final IosDialogChangeEmail target, View source) {
    this.target = target;

    View view;
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordText'", TextInputEditText.class);
    target.confirmPassTv = Utils.findRequiredViewAsType(source, R.id.confirm_pass_tv, "field 'confirmPassTv'", TextView.class);
    // Send and forgot-password are click-only bindings; their views are held here only so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onSendTv'");
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "method 'onForgotPassword'");
    forgotPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    IosDialogChangeEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup so any repeated unbind hits the check above.
    this.target = null;

    target.passwordText = null;
    target.confirmPassTv = null;

    sendTvView.setOnClickListener(null);
    sendTvView = null;
    forgotPasswordTvView.setOnClickListener(null);
    forgotPasswordTvView = null;
  }
}
