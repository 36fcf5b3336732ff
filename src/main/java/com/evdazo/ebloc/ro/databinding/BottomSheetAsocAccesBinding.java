/*
 * Binds the views of the bottom_sheet_asoc_acces layout to typed fields so callers can reach them
 * without looking them up again. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which finds each
 * required view under the root in a fixed order. It builds the object only if every lookup
 * succeeds, and otherwise throws naming the first view it could not find. The instance holds no
 * state beyond these final references.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * View Binding layout class for file bottom_sheet_asoc_acces.xml.
 */
@SuppressWarnings("ALL")
public final class BottomSheetAsocAccesBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot; bind casts the given view to RelativeLayout,
   * so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds a view found by id under the root; since only bind creates instances
   * and only after every lookup succeeded, none of these fields is null.
   */
  @NonNull
  public final TextView alteDrepturiTv;

  @NonNull
  public final TextView asocAccesPaginiTv;

  @NonNull
  public final ConstraintLayout asocNameCl;

  @NonNull
  public final TextView asocNameTv;

  @NonNull
  public final TextView bottomSheetTitleTv;

  @NonNull
  public final Button deleteAccesBt;

  @NonNull
  public final FrameLayout deleteAccesFl;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout sessionDisconnectContentRl;

  @NonNull
  public final View sessionDisconnectTopSeparator;

  @NonNull
  public final RelativeLayout topSessionDisconnectRl;

  @NonNull
  public final TextView userGlobalTv;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   */
  private BottomSheetAsocAccesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alteDrepturiTv, @NonNull TextView asocAccesPaginiTv,
      @NonNull ConstraintLayout asocNameCl, @NonNull TextView asocNameTv,
      @NonNull TextView bottomSheetTitleTv, @NonNull Button deleteAccesBt,
      @NonNull FrameLayout deleteAccesFl, @NonNull ImageView logoIv, @NonNull View nameSeparator,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout sessionDisconnectContentRl,
      @NonNull View sessionDisconnectTopSeparator, @NonNull RelativeLayout topSessionDisconnectRl,
      @NonNull TextView userGlobalTv) {
    this.rootView = rootView;
    this.alteDrepturiTv = alteDrepturiTv;
    this.asocAccesPaginiTv = asocAccesPaginiTv;
    this.asocNameCl = asocNameCl;
    this.asocNameTv = asocNameTv;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.deleteAccesBt = deleteAccesBt;
    this.deleteAccesFl = deleteAccesFl;
    this.logoIv = logoIv;
    this.nameSeparator = nameSeparator;
    this.progressBar = progressBar;
    this.sessionDisconnectContentRl = sessionDisconnectContentRl;
    this.sessionDisconnectTopSeparator = sessionDisconnectTopSeparator;
    this.topSessionDisconnectRl = topSessionDisconnectRl;
    this.userGlobalTv = userGlobalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no parent to derive layout
   * parameters from.
   */
  @NonNull
  public static BottomSheetAsocAccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAsocAccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only for the root's layout
    // parameters; attaching is done by hand below so the inflated root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.bottom_sheet_asoc_acces, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAsocAccesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling to the error
    // below; because lookups run in field order, only the first missing view is reported.
    missingId: {
      id = R.id.alte_drepturi_tv;
      TextView alteDrepturiTv = ViewBindings.findChildViewById(rootView, id);
      if (alteDrepturiTv == null) {
        break missingId;
      }

      id = R.id.asoc_acces_pagini_tv;
      TextView asocAccesPaginiTv = ViewBindings.findChildViewById(rootView, id);
      if (asocAccesPaginiTv == null) {
        break missingId;
      }

      id = R.id.asoc_name_cl;
      ConstraintLayout asocNameCl = ViewBindings.findChildViewById(rootView, id);
      if (asocNameCl == null) {
        break missingId;
      }

      id = R.id.asoc_name_tv;
      TextView asocNameTv = ViewBindings.findChildViewById(rootView, id);
      if (asocNameTv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_tv;
      TextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      id = R.id.delete_acces_bt;
      Button deleteAccesBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccesBt == null) {
        break missingId;
      }

      id = R.id.delete_acces_fl;
      FrameLayout deleteAccesFl = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccesFl == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.name_separator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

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

      id = R.id.user_global_tv;
      TextView userGlobalTv = ViewBindings.findChildViewById(rootView, id);
      if (userGlobalTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new BottomSheetAsocAccesBinding((RelativeLayout) rootView, alteDrepturiTv,
          asocAccesPaginiTv, asocNameCl, asocNameTv, bottomSheetTitleTv, deleteAccesBt,
          deleteAccesFl, logoIv, nameSeparator, progressBar, sessionDisconnectContentRl,
          sessionDisconnectTopSeparator, topSessionDisconnectRl, userGlobalTv);
    }
    // Turns the numeric id into a readable name of the form package:id/entry, so a missing
    // user_global_tv yields a message ending in ":id/user_global_tv"; this String may share its
    // name with the label because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
