/*
 * Holds typed references to the login layout's views so callers can reach them without repeated
 * lookups. A caller gets an instance in one of two ways: one of the two inflate methods inflates
 * the activity_login layout and hands the new root to bind, or the caller passes an already
 * inflated root straight to bind. bind looks up each required view by id in a fixed order. It then
 * either returns an instance with every field set or throws at the first view it cannot find, so a
 * returned instance never holds a null field. Every field is final and is set once by the private
 * constructor.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blurredView;

  @NonNull
  public final TextView createUserTv;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final CardView facebookLoginCv;

  @NonNull
  public final TextView facebookLoginTv;

  @NonNull
  public final ProgressBar facebookProgressBar;

  @NonNull
  public final LinearLayout forgotCredentialsLayout;

  @NonNull
  public final TextView forgotPasswordTv;

  @NonNull
  public final CardView googleLoginCv;

  @NonNull
  public final TextView googleLoginTv;

  @NonNull
  public final ProgressBar googleProgressBar;

  @NonNull
  public final CardView loginCv;

  @NonNull
  public final ImageView loginIconIv;

  /**
   * This view is not looked up by id: bind assigns the root itself here, so it is always the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout loginLayoutm;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout username;

  @NonNull
  public final TextInputEditText usernameText;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup has
   * succeeded; the arguments are stored as given, with no further checks.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout blurredView,
      @NonNull TextView createUserTv, @NonNull LoginButton facebookLoginButton,
      @NonNull CardView facebookLoginCv, @NonNull TextView facebookLoginTv,
      @NonNull ProgressBar facebookProgressBar, @NonNull LinearLayout forgotCredentialsLayout,
      @NonNull TextView forgotPasswordTv, @NonNull CardView googleLoginCv,
      @NonNull TextView googleLoginTv, @NonNull ProgressBar googleProgressBar,
      @NonNull CardView loginCv, @NonNull ImageView loginIconIv, @NonNull RelativeLayout loginLayoutm,
      @NonNull TextView loginTitle, @NonNull TextView loginTv, @NonNull TextInputLayout password,
      @NonNull TextInputEditText passwordText, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout username, @NonNull TextInputEditText usernameText) {
    this.rootView = rootView;
    this.blurredView = blurredView;
    this.createUserTv = createUserTv;
    this.facebookLoginButton = facebookLoginButton;
    this.facebookLoginCv = facebookLoginCv;
    this.facebookLoginTv = facebookLoginTv;
    this.facebookProgressBar = facebookProgressBar;
    this.forgotCredentialsLayout = forgotCredentialsLayout;
    this.forgotPasswordTv = forgotPasswordTv;
    this.googleLoginCv = googleLoginCv;
    this.googleLoginTv = googleLoginTv;
    this.googleProgressBar = googleProgressBar;
    this.loginCv = loginCv;
    this.loginIconIv = loginIconIv;
    this.loginLayoutm = loginLayoutm;
    this.loginTitle = loginTitle;
    this.loginTv = loginTv;
    this.password = password;
    this.passwordText = passwordText;
    this.progressBar = progressBar;
    this.username = username;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding; this is the view to hand to setContentView or to return from a host
    // that needs the whole layout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: with no parent, the inflater builds no layout params from a container
    // and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. Passing the parent still
    // lets the inflater build matching layout params. Attaching is done separately below because
    // inflate with attachToRoot true would return the parent, and bind must receive the layout
    // root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws
    // NullPointerException; the one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // block, id still names the view that was not found. The error message after the block depends
    // on that order.
    int id;
    missingId: {
      id = R.id.blurred_View;
      // findChildViewById searches the children of rootView, not rootView itself, and infers the
      // target type from the variable. A view that has this id but a different class therefore
      // fails with ClassCastException rather than taking the break.
      LinearLayout blurredView = ViewBindings.findChildViewById(rootView, id);
      if (blurredView == null) {
        break missingId;
      }

      id = R.id.create_user_tv;
      TextView createUserTv = ViewBindings.findChildViewById(rootView, id);
      if (createUserTv == null) {
        break missingId;
      }

      id = R.id.facebook_login_button;
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.facebook_login_cv;
      CardView facebookLoginCv = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginCv == null) {
        break missingId;
      }

      id = R.id.facebook_login_tv;
      TextView facebookLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginTv == null) {
        break missingId;
      }

      id = R.id.facebookProgressBar;
      ProgressBar facebookProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (facebookProgressBar == null) {
        break missingId;
      }

      id = R.id.forgot_credentials_layout;
      LinearLayout forgotCredentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotCredentialsLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_tv;
      TextView forgotPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.google_login_cv;
      CardView googleLoginCv = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginCv == null) {
        break missingId;
      }

      id = R.id.google_login_tv;
      TextView googleLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginTv == null) {
        break missingId;
      }

      id = R.id.googleProgressBar;
      ProgressBar googleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (googleProgressBar == null) {
        break missingId;
      }

      id = R.id.login_cv;
      CardView loginCv = ViewBindings.findChildViewById(rootView, id);
      if (loginCv == null) {
        break missingId;
      }

      id = R.id.login_icon_Iv;
      ImageView loginIconIv = ViewBindings.findChildViewById(rootView, id);
      if (loginIconIv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, after the earlier lookups have already
      // passed.
      RelativeLayout loginLayoutm = (RelativeLayout) rootView;

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputLayout username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextInputEditText usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again for the
      // private root field, which gives getRoot and loginLayoutm the same object.
      return new ActivityLoginBinding((RelativeLayout) rootView, blurredView, createUserTv,
          facebookLoginButton, facebookLoginCv, facebookLoginTv, facebookProgressBar,
          forgotCredentialsLayout, forgotPasswordTv, googleLoginCv, googleLoginTv, googleProgressBar,
          loginCv, loginIconIv, loginLayoutm, loginTitle, loginTv, password, passwordText,
          progressBar, username, usernameText);
    }
    // Reached only through a break. The message carries the resource name of the first missing
    // view in lookup order, in the form package:id/entry, e.g.
    // "com.evdazo.ebloc.ro:id/login_title" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partly filled binding, keeps the rule that every public
    // field of a returned instance refers to a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
