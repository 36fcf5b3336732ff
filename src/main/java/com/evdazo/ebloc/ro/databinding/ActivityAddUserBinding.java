/*
 * Wraps the views of the activity_add_user layout in one object with a typed, non-null field per
 * view, so callers reach each control without their own id lookups and casts. A caller either
 * calls inflate, which builds the view tree from the layout and hands it to bind, or calls bind
 * directly on a tree it already has. bind checks every required id in a fixed order. It either
 * returns a fully filled binding or throws, so no half-filled instance is built. Fields are final
 * and set only in the private constructor, so a binding keeps the same views for its whole life.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

/**
 * Holds the root plus seventeen child views. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityAddUserBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to RelativeLayout. It stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addUserBtn;

  @NonNull
  public final FrameLayout addUserLoadingFl;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView card1Cv;

  @NonNull
  public final CardView codClientCv;

  @NonNull
  public final ScrollView contenctSv;

  @NonNull
  public final TextInputEditText emailTiet;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final ImageView titleDropdownIv;

  @NonNull
  public final TextView titleLabelTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  @NonNull
  public final TextInputLayout username;

  @NonNull
  public final TextInputEditText usernameText;

  /**
   * Only bind calls this, and only after each lookup returned a non-null view, which is what makes
   * the NonNull marks on the fields hold.
   */
  private ActivityAddUserBinding(@NonNull RelativeLayout rootView, @NonNull Button addUserBtn,
      @NonNull FrameLayout addUserLoadingFl, @NonNull ImageView backIconIv,
      @NonNull CardView card1Cv, @NonNull CardView codClientCv, @NonNull ScrollView contenctSv,
      @NonNull TextInputEditText emailTiet, @NonNull TextInputLayout emailTil,
      @NonNull ProgressBar progressBar, @NonNull TextView searchEt,
      @NonNull ImageView titleDropdownIv, @NonNull TextView titleLabelTv,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl,
      @NonNull TextInputLayout username, @NonNull TextInputEditText usernameText) {
    this.rootView = rootView;
    this.addUserBtn = addUserBtn;
    this.addUserLoadingFl = addUserLoadingFl;
    this.backIconIv = backIconIv;
    this.card1Cv = card1Cv;
    this.codClientCv = codClientCv;
    this.contenctSv = contenctSv;
    this.emailTiet = emailTiet;
    this.emailTil = emailTil;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.titleDropdownIv = titleDropdownIv;
    this.titleLabelTv = titleLabelTv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
    this.username = username;
    this.usernameText = usernameText;
  }

  /**
   * Narrows ViewBinding's getRoot return type to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Here parent only
    // supplies LayoutParams, and the returned View is the layout's own root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    // Attaching is done by hand after inflating. A null parent with attachToParent true throws
    // NullPointerException on addView, so a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw. id is assigned before each lookup so that it still holds the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, if add_user_btn is present but add_user_loading_fl and card1_cv are absent,
      // id is left at add_user_loading_fl.
      id = R.id.add_user_btn;
      Button addUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (addUserBtn == null) {
        break missingId;
      }

      id = R.id.add_user_loading_fl;
      FrameLayout addUserLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (addUserLoadingFl == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.card1_cv;
      CardView card1Cv = ViewBindings.findChildViewById(rootView, id);
      if (card1Cv == null) {
        break missingId;
      }

      id = R.id.cod_client_cv;
      CardView codClientCv = ViewBindings.findChildViewById(rootView, id);
      if (codClientCv == null) {
        break missingId;
      }

      id = R.id.contenct_sv;
      ScrollView contenctSv = ViewBindings.findChildViewById(rootView, id);
      if (contenctSv == null) {
        break missingId;
      }

      id = R.id.email_tiet;
      TextInputEditText emailTiet = ViewBindings.findChildViewById(rootView, id);
      if (emailTiet == null) {
        break missingId;
      }

      id = R.id.email_til;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_dropdown_iv;
      ImageView titleDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (titleDropdownIv == null) {
        break missingId;
      }

      id = R.id.title_label_tv;
      TextView titleLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelTv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputLayout username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextInputEditText usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root's type is not checked earlier,
      // so a root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityAddUserBinding((RelativeLayout) rootView, addUserBtn, addUserLoadingFl,
          backIconIv, card1Cv, codClientCv, contenctSv, emailTiet, emailTil, progressBar, searchEt,
          titleDropdownIv, titleLabelTv, titleRl, titleTv, toolbarRl, username, usernameText);
    }
    // Turns the numeric id back into its full resource name, of the form package:id/entry. In the
    // example above the message ends in id/add_user_loading_fl.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the NonNull return contract. Callers that
    // want to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
