/*
 * Binds the item_user layout, whose root is a CardView, to typed fields for its text views, the
 * more_ib image button and two RelativeLayout wrappers. inflate builds the tree and delegates to
 * bind, which finds each child by ID in a fixed order and throws on the first one absent. usersCv
 * is the root cast to CardView, so it and getRoot refer to the same view.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accesPaginiTv;

  @NonNull
  public final TextView alteDrepturiTv;

  @NonNull
  public final RelativeLayout contentWrapperCl;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ImageButton moreIb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout userDetailsRl;

  @NonNull
  public final CardView usersCv;

  /**
   * Only bind calls this, so every field is set to a view already checked for null.
   */
  private ItemUserBinding(@NonNull CardView rootView, @NonNull TextView accesPaginiTv,
      @NonNull TextView alteDrepturiTv, @NonNull RelativeLayout contentWrapperCl,
      @NonNull TextView emailTv, @NonNull ImageButton moreIb, @NonNull TextView nameTv,
      @NonNull RelativeLayout userDetailsRl, @NonNull CardView usersCv) {
    this.rootView = rootView;
    this.accesPaginiTv = accesPaginiTv;
    this.alteDrepturiTv = alteDrepturiTv;
    this.contentWrapperCl = contentWrapperCl;
    this.emailTv = emailTv;
    this.moreIb = moreIb;
    this.nameTv = nameTv;
    this.userDetailsRl = userDetailsRl;
    this.usersCv = usersCv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back; parent is passed only so
    // its layout params can be built.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to its ID; a full pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.acces_pagini_tv;
      TextView accesPaginiTv = ViewBindings.findChildViewById(rootView, id);
      if (accesPaginiTv == null) {
        break missingId;
      }

      id = R.id.alte_drepturi_tv;
      TextView alteDrepturiTv = ViewBindings.findChildViewById(rootView, id);
      if (alteDrepturiTv == null) {
        break missingId;
      }

      id = R.id.content_wrapper_cl;
      RelativeLayout contentWrapperCl = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapperCl == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.more_ib;
      // The view with ID more_ib must be an ImageButton or a subclass, or this assignment throws a
      // ClassCastException.
      ImageButton moreIb = ViewBindings.findChildViewById(rootView, id);
      if (moreIb == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.user_details_rl;
      RelativeLayout userDetailsRl = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsRl == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as usersCv, and a root that is not a CardView fails
      // this cast with a ClassCastException.
      CardView usersCv = (CardView) rootView;

      return new ItemUserBinding((CardView) rootView, accesPaginiTv, alteDrepturiTv, contentWrapperCl,
          emailTv, moreIb, nameTv, userDetailsRl, usersCv);
    }
    // If both email_tv and name_tv are absent, only email_tv is named, since it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
