/*
 * Binds the dialog_ios_change_email layout, rooted at a CardView, to an object with eight child
 * fields, among them a Material TextInputLayout and its TextInputEditText. Both inflate overloads
 * funnel into bind, which also serves roots inflated elsewhere. bind looks up each child by
 * resource ID in declaration order, stops at the first miss, and reports that ID. The dialog field
 * is not looked up but reuses the root, so it and getRoot return one object.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

public final class DialogIosChangeEmailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView confirmPassTv;

  @NonNull
  public final ConstraintLayout contactsListCl;

  @NonNull
  public final View contactsListDivider;

  @NonNull
  public final CardView dialog;

  @NonNull
  public final TextView forgotPasswordTv;

  /**
   * The Material text field container; its editable child is bound separately as passwordText, and
   * both are required.
   */
  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextView sendTv;

  /**
   * Private; bind is the only caller, passing the root as both rootView and dialog.
   */
  private DialogIosChangeEmailBinding(@NonNull CardView rootView, @NonNull TextView confirmPassTv,
      @NonNull ConstraintLayout contactsListCl, @NonNull View contactsListDivider,
      @NonNull CardView dialog, @NonNull TextView forgotPasswordTv,
      @NonNull TextInputLayout password, @NonNull TextInputEditText passwordText,
      @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.confirmPassTv = confirmPassTv;
    this.contactsListCl = contactsListCl;
    this.contactsListDivider = contactsListDivider;
    this.dialog = dialog;
    this.forgotPasswordTv = forgotPasswordTv;
    this.password = password;
    this.passwordText = passwordText;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, which bind casts to
    // CardView; attaching is done below.
    View root = inflater.inflate(R.layout.dialog_ios_change_email, parent, false);
    // Setting attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosChangeEmailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.confirm_pass_tv;
      TextView confirmPassTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassTv == null) {
        break missingId;
      }

      id = R.id.contacts_list_cl;
      ConstraintLayout contactsListCl = ViewBindings.findChildViewById(rootView, id);
      if (contactsListCl == null) {
        break missingId;
      }

      id = R.id.contacts_list_divider;
      View contactsListDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactsListDivider == null) {
        break missingId;
      }

      // Cast after the first three lookups; if the root is not a CardView, ClassCastException is
      // thrown here and forgot_password_tv and the later IDs are never checked.
      CardView dialog = (CardView) rootView;

      id = R.id.forgot_password_tv;
      TextView forgotPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The edit text is looked up under its own ID rather than taken from the password layout, so
      // a layout without password_text fails here even though password was found.
      id = R.id.password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // All seven looked-up children are present here, and the cast of the root has already
      // succeeded once above.
      return new DialogIosChangeEmailBinding((CardView) rootView, confirmPassTv, contactsListCl,
          contactsListDivider, dialog, forgotPasswordTv, password, passwordText, sendTv);
    }
    // For example, a layout that lacks only send_tv passes every earlier check, leaves the block
    // with id set to R.id.send_tv, and has that name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
