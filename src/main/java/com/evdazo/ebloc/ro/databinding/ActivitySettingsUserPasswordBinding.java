/*
 * Binds the views of the account settings layout, which has blocks for names, email, password and
 * account deletion, to typed non-null fields. inflate builds the layout and hands its root to
 * bind, and bind can also be called alone on a root that already exists. bind looks up every
 * required child by id beneath the root, one after another. It stops at the first one not found
 * and throws with that id's resource name. Only when all are present does it call the private
 * constructor, so a built instance never holds a null view.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

/**
 * Each public field matches one id looked up in bind; changing the layout's ids or view types
 * means changing the matching field, constructor parameter and lookup together.
 */
public final class ActivitySettingsUserPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  /**
   * The email block has a button, a progress bar and a container; each is bound on its own id, not
   * reached through the others.
   */
  @NonNull
  public final Button chEmailBtn;

  @NonNull
  public final ProgressBar chEmailProgressBar;

  @NonNull
  public final RelativeLayout chEmailRl;

  @NonNull
  public final Button changePasswordBtn;

  @NonNull
  public final TextView confirmPassTv;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final CardView deleteAccountCv;

  @NonNull
  public final ProgressBar deleteAccountProgressBar;

  /**
   * Each TextInputLayout here is paired with a TextInputEditText that has its own id; bind finds
   * the edit text directly from the root, not through the layout.
   */
  @NonNull
  public final TextInputLayout middleName;

  @NonNull
  public final TextInputEditText middleNameText;

  @NonNull
  public final CardView namesCv;

  /**
   * The new and old email inputs use the til and tiet id endings for the layout and the edit text,
   * unlike the password and name pairs, which use a bare name and a _text ending.
   */
  @NonNull
  public final TextInputEditText newEmailTiet;

  @NonNull
  public final TextInputLayout newEmailTil;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputEditText newPasswordText;

  @NonNull
  public final TextInputEditText oldEmailTiet;

  @NonNull
  public final TextInputLayout oldEmailTil;

  @NonNull
  public final TextInputLayout oldPassword;

  @NonNull
  public final TextInputEditText oldPasswordText;

  @NonNull
  public final TextInputLayout passwordConfirm;

  @NonNull
  public final TextInputEditText passwordConfirmText;

  @NonNull
  public final CardView passwordCv;

  /**
   * Bound from R.id.progressBar, the same id name the sessions layout uses; ids in R are shared
   * across layouts, and each binding only searches beneath its own root.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveNamesBtn;

  @NonNull
  public final ProgressBar saveNamesProgressBar;

  /**
   * Bound from R.id.search_et and typed as TextView, so a subclass such as an edit text in the
   * layout still matches, but its text-editing methods need a further cast.
   */
  @NonNull
  public final TextView searchEt;

  @NonNull
  public final CardView textDescriptionCv;

  @NonNull
  public final ImageView titleDropdownIv;

  @NonNull
  public final TextView titleLabelTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  @NonNull
  public final TextInputLayout username;

  @NonNull
  public final TextInputEditText usernameText;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ActivitySettingsUserPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconIv, @NonNull Button chEmailBtn,
      @NonNull ProgressBar chEmailProgressBar, @NonNull RelativeLayout chEmailRl,
      @NonNull Button changePasswordBtn, @NonNull TextView confirmPassTv,
      @NonNull ScrollView contentSv, @NonNull Button deleteAccountBtn,
      @NonNull CardView deleteAccountCv, @NonNull ProgressBar deleteAccountProgressBar,
      @NonNull TextInputLayout middleName, @NonNull TextInputEditText middleNameText,
      @NonNull CardView namesCv, @NonNull TextInputEditText newEmailTiet,
      @NonNull TextInputLayout newEmailTil, @NonNull TextInputLayout newPassword,
      @NonNull TextInputEditText newPasswordText, @NonNull TextInputEditText oldEmailTiet,
      @NonNull TextInputLayout oldEmailTil, @NonNull TextInputLayout oldPassword,
      @NonNull TextInputEditText oldPasswordText, @NonNull TextInputLayout passwordConfirm,
      @NonNull TextInputEditText passwordConfirmText, @NonNull CardView passwordCv,
      @NonNull ProgressBar progressBar, @NonNull Button saveNamesBtn,
      @NonNull ProgressBar saveNamesProgressBar, @NonNull TextView searchEt,
      @NonNull CardView textDescriptionCv, @NonNull ImageView titleDropdownIv,
      @NonNull TextView titleLabelTv, @NonNull RelativeLayout titleRl, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl, @NonNull TextInputLayout username,
      @NonNull TextInputEditText usernameText) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.chEmailBtn = chEmailBtn;
    this.chEmailProgressBar = chEmailProgressBar;
    this.chEmailRl = chEmailRl;
    this.changePasswordBtn = changePasswordBtn;
    this.confirmPassTv = confirmPassTv;
    this.contentSv = contentSv;
    this.deleteAccountBtn = deleteAccountBtn;
    this.deleteAccountCv = deleteAccountCv;
    this.deleteAccountProgressBar = deleteAccountProgressBar;
    this.middleName = middleName;
    this.middleNameText = middleNameText;
    this.namesCv = namesCv;
    this.newEmailTiet = newEmailTiet;
    this.newEmailTil = newEmailTil;
    this.newPassword = newPassword;
    this.newPasswordText = newPasswordText;
    this.oldEmailTiet = oldEmailTiet;
    this.oldEmailTil = oldEmailTil;
    this.oldPassword = oldPassword;
    this.oldPasswordText = oldPasswordText;
    this.passwordConfirm = passwordConfirm;
    this.passwordConfirmText = passwordConfirmText;
    this.passwordCv = passwordCv;
    this.progressBar = progressBar;
    this.saveNamesBtn = saveNamesBtn;
    this.saveNamesProgressBar = saveNamesProgressBar;
    this.searchEt = searchEt;
    this.textDescriptionCv = textDescriptionCv;
    this.titleDropdownIv = titleDropdownIv;
    this.titleLabelTv = titleLabelTv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
    this.username = username;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, cast to RelativeLayout at construction.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout_ attributes on the layout's root element are not resolved
    // when it is built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only for layout params, and the
    // view is added by hand below; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_settings_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout missing any required id fails right here
    // instead of later in screen code.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUserPasswordBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; every case
    // leaves id set to the id that failed.
    missingId: {
      id = R.id.back_icon_iv;
      // findChildViewById returns null when no view beneath the root has this id; a view with the
      // id but of another type fails with ClassCastException at this assignment instead.
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.ch_email_btn;
      Button chEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (chEmailBtn == null) {
        break missingId;
      }

      id = R.id.ch_email_progressBar;
      ProgressBar chEmailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chEmailProgressBar == null) {
        break missingId;
      }

      id = R.id.ch_email_rl;
      RelativeLayout chEmailRl = ViewBindings.findChildViewById(rootView, id);
      if (chEmailRl == null) {
        break missingId;
      }

      id = R.id.change_password_btn;
      // Several buttons, each with its own progress bar, are bound separately, so each of them can
      // be handled on its own.
      Button changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.confirm_pass_tv;
      TextView confirmPassTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassTv == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.delete_account_cv;
      CardView deleteAccountCv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCv == null) {
        break missingId;
      }

      id = R.id.delete_account_progressBar;
      ProgressBar deleteAccountProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountProgressBar == null) {
        break missingId;
      }

      id = R.id.middle_name;
      // The layout and its edit text are looked up one after the other, so a layout missing either
      // one fails with that specific id.
      TextInputLayout middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.middle_name_text;
      TextInputEditText middleNameText = ViewBindings.findChildViewById(rootView, id);
      if (middleNameText == null) {
        break missingId;
      }

      id = R.id.names_cv;
      CardView namesCv = ViewBindings.findChildViewById(rootView, id);
      if (namesCv == null) {
        break missingId;
      }

      id = R.id.new_email_tiet;
      TextInputEditText newEmailTiet = ViewBindings.findChildViewById(rootView, id);
      if (newEmailTiet == null) {
        break missingId;
      }

      id = R.id.new_email_til;
      TextInputLayout newEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (newEmailTil == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_text;
      // The edit text is found by its own id, so it has to stay somewhere beneath the root even if
      // the layout around it changes.
      TextInputEditText newPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordText == null) {
        break missingId;
      }

      id = R.id.old_email_tiet;
      TextInputEditText oldEmailTiet = ViewBindings.findChildViewById(rootView, id);
      if (oldEmailTiet == null) {
        break missingId;
      }

      id = R.id.old_email_til;
      TextInputLayout oldEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (oldEmailTil == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputLayout oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_password_text;
      TextInputEditText oldPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordText == null) {
        break missingId;
      }

      id = R.id.password_confirm;
      TextInputLayout passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }

      id = R.id.password_confirm_text;
      TextInputEditText passwordConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmText == null) {
        break missingId;
      }

      id = R.id.password_cv;
      CardView passwordCv = ViewBindings.findChildViewById(rootView, id);
      if (passwordCv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A root-level progress bar, bound apart from the per-button bars above.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_names_btn;
      Button saveNamesBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveNamesBtn == null) {
        break missingId;
      }

      id = R.id.save_names_progressBar;
      ProgressBar saveNamesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveNamesProgressBar == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.text_description_cv;
      CardView textDescriptionCv = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionCv == null) {
        break missingId;
      }

      id = R.id.title_dropdown_iv;
      ImageView titleDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (titleDropdownIv == null) {
        break missingId;
      }

      id = R.id.title_label_tv;
      TextView titleLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelTv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputLayout username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_text;
      // The last required lookup; once past it, every local holds a non-null view.
      TextInputEditText usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type.
      return new ActivitySettingsUserPasswordBinding((RelativeLayout) rootView, backIconIv, chEmailBtn,
          chEmailProgressBar, chEmailRl, changePasswordBtn, confirmPassTv, contentSv, deleteAccountBtn,
          deleteAccountCv, deleteAccountProgressBar, middleName, middleNameText, namesCv,
          newEmailTiet, newEmailTil, newPassword, newPasswordText, oldEmailTiet, oldEmailTil,
          oldPassword, oldPasswordText, passwordConfirm, passwordConfirmText, passwordCv, progressBar,
          saveNamesBtn, saveNamesProgressBar, searchEt, textDescriptionCv, titleDropdownIv,
          titleLabelTv, titleRl, titleTv, toolbarRl, username, usernameText);
    }
    // getResourceName gives the full package:type/entry name of the first missing id; later
    // missing ids go unreported until this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
