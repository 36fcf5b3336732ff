/*
 * Connects sixteen child views of the bottom_sheet_user_details layout to public final fields:
 * text views, layout containers, separators, an ImageView, a Button and a ProgressBar. inflate
 * creates the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * searches for each child in alphabetical order of id and stops at the first one not found. That
 * missing id's resource name goes into the exception, and a complete set of views goes to the
 * private constructor. Several ids match those in the session disconnect binding, but each binding
 * searches only under the root it is given.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class BottomSheetUserDetailsBinding implements ViewBinding {
  /**
   * The root is kept private and typed RelativeLayout because bind casts the view it receives, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accesPaginiTv;

  @NonNull
  public final TextView alteDrepturiTv;

  @NonNull
  public final TextView bottomSheetTitleTv;

  @NonNull
  public final Button deleteUserBt;

  @NonNull
  public final FrameLayout deleteUserFl;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ConstraintLayout middleSectionCl;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout paginiLl;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * session_disconnect_content_rl, session_disconnect_top_separator and top_session_disconnect_rl
   * are also used in BottomSheetSessionDisconnectBinding. Since each bind searches only its own
   * root, the shared ids do not collide.
   */
  @NonNull
  public final RelativeLayout sessionDisconnectContentRl;

  @NonNull
  public final View sessionDisconnectTopSeparator;

  @NonNull
  public final RelativeLayout topSessionDisconnectRl;

  @NonNull
  public final TextView userEmailTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Takes seventeen views: the root followed by the sixteen children in bind's lookup order. No
   * argument is checked here, because bind has already rejected any null.
   */
  private BottomSheetUserDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accesPaginiTv, @NonNull TextView alteDrepturiTv,
      @NonNull TextView bottomSheetTitleTv, @NonNull Button deleteUserBt,
      @NonNull FrameLayout deleteUserFl, @NonNull ImageView logoIv,
      @NonNull ConstraintLayout middleSectionCl, @NonNull LinearLayout nameLl,
      @NonNull View nameSeparator, @NonNull LinearLayout paginiLl, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout sessionDisconnectContentRl,
      @NonNull View sessionDisconnectTopSeparator, @NonNull RelativeLayout topSessionDisconnectRl,
      @NonNull TextView userEmailTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.accesPaginiTv = accesPaginiTv;
    this.alteDrepturiTv = alteDrepturiTv;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.deleteUserBt = deleteUserBt;
    this.deleteUserFl = deleteUserFl;
    this.logoIv = logoIv;
    this.middleSectionCl = middleSectionCl;
    this.nameLl = nameLl;
    this.nameSeparator = nameSeparator;
    this.paginiLl = paginiLl;
    this.progressBar = progressBar;
    this.sessionDisconnectContentRl = sessionDisconnectContentRl;
    this.sessionDisconnectTopSeparator = sessionDisconnectTopSeparator;
    this.topSessionDisconnectRl = topSessionDisconnectRl;
    this.userEmailTv = userEmailTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call, namely the root passed to bind.
    return rootView;
  }

  @NonNull
  public static BottomSheetUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_* attributes create no
    // LayoutParams and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build LayoutParams for the root. The false argument
    // keeps the attaching under the check below.
    View root = inflater.inflate(R.layout.bottom_sheet_user_details, parent, false);
    // Attaching needs a non-null parent, because addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent when bind runs, so if bind throws, the view stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching the root's descendants. For example, with
      // delete_user_fl absent, acces_pagini_tv through delete_user_bt pass, id becomes
      // R.id.delete_user_fl, and later views such as user_name_tv are never looked up.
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

      id = R.id.bottom_sheet_title_tv;
      TextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      id = R.id.delete_user_bt;
      Button deleteUserBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserBt == null) {
        break missingId;
      }

      // Both delete_user_bt and delete_user_fl are required, so a layout missing either one fails
      // bind with its own id in the message.
      id = R.id.delete_user_fl;
      FrameLayout deleteUserFl = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserFl == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.middle_section_cl;
      ConstraintLayout middleSectionCl = ViewBindings.findChildViewById(rootView, id);
      if (middleSectionCl == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.name_separator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.pagini_ll;
      LinearLayout paginiLl = ViewBindings.findChildViewById(rootView, id);
      if (paginiLl == null) {
        break missingId;
      }

      // R.id.progressBar is spelled in camel case, unlike the other ids here, so this lookup
      // matches only a view declared with exactly that name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.session_disconnect_content_rl;
      RelativeLayout sessionDisconnectContentRl = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectContentRl == null) {
        break missingId;
      }

      id = R.id.session_disconnect_top_separator;
      View sessionDisconnectTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectTopSeparator == null) {
        break missingId;
      }

      id = R.id.top_session_disconnect_rl;
      RelativeLayout topSessionDisconnectRl = ViewBindings.findChildViewById(rootView, id);
      if (topSessionDisconnectRl == null) {
        break missingId;
      }

      id = R.id.user_email_tv;
      TextView userEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new BottomSheetUserDetailsBinding((RelativeLayout) rootView, accesPaginiTv,
          alteDrepturiTv, bottomSheetTitleTv, deleteUserBt, deleteUserFl, logoIv, middleSectionCl,
          nameLl, nameSeparator, paginiLl, progressBar, sessionDisconnectContentRl,
          sessionDisconnectTopSeparator, topSessionDisconnectRl, userEmailTv, userNameTv);
    }
    // id still holds the last searched id, and getResourceName expands it to the
    // package:type/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
