/*
 * Binds the About screen layout to typed, final view references. inflate builds the view tree from
 * the activity_about layout and passes it to bind. bind looks up each of the seventeen required
 * children by id and either returns a populated binding or throws, naming the first id it could
 * not find. Callers reach the root RelativeLayout through getRoot and the children through the
 * public fields.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once a caller holds one.
 */
public final class ActivityAboutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView backFromAboutIv;

  public final CardView buildCv;

  public final TextView buildLabel;

  public final TextView buildTv;

  public final LinearLayout buttonsLl;

  public final Button dataPrivacyBtn;

  public final CardView descriptionCv;

  public final TextView descriptionTv;

  public final CardView producatorCv;

  public final TextView producatorLabel;

  public final TextView producatorTv;

  public final TextView searchEt;

  public final Button termsAndConditionsBtn;

  public final RelativeLayout toolbarRl;

  public final CardView versionCv;

  public final TextView versionLabel;

  public final TextView versionTv;

  /**
   * Stores the views exactly as bind found them; it checks nothing itself.
   */
  private ActivityAboutBinding(RelativeLayout rootView, ImageView backFromAboutIv, CardView buildCv,
      TextView buildLabel, TextView buildTv, LinearLayout buttonsLl, Button dataPrivacyBtn,
      CardView descriptionCv, TextView descriptionTv, CardView producatorCv, TextView producatorLabel,
      TextView producatorTv, TextView searchEt, Button termsAndConditionsBtn,
      RelativeLayout toolbarRl, CardView versionCv, TextView versionLabel, TextView versionTv) {
    this.rootView = rootView;
    this.backFromAboutIv = backFromAboutIv;
    this.buildCv = buildCv;
    this.buildLabel = buildLabel;
    this.buildTv = buildTv;
    this.buttonsLl = buttonsLl;
    this.dataPrivacyBtn = dataPrivacyBtn;
    this.descriptionCv = descriptionCv;
    this.descriptionTv = descriptionTv;
    this.producatorCv = producatorCv;
    this.producatorLabel = producatorLabel;
    this.producatorTv = producatorTv;
    this.searchEt = searchEt;
    this.termsAndConditionsBtn = termsAndConditionsBtn;
    this.toolbarRl = toolbarRl;
    this.versionCv = versionCv;
    this.versionLabel = versionLabel;
    this.versionTv = versionTv;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller must place getRoot() in a
   * view hierarchy itself.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the returned root is
    // the layout root itself rather than the parent. Layout params still come from parent when it
    // is non-null, and the child is added afterwards.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order, each search covering the children of rootView and their
   * descendants. The first null ends the labeled block with id still holding that view's id.
   */
  public static ActivityAboutBinding bind(View rootView) {
    // Declared outside the block so its last value survives the break and can name the missing
    // view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a failure leaves the right id for the error
      // message; reordering the steps changes only which missing view is reported first.
      id = R.id.back_from_about_iv;
      ImageView backFromAboutIv = ViewBindings.findChildViewById(rootView, id);
      if (backFromAboutIv == null) {
        break missingId;
      }

      id = R.id.build_cv;
      CardView buildCv = ViewBindings.findChildViewById(rootView, id);
      if (buildCv == null) {
        break missingId;
      }

      id = R.id.build_label;
      TextView buildLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildLabel == null) {
        break missingId;
      }

      id = R.id.build_tv;
      TextView buildTv = ViewBindings.findChildViewById(rootView, id);
      if (buildTv == null) {
        break missingId;
      }

      id = R.id.buttons_ll;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.data_privacy_btn;
      Button dataPrivacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dataPrivacyBtn == null) {
        break missingId;
      }

      id = R.id.description_cv;
      CardView descriptionCv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.producator_cv;
      CardView producatorCv = ViewBindings.findChildViewById(rootView, id);
      if (producatorCv == null) {
        break missingId;
      }

      id = R.id.producator_label;
      TextView producatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (producatorLabel == null) {
        break missingId;
      }

      id = R.id.producator_tv;
      TextView producatorTv = ViewBindings.findChildViewById(rootView, id);
      if (producatorTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_btn;
      Button termsAndConditionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      id = R.id.version_cv;
      CardView versionCv = ViewBindings.findChildViewById(rootView, id);
      if (versionCv == null) {
        break missingId;
      }

      id = R.id.version_label;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, backFromAboutIv, buildCv,
          buildLabel, buildTv, buttonsLl, dataPrivacyBtn, descriptionCv, descriptionTv, producatorCv,
          producatorLabel, producatorTv, searchEt, termsAndConditionsBtn, toolbarRl, versionCv,
          versionLabel, versionTv);
    }
    // Turns the numeric id into its resource name, of the form package:id/version_tv when the last
    // lookup failed, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
