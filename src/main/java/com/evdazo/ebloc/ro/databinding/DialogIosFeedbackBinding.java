/*
 * Binds the views of layout dialog_ios_feedback, a CardView holding a text field, title, dividers
 * and two text views, to final public fields. The inflate overloads create the layout and pass its
 * root to bind. bind looks up eight required children in a fixed order and throws on the first
 * that is absent. The root is stored both as the private rootView behind getRoot and as the public
 * dialog field, so both refer to one view.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class DialogIosFeedbackBinding implements ViewBinding {
  /**
   * Same object as dialog; getRoot returns it so callers can set it as a dialog's content view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout contactsListCl;

  @NonNull
  public final View contactsListDivider;

  /**
   * Declared as the app's own CustomEditText, so the view under content_et in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final CustomEditText contentEt;

  @NonNull
  public final CardView dialog;

  @NonNull
  public final RelativeLayout replyContentRl;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleTv;

  private DialogIosFeedbackBinding(@NonNull CardView rootView, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout contactsListCl, @NonNull View contactsListDivider,
      @NonNull CustomEditText contentEt, @NonNull CardView dialog,
      @NonNull RelativeLayout replyContentRl, @NonNull TextView sendTv, @NonNull View titleDivider,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contactsListCl = contactsListCl;
    this.contactsListDivider = contactsListDivider;
    this.contentEt = contentEt;
    this.dialog = dialog;
    this.replyContentRl = replyContentRl;
    this.sendTv = sendTv;
    this.titleDivider = titleDivider;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ios_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the id that failed; with
    // content_et and send_tv both missing, content_et is reported because it is checked first, and
    // views already found are discarded.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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

      id = R.id.content_et;
      // findChildViewById is generic, so a view of another type under this id throws
      // ClassCastException at this assignment rather than breaking out.
      CustomEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast, so a non-CardView root throws ClassCastException
      // here.
      CardView dialog = (CardView) rootView;

      id = R.id.reply_content_rl;
      RelativeLayout replyContentRl = ViewBindings.findChildViewById(rootView, id);
      if (replyContentRl == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed twice, filling both the private root and the public dialog field.
      return new DialogIosFeedbackBinding((CardView) rootView, cancelTv, contactsListCl,
          contactsListDivider, contentEt, dialog, replyContentRl, sendTv, titleDivider, titleTv);
    }
    // getResourceName gives the qualified name, for example "com.evdazo.ebloc.ro:id/send_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
