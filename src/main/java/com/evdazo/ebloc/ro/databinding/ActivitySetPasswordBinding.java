/*
 * Binds the activity_set_password layout to typed fields. These include three TextInputLayout and
 * TextInputEditText pairs, a button, a progress bar, a card and toolbar views. inflate builds the
 * tree and passes its root to bind, which resolves thirteen ids in order. bind constructs the
 * binding only when all thirteen are found; otherwise it throws a NullPointerException naming the
 * first missing id. The root must be a RelativeLayout because bind casts it.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Root view of the layout, handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIconIv;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout setPassInfoCv;

  @NonNull
  public final Button setPasswordBtn;

  @NonNull
  public final CardView setPasswordCv;

  /**
   * Each TextInputLayout wrapper and its inner TextInputEditText are separate fields, each found
   * by its own id rather than one being reached through the other.
   */
  @NonNull
  public final TextInputLayout setPasswordEmail;

  @NonNull
  public final TextInputEditText setPasswordEmailText;

  @NonNull
  public final TextInputLayout setPasswordNewPassword;

  @NonNull
  public final TextInputEditText setPasswordNewPasswordText;

  @NonNull
  public final TextInputLayout setPasswordPasswordConfirm;

  @NonNull
  public final TextInputEditText setPasswordPasswordConfirmText;

  /**
   * Bound like the other views and, as with every field here, guaranteed non-null once the binding
   * exists.
   */
  @NonNull
  public final ProgressBar setPasswordProgressBar;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private constructor reached only from bind after all thirteen views were found. It stores each
   * reference once in a final field.
   */
  private ActivitySetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIconIv, @NonNull TextView searchEt,
      @NonNull RelativeLayout setPassInfoCv, @NonNull Button setPasswordBtn,
      @NonNull CardView setPasswordCv, @NonNull TextInputLayout setPasswordEmail,
      @NonNull TextInputEditText setPasswordEmailText,
      @NonNull TextInputLayout setPasswordNewPassword,
      @NonNull TextInputEditText setPasswordNewPasswordText,
      @NonNull TextInputLayout setPasswordPasswordConfirm,
      @NonNull TextInputEditText setPasswordPasswordConfirmText,
      @NonNull ProgressBar setPasswordProgressBar, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.closeIconIv = closeIconIv;
    this.searchEt = searchEt;
    this.setPassInfoCv = setPassInfoCv;
    this.setPasswordBtn = setPasswordBtn;
    this.setPasswordCv = setPasswordCv;
    this.setPasswordEmail = setPasswordEmail;
    this.setPasswordEmailText = setPasswordEmailText;
    this.setPasswordNewPassword = setPasswordNewPassword;
    this.setPasswordNewPasswordText = setPasswordNewPasswordText;
    this.setPasswordPasswordConfirm = setPasswordPasswordConfirm;
    this.setPasswordPasswordConfirmText = setPasswordPasswordConfirmText;
    this.setPasswordProgressBar = setPasswordProgressBar;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the resulting root has no container-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than the parent. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first id whose lookup returns null is the one reported. For example, if
      // set_password_email_text is missing, id holds that value at the break, and the confirm
      // fields, progress bar and toolbar are never looked up.
      id = R.id.close_icon_iv;
      ImageView closeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIconIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.set_pass_info_cv;
      RelativeLayout setPassInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (setPassInfoCv == null) {
        break missingId;
      }

      id = R.id.set_password_btn;
      Button setPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordBtn == null) {
        break missingId;
      }

      id = R.id.set_password_cv;
      CardView setPasswordCv = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordCv == null) {
        break missingId;
      }

      id = R.id.set_password_email;
      // The wrapper and its edit text are looked up independently from the root, so each needs its
      // own id in the layout.
      TextInputLayout setPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordEmail == null) {
        break missingId;
      }

      id = R.id.set_password_email_text;
      TextInputEditText setPasswordEmailText = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordEmailText == null) {
        break missingId;
      }

      id = R.id.set_password_new_password;
      TextInputLayout setPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.set_password_new_password_text;
      TextInputEditText setPasswordNewPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordNewPasswordText == null) {
        break missingId;
      }

      id = R.id.set_password_password_confirm;
      TextInputLayout setPasswordPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.set_password_password_confirm_text;
      TextInputEditText setPasswordPasswordConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordPasswordConfirmText == null) {
        break missingId;
      }

      id = R.id.set_password_progressBar;
      ProgressBar setPasswordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. Casting the root throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivitySetPasswordBinding((RelativeLayout) rootView, closeIconIv, searchEt,
          setPassInfoCv, setPasswordBtn, setPasswordCv, setPasswordEmail, setPasswordEmailText,
          setPasswordNewPassword, setPasswordNewPasswordText, setPasswordPasswordConfirm,
          setPasswordPasswordConfirmText, setPasswordProgressBar, toolbarRl);
    }
    // Converts the numeric id held at the break into its package-qualified resource name, so the
    // thrown message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
