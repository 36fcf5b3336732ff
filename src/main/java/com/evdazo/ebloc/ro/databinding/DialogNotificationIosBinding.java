/*
 * Binds layout dialog_notification_ios, whose root must be a CardView containing a view with id
 * title_tv. Either inflate overload creates the layout and passes its root to bind, which checks
 * that one child and builds the object. The root is kept both as rootView for getRoot and as the
 * public dialog field.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class DialogNotificationIosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialog;

  @NonNull
  public final TextView titleTv;

  private DialogNotificationIosBinding(@NonNull CardView rootView, @NonNull CardView dialog,
      @NonNull TextView titleTv) {
    // rootView and dialog receive the same view, as bind passes the root for both.
    this.rootView = rootView;
    this.dialog = dialog;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_notification_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationIosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before title_tv is searched.
      CardView dialog = (CardView) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogNotificationIosBinding((CardView) rootView, dialog, titleTv);
    }
    // title_tv is the only lookup in the block, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
