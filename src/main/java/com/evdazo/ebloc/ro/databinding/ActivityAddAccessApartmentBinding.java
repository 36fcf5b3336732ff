/*
 * Gives typed access to the views of the activity_add_access_apartment layout, whose root is a
 * RelativeLayout. An instance comes either from inflate, which builds the view tree and passes it
 * to bind, or from bind called directly on a tree that already exists. bind looks up each required
 * ID under the root in a fixed order and stops at the first one that is absent, throwing with that
 * ID's resource name. Only when every lookup succeeds does it call the private constructor, so a
 * constructed object holds no null view.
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

public final class ActivityAddAccessApartmentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires;
   * its declared type matches the cast applied in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and set once by the constructor, each from a lookup that bind
   * has already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final Button addApartamentBtn;

  @NonNull
  public final FrameLayout addApartmentLoadingFl;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView card1Cv;

  @NonNull
  public final CardView card2Cv;

  @NonNull
  public final CardView card3Cv;

  @NonNull
  public final CheckBox codClientCb;

  @NonNull
  public final TextView codClientCbLabelTv;

  @NonNull
  public final CardView codClientCv;

  @NonNull
  public final TextInputEditText codClientEd;

  @NonNull
  public final TextView codClientError;

  @NonNull
  public final LinearLayout codClientLl;

  @NonNull
  public final ProgressBar codClientPb;

  @NonNull
  public final TextInputLayout codClientTil;

  @NonNull
  public final CardView codClientValidateCv;

  @NonNull
  public final ScrollView contenctSv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout toolbarRl;

  private ActivityAddAccessApartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addApartamentBtn, @NonNull FrameLayout addApartmentLoadingFl,
      @NonNull ImageView backIconIv, @NonNull CardView card1Cv, @NonNull CardView card2Cv,
      @NonNull CardView card3Cv, @NonNull CheckBox codClientCb,
      @NonNull TextView codClientCbLabelTv, @NonNull CardView codClientCv,
      @NonNull TextInputEditText codClientEd, @NonNull TextView codClientError,
      @NonNull LinearLayout codClientLl, @NonNull ProgressBar codClientPb,
      @NonNull TextInputLayout codClientTil, @NonNull CardView codClientValidateCv,
      @NonNull ScrollView contenctSv, @NonNull ProgressBar progressBar,
      @NonNull TextView searchEt, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addApartamentBtn = addApartamentBtn;
    this.addApartmentLoadingFl = addApartmentLoadingFl;
    this.backIconIv = backIconIv;
    this.card1Cv = card1Cv;
    this.card2Cv = card2Cv;
    this.card3Cv = card3Cv;
    this.codClientCb = codClientCb;
    this.codClientCbLabelTv = codClientCbLabelTv;
    this.codClientCv = codClientCv;
    this.codClientEd = codClientEd;
    this.codClientError = codClientError;
    this.codClientLl = codClientLl;
    this.codClientPb = codClientPb;
    this.codClientTil = codClientTil;
    this.codClientValidateCv = codClientValidateCv;
    this.contenctSv = contenctSv;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccessApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the inflated tree gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccessApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout parameters and the explicit addView below does the attaching; with attachToParent
    // true and a null parent, that addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_access_apartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so a layout that lacks a required ID fails during inflation
    // rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccessApartmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so after a break id still names the view
    // that was not found. The lookups run in this fixed order: if both search_et and toolbar_rl
    // were absent, the exception would name search_et, because it is checked first.
    missingId: {
      id = R.id.add_apartament_btn;
      Button addApartamentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addApartamentBtn == null) {
        break missingId;
      }

      id = R.id.add_apartment_loading_fl;
      FrameLayout addApartmentLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (addApartmentLoadingFl == null) {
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

      id = R.id.card2_cv;
      CardView card2Cv = ViewBindings.findChildViewById(rootView, id);
      if (card2Cv == null) {
        break missingId;
      }

      id = R.id.card3_cv;
      CardView card3Cv = ViewBindings.findChildViewById(rootView, id);
      if (card3Cv == null) {
        break missingId;
      }

      id = R.id.cod_client_cb;
      CheckBox codClientCb = ViewBindings.findChildViewById(rootView, id);
      if (codClientCb == null) {
        break missingId;
      }

      id = R.id.cod_client_cb_label_tv;
      TextView codClientCbLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (codClientCbLabelTv == null) {
        break missingId;
      }

      id = R.id.cod_client_cv;
      CardView codClientCv = ViewBindings.findChildViewById(rootView, id);
      if (codClientCv == null) {
        break missingId;
      }

      id = R.id.cod_client_ed;
      TextInputEditText codClientEd = ViewBindings.findChildViewById(rootView, id);
      if (codClientEd == null) {
        break missingId;
      }

      id = R.id.cod_client_error;
      TextView codClientError = ViewBindings.findChildViewById(rootView, id);
      if (codClientError == null) {
        break missingId;
      }

      id = R.id.cod_client_ll;
      LinearLayout codClientLl = ViewBindings.findChildViewById(rootView, id);
      if (codClientLl == null) {
        break missingId;
      }

      id = R.id.cod_client_pb;
      ProgressBar codClientPb = ViewBindings.findChildViewById(rootView, id);
      if (codClientPb == null) {
        break missingId;
      }

      id = R.id.cod_client_til;
      TextInputLayout codClientTil = ViewBindings.findChildViewById(rootView, id);
      if (codClientTil == null) {
        break missingId;
      }

      id = R.id.cod_client_validate_cv;
      CardView codClientValidateCv = ViewBindings.findChildViewById(rootView, id);
      if (codClientValidateCv == null) {
        break missingId;
      }

      id = R.id.contenct_sv;
      ScrollView contenctSv = ViewBindings.findChildViewById(rootView, id);
      if (contenctSv == null) {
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

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast assumes the root view is a
      // RelativeLayout; a root of another type fails here with a ClassCastException instead of the
      // missing-ID message.
      return new ActivityAddAccessApartmentBinding((RelativeLayout) rootView, addApartamentBtn,
          addApartmentLoadingFl, backIconIv, card1Cv, card2Cv, card3Cv, codClientCb,
          codClientCbLabelTv, codClientCv, codClientEd, codClientError, codClientLl, codClientPb,
          codClientTil, codClientValidateCv, contenctSv, progressBar, searchEt, toolbarRl);
    }
    // Runs only on the failure path. It turns the numeric ID into its full resource name, such as
    // "com.evdazo.ebloc.ro:id/search_et", so the message names the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view ends here, for example with the message "Missing required view with
    // ID: com.evdazo.ebloc.ro:id/card2_cv" when card2_cv is the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
