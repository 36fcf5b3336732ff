/*
 * Binds the dialog_ios layout, whose root is a CardView, to an object with eight child fields.
 * Either inflate overload or a direct call to bind produces the instance. bind looks up the
 * children by resource ID, stops at the first one missing, and builds the object only when every
 * lookup has succeeded. dialogCv is not looked up; it is the root itself, so dialogCv and getRoot
 * return the same CardView.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class DialogIosBinding implements ViewBinding {
  /**
   * The same object as dialogCv, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final CardView dialogCv;

  @NonNull
  public final TextView dialogMessageTv;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final RelativeLayout negativeRl;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final RelativeLayout positiveRl;

  @NonNull
  public final TextView positiveTv;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as dialogCv.
   */
  private DialogIosBinding(@NonNull CardView rootView, @NonNull LinearLayout buttonsLl,
      @NonNull CardView dialogCv, @NonNull TextView dialogMessageTv,
      @NonNull View horizontalSeparator, @NonNull RelativeLayout negativeRl,
      @NonNull TextView negativeText, @NonNull RelativeLayout positiveRl,
      @NonNull TextView positiveTv) {
    this.rootView = rootView;
    this.buttonsLl = buttonsLl;
    this.dialogCv = dialogCv;
    this.dialogMessageTv = dialogMessageTv;
    this.horizontalSeparator = horizontalSeparator;
    this.negativeRl = negativeRl;
    this.negativeText = negativeText;
    this.positiveRl = positiveRl;
    this.positiveTv = positiveTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToRoot is false here, and the addView call below
    // decides attachment.
    View root = inflater.inflate(R.layout.dialog_ios, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.buttons_ll;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      // The cast comes after the buttons_ll check, so a missing buttons_ll is reported as a
      // missing view before a root of the wrong type can raise ClassCastException.
      CardView dialogCv = (CardView) rootView;

      // Lookups resume after the root cast; a ClassCastException there means none of the later
      // children are checked.
      id = R.id.dialog_message_tv;
      TextView dialogMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTv == null) {
        break missingId;
      }

      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.negative_rl;
      RelativeLayout negativeRl = ViewBindings.findChildViewById(rootView, id);
      if (negativeRl == null) {
        break missingId;
      }

      id = R.id.negative_text;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.positive_rl;
      RelativeLayout positiveRl = ViewBindings.findChildViewById(rootView, id);
      if (positiveRl == null) {
        break missingId;
      }

      id = R.id.positive_tv;
      TextView positiveTv = ViewBindings.findChildViewById(rootView, id);
      if (positiveTv == null) {
        break missingId;
      }

      // The second cast of the root always succeeds, because the earlier cast of the same object
      // already did.
      return new DialogIosBinding((CardView) rootView, buttonsLl, dialogCv, dialogMessageTv,
          horizontalSeparator, negativeRl, negativeText, positiveRl, positiveTv);
    }
    // If every lookup before positive_tv succeeds and positive_tv is missing, id is
    // R.id.positive_tv and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
