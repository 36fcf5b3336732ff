/*
 * Gives typed access to the 24 views of the bottom_sheet_ap_acces layout under a RelativeLayout
 * root. There are text views, separators, two progress bars, a check box with its container and
 * label, and a button in a frame. Instances come only from bind, either directly or through
 * inflate, which inflates the layout and hands its root to bind. bind finds every child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. A binding that
 * is returned therefore has no null field. Callers use getRoot to place the tree and the public
 * fields to fill or react to individual views.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class BottomSheetApAccesBinding implements ViewBinding {
  /**
   * Layout root as inflated; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accesPaginiTv;

  @NonNull
  public final TextView alteDrepturiTv;

  @NonNull
  public final TextView apTv;

  @NonNull
  public final ConstraintLayout appTitleCl;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final TextView bottomSheetTitleTv;

  /**
   * The separators (codClientSeparator, facturaSeparator, nameSeparator,
   * sessionDisconnectTopSeparator) are typed only as View, so any widget with those ids passes
   * bind.
   */
  @NonNull
  public final View codClientSeparator;

  @NonNull
  public final TextView codClientTv;

  @NonNull
  public final Button deleteAccesBt;

  @NonNull
  public final FrameLayout deleteAccesFl;

  /**
   * The factElect views are a check box, its own ProgressBar, a RelativeLayout and a TextView.
   * They are looked up separately from the other ProgressBar held in progressBar.
   */
  @NonNull
  public final CheckBox factElectCb;

  @NonNull
  public final ProgressBar factElectPb;

  @NonNull
  public final RelativeLayout factElectRl;

  @NonNull
  public final TextView factElectTv;

  @NonNull
  public final View facturaSeparator;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout paginiLl;

  /**
   * Bound from R.id.progressBar, a camel-case id unlike the snake_case ids of the other fields; it
   * is a different view from factElectPb.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout sessionDisconnectContentRl;

  @NonNull
  public final View sessionDisconnectTopSeparator;

  @NonNull
  public final RelativeLayout topSessionDisconnectRl;

  /**
   * Private, so every instance passes through bind's checks. The constructor stores its arguments
   * without validating them.
   */
  private BottomSheetApAccesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accesPaginiTv, @NonNull TextView alteDrepturiTv, @NonNull TextView apTv,
      @NonNull ConstraintLayout appTitleCl, @NonNull TextView blockEntranceTv,
      @NonNull TextView bottomSheetTitleTv, @NonNull View codClientSeparator,
      @NonNull TextView codClientTv, @NonNull Button deleteAccesBt,
      @NonNull FrameLayout deleteAccesFl, @NonNull CheckBox factElectCb,
      @NonNull ProgressBar factElectPb, @NonNull RelativeLayout factElectRl,
      @NonNull TextView factElectTv, @NonNull View facturaSeparator, @NonNull ImageView logoIv,
      @NonNull LinearLayout nameLl, @NonNull View nameSeparator, @NonNull LinearLayout paginiLl,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout sessionDisconnectContentRl,
      @NonNull View sessionDisconnectTopSeparator, @NonNull RelativeLayout topSessionDisconnectRl) {
    this.rootView = rootView;
    this.accesPaginiTv = accesPaginiTv;
    this.alteDrepturiTv = alteDrepturiTv;
    this.apTv = apTv;
    this.appTitleCl = appTitleCl;
    this.blockEntranceTv = blockEntranceTv;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.codClientSeparator = codClientSeparator;
    this.codClientTv = codClientTv;
    this.deleteAccesBt = deleteAccesBt;
    this.deleteAccesFl = deleteAccesFl;
    this.factElectCb = factElectCb;
    this.factElectPb = factElectPb;
    this.factElectRl = factElectRl;
    this.factElectTv = factElectTv;
    this.facturaSeparator = facturaSeparator;
    this.logoIv = logoIv;
    this.nameLl = nameLl;
    this.nameSeparator = nameSeparator;
    this.paginiLl = paginiLl;
    this.progressBar = progressBar;
    this.sessionDisconnectContentRl = sessionDisconnectContentRl;
    this.sessionDisconnectTopSeparator = sessionDisconnectTopSeparator;
    this.topSessionDisconnectRl = topSessionDisconnectRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApAccesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApAccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that inflate returns the layout root rather than the parent; the
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_ap_acces, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after any attaching, so the binding wraps the same view that now sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetApAccesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error code below. id
    // is assigned before each search, so after a break it holds the id that failed. For example,
    // if fact_elect_pb is absent, the eleven lookups from acces_pagini_tv through fact_elect_cb
    // succeed, id is R.id.fact_elect_pb, and the remaining twelve are never tried.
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

      id = R.id.ap_tv;
      TextView apTv = ViewBindings.findChildViewById(rootView, id);
      if (apTv == null) {
        break missingId;
      }

      id = R.id.app_title_cl;
      // The typed locals narrow the view found by the generic call with a cast, so a view with the
      // right id but another class throws ClassCastException here instead of breaking to the
      // NullPointerException.
      ConstraintLayout appTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (appTitleCl == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title_tv;
      TextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      id = R.id.cod_client_separator;
      View codClientSeparator = ViewBindings.findChildViewById(rootView, id);
      if (codClientSeparator == null) {
        break missingId;
      }

      id = R.id.cod_client_tv;
      TextView codClientTv = ViewBindings.findChildViewById(rootView, id);
      if (codClientTv == null) {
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

      id = R.id.fact_elect_cb;
      CheckBox factElectCb = ViewBindings.findChildViewById(rootView, id);
      if (factElectCb == null) {
        break missingId;
      }

      id = R.id.fact_elect_pb;
      ProgressBar factElectPb = ViewBindings.findChildViewById(rootView, id);
      if (factElectPb == null) {
        break missingId;
      }

      id = R.id.fact_elect_rl;
      RelativeLayout factElectRl = ViewBindings.findChildViewById(rootView, id);
      if (factElectRl == null) {
        break missingId;
      }

      id = R.id.fact_elect_tv;
      TextView factElectTv = ViewBindings.findChildViewById(rootView, id);
      if (factElectTv == null) {
        break missingId;
      }

      id = R.id.factura_separator;
      View facturaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (facturaSeparator == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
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

      // All 23 child lookups succeeded. The root cast requires the inflated layout to start with a
      // RelativeLayout.
      return new BottomSheetApAccesBinding((RelativeLayout) rootView, accesPaginiTv, alteDrepturiTv,
          apTv, appTitleCl, blockEntranceTv, bottomSheetTitleTv, codClientSeparator, codClientTv,
          deleteAccesBt, deleteAccesFl, factElectCb, factElectPb, factElectRl, factElectTv,
          facturaSeparator, logoIv, nameLl, nameSeparator, paginiLl, progressBar,
          sessionDisconnectContentRl, sessionDisconnectTopSeparator, topSessionDisconnectRl);
    }
    // getResourceName gives the full name, such as <package>:id/fact_elect_pb, instead of the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing id's name, so a layout edit that drops or
    // renames one of these ids fails here at bind time and not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
