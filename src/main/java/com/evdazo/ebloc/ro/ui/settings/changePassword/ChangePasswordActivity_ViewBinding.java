/*
 * Binds the change-password activity's views to its fields and its click handlers with
 * ButterKnife, and undoes that binding in unbind. The constructor looks up each view by id inside
 * a source view, which is the window's decor view when only the activity is given. It stores each
 * view on the target's fields and attaches debounced listeners that forward clicks to the target's
 * handler methods. The six clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after nulling the target's fields. unbind may run only once, and a
 * second call throws.
 */
package com.evdazo.ebloc.ro.ui.settings.changePassword;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private ChangePasswordActivity target;

  /**
   * Clickable views are kept here as well as on the target because the back icon and title row
   * have no target field, and unbind still needs all six to remove their listeners.
   */
  private View changePasswordBtnView;

  private View saveNamesBtnView;

  private View deleteAccountBtnView;

  private View chEmailBtnView;

  private View backIconView;

  private View titleRlView;

  /**
   * Searches the activity's decor view, so every id below must already exist in the window's view
   * tree when this runs.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source. The AsType variant also fails when the view has a different class. A
    // layout that drops or retypes one of these ids therefore fails here at bind time instead of
    // leaving a null field.
    target.oldPasswordTil = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordTil'", TextInputLayout.class);
    target.newPasswordTil = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordTil'", TextInputLayout.class);
    target.passwordConfirmTil = Utils.findRequiredViewAsType(source, R.id.password_confirm, "field 'passwordConfirmTil'", TextInputLayout.class);
    target.oldPasswordText = Utils.findRequiredViewAsType(source, R.id.old_password_text, "field 'oldPasswordText'", TextInputEditText.class);
    target.newPasswordText = Utils.findRequiredViewAsType(source, R.id.new_password_text, "field 'newPasswordText'", TextInputEditText.class);
    target.passwordConfirmText = Utils.findRequiredViewAsType(source, R.id.password_confirm_text, "field 'passwordConfirmText'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Found once as a plain View and then cast, so the same instance fills changePasswordBtn and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.change_password_btn, "field 'changePasswordBtn' and method 'onChangePasswordButtonClick'");
    target.changePasswordBtn = Utils.castView(view, R.id.change_password_btn, "field 'changePasswordBtn'", Button.class);
    changePasswordBtnView = view;
    // The debounced listener lets one click through and ignores further clicks until the main
    // thread re-enables clicking, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordButtonClick();
      }
    });
    // lastNameTil and lastNameText come from the username ids, and firstNameTil and firstNameText
    // come from the middle_name ids. The pairing of field and view is set only by the ids written
    // here.
    target.lastNameTil = Utils.findRequiredViewAsType(source, R.id.username, "field 'lastNameTil'", TextInputLayout.class);
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'lastNameText'", TextInputEditText.class);
    target.firstNameTil = Utils.findRequiredViewAsType(source, R.id.middle_name, "field 'firstNameTil'", TextInputLayout.class);
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.middle_name_text, "field 'firstNameText'", TextInputEditText.class);
    target.saveNamesPb = Utils.findRequiredViewAsType(source, R.id.save_names_progressBar, "field 'saveNamesPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.save_names_btn, "field 'saveNamesBtn' and method 'onSaveNamesClick'");
    target.saveNamesBtn = Utils.castView(view, R.id.save_names_btn, "field 'saveNamesBtn'", Button.class);
    saveNamesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveNamesClick();
      }
    });
    // Bound with the untyped lookup, so deleteAccountPb, like chEmailRl and chEmailProgressBar
    // below, only needs the id to exist and gets no class check.
    target.deleteAccountPb = Utils.findRequiredView(source, R.id.delete_account_progressBar, "field 'deleteAccountPb'");
    view = Utils.findRequiredView(source, R.id.delete_account_btn, "field 'deleteAccountBtn' and method 'onDeleteAccountClick'");
    target.deleteAccountBtn = Utils.castView(view, R.id.delete_account_btn, "field 'deleteAccountBtn'", Button.class);
    deleteAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.chEmailRl = Utils.findRequiredView(source, R.id.ch_email_rl, "field 'chEmailRl'");
    target.oldEmailTiet = Utils.findRequiredViewAsType(source, R.id.old_email_tiet, "field 'oldEmailTiet'", TextInputEditText.class);
    target.newEmailTiet = Utils.findRequiredViewAsType(source, R.id.new_email_tiet, "field 'newEmailTiet'", TextInputEditText.class);
    target.chEmailProgressBar = Utils.findRequiredView(source, R.id.ch_email_progressBar, "field 'chEmailProgressBar'");
    view = Utils.findRequiredView(source, R.id.ch_email_btn, "field 'chEmailBtn' and method 'onChEmailBtnClick'");
    target.chEmailBtn = Utils.castView(view, R.id.ch_email_btn, "field 'chEmailBtn'", Button.class);
    chEmailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChEmailBtnClick();
      }
    });
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ScrollView.class);
    // emailSentTv is read from R.id.confirm_pass_tv, the same id that IosDialogChangeEmail binds
    // to confirmPassTv. Each binding searches only its own source view.
    target.emailSentTv = Utils.findRequiredViewAsType(source, R.id.confirm_pass_tv, "field 'emailSentTv'", TextView.class);
    // The back icon and title row are click-only bindings with no target field, so this object's
    // field is the only reference used to detach them.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_rl, "method 'onTitleClick'");
    titleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above fails on any later call.
    this.target = null;

    // After these assignments, code in the activity that reads these fields sees null instead of
    // the old views.
    target.oldPasswordTil = null;
    target.newPasswordTil = null;
    target.passwordConfirmTil = null;
    target.oldPasswordText = null;
    target.newPasswordText = null;
    target.passwordConfirmText = null;
    target.progressBar = null;
    target.changePasswordBtn = null;
    target.lastNameTil = null;
    target.lastNameText = null;
    target.firstNameTil = null;
    target.firstNameText = null;
    target.saveNamesPb = null;
    target.saveNamesBtn = null;
    target.deleteAccountPb = null;
    target.deleteAccountBtn = null;
    target.titleTv = null;
    target.chEmailRl = null;
    target.oldEmailTiet = null;
    target.newEmailTiet = null;
    target.chEmailProgressBar = null;
    target.chEmailBtn = null;
    target.contentSv = null;
    target.emailSentTv = null;

    // Each anonymous listener captured target. Removing the listeners stops clicks from reaching
    // the activity after unbind and drops that reference from the views.
    changePasswordBtnView.setOnClickListener(null);
    changePasswordBtnView = null;
    saveNamesBtnView.setOnClickListener(null);
    saveNamesBtnView = null;
    deleteAccountBtnView.setOnClickListener(null);
    deleteAccountBtnView = null;
    chEmailBtnView.setOnClickListener(null);
    chEmailBtnView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    titleRlView.setOnClickListener(null);
    titleRlView = null;
  }
}
