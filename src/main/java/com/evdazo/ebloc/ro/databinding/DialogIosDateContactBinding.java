/*
 * Binds the views of layout dialog_ios_date_contact into final fields so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind can also be used alone on a view inflated elsewhere: it looks up each required child by id
 * and builds the object. The root must be a CardView. It is held twice, privately as rootView and
 * publicly as dialog, and all fields are set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class DialogIosDateContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public dialog field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ConstraintLayout contactsListCl;

  @NonNull
  public final View contactsListDivider;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final CardView dialog;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleTv;

  private DialogIosDateContactBinding(@NonNull CardView rootView, @NonNull TextView closeTv,
      @NonNull ConstraintLayout contactsListCl, @NonNull View contactsListDivider,
      @NonNull RecyclerView contactsRv, @NonNull CardView dialog, @NonNull View titleDivider,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.contactsListCl = contactsListCl;
    this.contactsListDivider = contactsListDivider;
    this.contactsRv = contactsRv;
    this.dialog = dialog;
    this.titleDivider = titleDivider;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosDateContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosDateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is then added by hand; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ios_date_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosDateContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; checks run in field order, so if both contacts_rv and title_tv are missing only
    // contacts_rv is reported.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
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

      id = R.id.contacts_rv;
      RecyclerView contactsRv = ViewBindings.findChildViewById(rootView, id);
      if (contactsRv == null) {
        break missingId;
      }

      // The root itself fills dialog, so no lookup is done and it cannot be missing; a root that
      // is not a CardView fails here with ClassCastException instead.
      CardView dialog = (CardView) rootView;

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

      return new DialogIosDateContactBinding((CardView) rootView, closeTv, contactsListCl,
          contactsListDivider, contactsRv, dialog, titleDivider, titleTv);
    }
    // Reached only through a break; with contacts_rv missing the message ends in
    // "com.evdazo.ebloc.ro:id/contacts_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
