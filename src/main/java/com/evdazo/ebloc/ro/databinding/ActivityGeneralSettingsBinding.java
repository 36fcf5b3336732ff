/*
 * Gives typed, non-null access to the views of the activity_general_settings layout, including
 * several check boxes with their text and detail labels, a Button, and a FrameLayout and
 * ProgressBar. inflate builds the tree from a LayoutInflater and hands the root to bind. bind
 * resolves every required id beneath that root and constructs the binding only if all of them
 * resolve. The first id that cannot be found aborts bind with a NullPointerException carrying its
 * resource name, so any binding that exists has every field filled.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * Immutable holder: all references are final and fixed when bind constructs it.
 */
public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * The layout's top element, typed RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Ids such as back_icon_iv, progressBar, title_tv and toolbar_rl are also used by the other
   * layouts bound here. bind searches only within this tree, so the shared ids cannot pick up
   * views from another screen.
   */
  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView contacteCv;

  @NonNull
  public final CardView contoareCv;

  @NonNull
  public final CheckBox contoareExageratCb;

  @NonNull
  public final TextView contoareExageratDetaliiTv;

  /**
   * contoare_exagerat_rl and contoare_exagerat_rli are separate ids, and bind looks up and
   * requires each one on its own; removing either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout contoareExageratRl;

  @NonNull
  public final RelativeLayout contoareExageratRli;

  @NonNull
  public final TextView contoareExageratTv;

  @NonNull
  public final CheckBox contoareScanCb;

  @NonNull
  public final TextView contoareScanDetaliiTv;

  @NonNull
  public final RelativeLayout contoareScanRl;

  @NonNull
  public final TextView contoareScanTv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout sincronizareCheckboxRl;

  @NonNull
  public final Button sincronizareContacteBtn;

  @NonNull
  public final CheckBox sincronizareContacteCb;

  @NonNull
  public final TextView sincronizareContacteDetaliiTv;

  @NonNull
  public final TextView sincronizareContacteTv;

  @NonNull
  public final RelativeLayout sincronizareContentRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Only bind calls this. With many TextView, CheckBox and RelativeLayout parameters in a row, an
   * argument out of order would still compile and bind the wrong view to a field, so keep this
   * list in step with bind's call.
   */
  private ActivityGeneralSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconIv, @NonNull CardView contacteCv, @NonNull CardView contoareCv,
      @NonNull CheckBox contoareExageratCb, @NonNull TextView contoareExageratDetaliiTv,
      @NonNull RelativeLayout contoareExageratRl, @NonNull RelativeLayout contoareExageratRli,
      @NonNull TextView contoareExageratTv, @NonNull CheckBox contoareScanCb,
      @NonNull TextView contoareScanDetaliiTv, @NonNull RelativeLayout contoareScanRl,
      @NonNull TextView contoareScanTv, @NonNull FrameLayout loadingFl,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout sincronizareCheckboxRl,
      @NonNull Button sincronizareContacteBtn, @NonNull CheckBox sincronizareContacteCb,
      @NonNull TextView sincronizareContacteDetaliiTv, @NonNull TextView sincronizareContacteTv,
      @NonNull RelativeLayout sincronizareContentRl, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.contacteCv = contacteCv;
    this.contoareCv = contoareCv;
    this.contoareExageratCb = contoareExageratCb;
    this.contoareExageratDetaliiTv = contoareExageratDetaliiTv;
    this.contoareExageratRl = contoareExageratRl;
    this.contoareExageratRli = contoareExageratRli;
    this.contoareExageratTv = contoareExageratTv;
    this.contoareScanCb = contoareScanCb;
    this.contoareScanDetaliiTv = contoareScanDetaliiTv;
    this.contoareScanRl = contoareScanRl;
    this.contoareScanTv = contoareScanTv;
    this.loadingFl = loadingFl;
    this.progressBar = progressBar;
    this.sincronizareCheckboxRl = sincronizareCheckboxRl;
    this.sincronizareContacteBtn = sincronizareContacteBtn;
    this.sincronizareContacteCb = sincronizareContacteCb;
    this.sincronizareContacteDetaliiTv = sincronizareContacteDetaliiTv;
    this.sincronizareContacteTv = sincronizareContacteTv;
    this.sincronizareContentRl = sincronizareContentRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute the root's layout params, and
    // attachment is done explicitly afterwards. parent may therefore be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    if (attachToParent) {
      // addView places the root as the last child of parent, before any views are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree matches this layout, for example one inflated elsewhere, as long
   * as the root is a RelativeLayout and every listed id is present beneath it.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields. When several views are missing, the error
    // always names the earliest one in that order, e.g. contoare_cv before loading_fl.
    missingId: {
      id = R.id.back_icon_iv;
      // The generic result is cast to ImageView on assignment. A view with this id but a different
      // class raises ClassCastException instead of the missing-view error.
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.contacte_cv;
      CardView contacteCv = ViewBindings.findChildViewById(rootView, id);
      if (contacteCv == null) {
        break missingId;
      }

      id = R.id.contoare_cv;
      CardView contoareCv = ViewBindings.findChildViewById(rootView, id);
      if (contoareCv == null) {
        break missingId;
      }

      id = R.id.contoare_exagerat_cb;
      CheckBox contoareExageratCb = ViewBindings.findChildViewById(rootView, id);
      if (contoareExageratCb == null) {
        break missingId;
      }

      id = R.id.contoare_exagerat_detalii_tv;
      TextView contoareExageratDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (contoareExageratDetaliiTv == null) {
        break missingId;
      }

      id = R.id.contoare_exagerat_rl;
      RelativeLayout contoareExageratRl = ViewBindings.findChildViewById(rootView, id);
      if (contoareExageratRl == null) {
        break missingId;
      }

      id = R.id.contoare_exagerat_rli;
      RelativeLayout contoareExageratRli = ViewBindings.findChildViewById(rootView, id);
      if (contoareExageratRli == null) {
        break missingId;
      }

      id = R.id.contoare_exagerat_tv;
      TextView contoareExageratTv = ViewBindings.findChildViewById(rootView, id);
      if (contoareExageratTv == null) {
        break missingId;
      }

      id = R.id.contoare_scan_cb;
      CheckBox contoareScanCb = ViewBindings.findChildViewById(rootView, id);
      if (contoareScanCb == null) {
        break missingId;
      }

      id = R.id.contoare_scan_detalii_tv;
      TextView contoareScanDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (contoareScanDetaliiTv == null) {
        break missingId;
      }

      id = R.id.contoare_scan_rl;
      RelativeLayout contoareScanRl = ViewBindings.findChildViewById(rootView, id);
      if (contoareScanRl == null) {
        break missingId;
      }

      id = R.id.contoare_scan_tv;
      TextView contoareScanTv = ViewBindings.findChildViewById(rootView, id);
      if (contoareScanTv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sincronizare_checkbox_rl;
      RelativeLayout sincronizareCheckboxRl = ViewBindings.findChildViewById(rootView, id);
      if (sincronizareCheckboxRl == null) {
        break missingId;
      }

      id = R.id.sincronizare_contacte_btn;
      Button sincronizareContacteBtn = ViewBindings.findChildViewById(rootView, id);
      if (sincronizareContacteBtn == null) {
        break missingId;
      }

      id = R.id.sincronizare_contacte_cb;
      CheckBox sincronizareContacteCb = ViewBindings.findChildViewById(rootView, id);
      if (sincronizareContacteCb == null) {
        break missingId;
      }

      id = R.id.sincronizare_contacte_detalii_tv;
      TextView sincronizareContacteDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (sincronizareContacteDetaliiTv == null) {
        break missingId;
      }

      id = R.id.sincronizare_contacte_tv;
      TextView sincronizareContacteTv = ViewBindings.findChildViewById(rootView, id);
      if (sincronizareContacteTv == null) {
        break missingId;
      }

      id = R.id.sincronizare_content_rl;
      RelativeLayout sincronizareContentRl = ViewBindings.findChildViewById(rootView, id);
      if (sincronizareContentRl == null) {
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

      // All lookups have succeeded here. The cast of rootView to RelativeLayout throws
      // ClassCastException if the tree's root is some other kind of view.
      return new ActivityGeneralSettingsBinding((RelativeLayout) rootView, backIconIv, contacteCv,
          contoareCv, contoareExageratCb, contoareExageratDetaliiTv, contoareExageratRl,
          contoareExageratRli, contoareExageratTv, contoareScanCb, contoareScanDetaliiTv,
          contoareScanRl, contoareScanTv, loadingFl, progressBar, sincronizareCheckboxRl,
          sincronizareContacteBtn, sincronizareContacteCb, sincronizareContacteDetaliiTv,
          sincronizareContacteTv, sincronizareContentRl, titleTv, toolbarRl);
    }
    // Runs only after a break, with id set by the failing lookup. For example, a missing
    // sincronizare_contacte_btn yields a message ending in id/sincronizare_contacte_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
