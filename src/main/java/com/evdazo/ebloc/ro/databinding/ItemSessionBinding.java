/*
 * Binds the views of the item_session layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by ID in a fixed order and constructs the binding only when every
 * one is found. All fields are final and set once in the private constructor, so a binding keeps
 * pointing at the view tree it was built from.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton moreIb;

  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final TextView sessionDetails;

  @NonNull
  public final TextView sessionLabel;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemSessionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView logo,
      @NonNull ImageButton moreIb, @NonNull ConstraintLayout sessionContainer,
      @NonNull TextView sessionDetails, @NonNull TextView sessionLabel) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.logo = logo;
    this.moreIb = moreIb;
    this.sessionContainer = sessionContainer;
    this.sessionDetails = sessionDetails;
    this.sessionLabel = sessionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so it can build layout params,
    // and addView attaches afterwards. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.more_ib;
      ImageButton moreIb = ViewBindings.findChildViewById(rootView, id);
      if (moreIb == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast rather than a lookup, so id is not
      // updated for it. A root of another type throws ClassCastException rather than the
      // NullPointerException below.
      ConstraintLayout sessionContainer = (ConstraintLayout) rootView;

      id = R.id.session_details;
      TextView sessionDetails = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetails == null) {
        break missingId;
      }

      id = R.id.session_label;
      TextView sessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionLabel == null) {
        break missingId;
      }

      return new ItemSessionBinding((ConstraintLayout) rootView, divider2, guideline, guideline2,
          logo, moreIb, sessionContainer, sessionDetails, sessionLabel);
    }
    // id still holds the last ID tried: if divider2, both guidelines and logo are found but
    // more_ib is not, the message names R.id.more_ib as a full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
