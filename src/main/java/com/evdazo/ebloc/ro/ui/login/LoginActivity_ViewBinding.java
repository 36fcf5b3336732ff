/*
 * Binds a LoginActivity's view fields to views in its window: the credential inputs, the sign-in
 * card and the social-login widgets. It also sends taps on four views to activity handlers.
 * Construction throws if any id is missing or has the wrong type. unbind clears the fields,
 * detaches the four listeners and may run only once.
 */
package com.evdazo.ebloc.ro.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four references keep each view that got a click listener, so unbind can remove the
   * listeners. Three of the views have no activity field at all.
   */
  private View loginCvView;

  private View forgotCredentialsLayoutView;

  private View createUserTvView;

  private View forgotPasswordTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups search the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the signInButton field and the triggerLogin handler; castView throws
    // unless the view is a CardView.
    view = Utils.findRequiredView(source, R.id.login_cv, "field 'signInButton' and method 'triggerLogin'");
    target.signInButton = Utils.castView(view, R.id.login_cv, "field 'signInButton'", CardView.class);
    loginCvView = view;
    // Debounced: taps in quick succession reach triggerLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.triggerLogin();
      }
    });
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordEditText'", EditText.class);
    target.usernameTil = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameTil'", TextInputLayout.class);
    target.passwordTil = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordTil'", TextInputLayout.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingAnimation'", ProgressBar.class);
    // Cast to the Facebook SDK's LoginButton, so the layout must declare that widget at this id or
    // the lookup throws.
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'facebookLoginButton'", LoginButton.class);
    target.facebookLoginCv = Utils.findRequiredViewAsType(source, R.id.facebook_login_cv, "field 'facebookLoginCv'", CardView.class);
    target.facebookLoginTv = Utils.findRequiredViewAsType(source, R.id.facebook_login_tv, "field 'facebookLoginTv'", TextView.class);
    target.facebookLoadingAnimation = Utils.findRequiredViewAsType(source, R.id.facebookProgressBar, "field 'facebookLoadingAnimation'", ProgressBar.class);
    target.googleLoginCv = Utils.findRequiredViewAsType(source, R.id.google_login_cv, "field 'googleLoginCv'", CardView.class);
    target.googleLoginTv = Utils.findRequiredViewAsType(source, R.id.google_login_tv, "field 'googleLoginTv'", TextView.class);
    target.googleLoadingAnimation = Utils.findRequiredViewAsType(source, R.id.googleProgressBar, "field 'googleLoadingAnimation'", ProgressBar.class);
    // Bound as a plain View, so any view type at this id is accepted.
    target.blurredView = Utils.findRequiredView(source, R.id.blurred_View, "field 'blurredView'");
    view = Utils.findRequiredView(source, R.id.forgot_credentials_layout, "method 'createUserClicked'");
    forgotCredentialsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_user_tv, "method 'onCreateUserTvClick'");
    createUserTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateUserTvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "method 'forgotPasswordClicked'");
    forgotPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgotPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views of a torn-down layout.
    target.signInButton = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.usernameTil = null;
    target.passwordTil = null;
    target.loadingAnimation = null;
    target.facebookLoginButton = null;
    target.facebookLoginCv = null;
    target.facebookLoginTv = null;
    target.facebookLoadingAnimation = null;
    target.googleLoginCv = null;
    target.googleLoginTv = null;
    target.googleLoadingAnimation = null;
    target.blurredView = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    loginCvView.setOnClickListener(null);
    loginCvView = null;
    forgotCredentialsLayoutView.setOnClickListener(null);
    forgotCredentialsLayoutView = null;
    createUserTvView.setOnClickListener(null);
    createUserTvView = null;
    forgotPasswordTvView.setOnClickListener(null);
    forgotPasswordTvView = null;
  }
}
