/*
 * Turns the activity_maps layout into one object whose final fields hold its views, so callers
 * reach each view without their own findViewById calls. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor. bind looks up each required child by id in a
 * fixed order and stops at the first one it cannot find. It then throws an exception naming that
 * id, so a half-filled binding is never returned. After construction the fields never change, so
 * one binding stays tied to the single view tree it was built from.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityMapsBinding implements ViewBinding {
  /**
   * The top of the tree that bind received; it is kept apart from the public fields because bind
   * only looks below it, and getRoot returns it for setContentView or for adding to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout barCodeContainerRl;

  /**
   * A ConstraintLayout helper that positions other views; it is fetched by id like the rest, so a
   * layout without it also fails in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final Button feedbackBtn;

  @NonNull
  public final Button goToRomaniaBtn;

  @NonNull
  public final CardView goToRomaniaCv;

  @NonNull
  public final ConstraintLayout iconSectionCl;

  @NonNull
  public final TextView lastPaymentLabelTv;

  @NonNull
  public final TextView lastPaymentTv;

  @NonNull
  public final TextView locationDisabledTv;

  @NonNull
  public final Button locationRefusedBt;

  @NonNull
  public final TextView locationRefusedTv;

  @NonNull
  public final CardView mapCv;

  /**
   * A fragment host; the binding holds only the container, and any fragment placed in it is
   * managed through a FragmentManager, not through this class.
   */
  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final TextView paymentsCountLabelTv;

  @NonNull
  public final TextView paymentsCountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView terminalAddressTv;

  @NonNull
  public final CardView terminalDetailsCv;

  @NonNull
  public final ImageView terminalIconIv;

  @NonNull
  public final TextView terminalNameTv;

  @NonNull
  public final ConstraintLayout terminalNotSelectedCl;

  @NonNull
  public final ConstraintLayout terminalSelectedCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  @NonNull
  public final CardView topCv;

  /**
   * Private so that the only way in is bind, which has already checked every argument for null; it
   * only stores references and does no checks of its own.
   */
  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout barCodeContainerRl, @NonNull Barrier barrier,
      @NonNull TextView descriptionTv, @NonNull TextView detailsTv, @NonNull Button feedbackBtn,
      @NonNull Button goToRomaniaBtn, @NonNull CardView goToRomaniaCv,
      @NonNull ConstraintLayout iconSectionCl, @NonNull TextView lastPaymentLabelTv,
      @NonNull TextView lastPaymentTv, @NonNull TextView locationDisabledTv,
      @NonNull Button locationRefusedBt, @NonNull TextView locationRefusedTv,
      @NonNull CardView mapCv, @NonNull FragmentContainerView mapView,
      @NonNull TextView paymentsCountLabelTv, @NonNull TextView paymentsCountTv,
      @NonNull ProgressBar progressBar, @NonNull TextView terminalAddressTv,
      @NonNull CardView terminalDetailsCv, @NonNull ImageView terminalIconIv,
      @NonNull TextView terminalNameTv, @NonNull ConstraintLayout terminalNotSelectedCl,
      @NonNull ConstraintLayout terminalSelectedCl, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl, @NonNull CardView topCv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barCodeContainerRl = barCodeContainerRl;
    this.barrier = barrier;
    this.descriptionTv = descriptionTv;
    this.detailsTv = detailsTv;
    this.feedbackBtn = feedbackBtn;
    this.goToRomaniaBtn = goToRomaniaBtn;
    this.goToRomaniaCv = goToRomaniaCv;
    this.iconSectionCl = iconSectionCl;
    this.lastPaymentLabelTv = lastPaymentLabelTv;
    this.lastPaymentTv = lastPaymentTv;
    this.locationDisabledTv = locationDisabledTv;
    this.locationRefusedBt = locationRefusedBt;
    this.locationRefusedTv = locationRefusedTv;
    this.mapCv = mapCv;
    this.mapView = mapView;
    this.paymentsCountLabelTv = paymentsCountLabelTv;
    this.paymentsCountTv = paymentsCountTv;
    this.progressBar = progressBar;
    this.terminalAddressTv = terminalAddressTv;
    this.terminalDetailsCv = terminalDetailsCv;
    this.terminalIconIv = terminalIconIv;
    this.terminalNameTv = terminalNameTv;
    this.terminalNotSelectedCl = terminalNotSelectedCl;
    this.terminalSelectedCl = terminalSelectedCl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
    this.topCv = topCv;
  }

  /**
   * Returns the same RelativeLayout on every call: the view passed to bind, or the tree inflate
   * created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then gets no layout params
   * from a parent until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it only if asked, then binds it; when attachToParent is true the
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build the root's layout
    // params from the parent's type without adding it yet, so attachment is decided by the flag
    // alone.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    // The tree is added by hand here, so that bind's return value is always the inflated root
    // rather than the parent, which LayoutInflater would return on attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout whose descendants carry every id looked up
   * below; otherwise the cast at the end fails or the NullPointerException below is thrown.
   */
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found.
    int id;
    // A labelled block used as a single exit: each failed lookup breaks out to the error path
    // below, and the return inside the block is reached only when all lookups succeed.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing has the id; the target type comes from the assignment, so a view of another
      // class with this id fails with a ClassCastException.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bar_code_container_rl;
      RelativeLayout barCodeContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (barCodeContainerRl == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.details_tv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.feedback_btn;
      Button feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.go_to_romania_btn;
      Button goToRomaniaBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToRomaniaBtn == null) {
        break missingId;
      }

      id = R.id.go_to_romania_cv;
      CardView goToRomaniaCv = ViewBindings.findChildViewById(rootView, id);
      if (goToRomaniaCv == null) {
        break missingId;
      }

      id = R.id.icon_section_cl;
      ConstraintLayout iconSectionCl = ViewBindings.findChildViewById(rootView, id);
      if (iconSectionCl == null) {
        break missingId;
      }

      id = R.id.last_payment_label_tv;
      TextView lastPaymentLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentLabelTv == null) {
        break missingId;
      }

      id = R.id.last_payment_tv;
      TextView lastPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentTv == null) {
        break missingId;
      }

      id = R.id.location_disabled_tv;
      TextView locationDisabledTv = ViewBindings.findChildViewById(rootView, id);
      if (locationDisabledTv == null) {
        break missingId;
      }

      id = R.id.location_refused_bt;
      Button locationRefusedBt = ViewBindings.findChildViewById(rootView, id);
      if (locationRefusedBt == null) {
        break missingId;
      }

      id = R.id.location_refused_tv;
      TextView locationRefusedTv = ViewBindings.findChildViewById(rootView, id);
      if (locationRefusedTv == null) {
        break missingId;
      }

      id = R.id.map_cv;
      CardView mapCv = ViewBindings.findChildViewById(rootView, id);
      if (mapCv == null) {
        break missingId;
      }

      id = R.id.mapView;
      FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.payments_count_label_tv;
      TextView paymentsCountLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCountLabelTv == null) {
        break missingId;
      }

      id = R.id.payments_count_tv;
      TextView paymentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCountTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terminal_address_tv;
      TextView terminalAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (terminalAddressTv == null) {
        break missingId;
      }

      id = R.id.terminal_details_cv;
      CardView terminalDetailsCv = ViewBindings.findChildViewById(rootView, id);
      if (terminalDetailsCv == null) {
        break missingId;
      }

      id = R.id.terminal_icon_iv;
      ImageView terminalIconIv = ViewBindings.findChildViewById(rootView, id);
      if (terminalIconIv == null) {
        break missingId;
      }

      id = R.id.terminal_name_tv;
      TextView terminalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (terminalNameTv == null) {
        break missingId;
      }

      id = R.id.terminal_not_selected_cl;
      ConstraintLayout terminalNotSelectedCl = ViewBindings.findChildViewById(rootView, id);
      if (terminalNotSelectedCl == null) {
        break missingId;
      }

      id = R.id.terminal_selected_cl;
      ConstraintLayout terminalSelectedCl = ViewBindings.findChildViewById(rootView, id);
      if (terminalSelectedCl == null) {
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

      id = R.id.top_cv;
      CardView topCv = ViewBindings.findChildViewById(rootView, id);
      if (topCv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView to RelativeLayout is
      // checked only here, so a root of another type passes all the lookups and then fails with a
      // ClassCastException.
      return new ActivityMapsBinding((RelativeLayout) rootView, backIv, barCodeContainerRl, barrier,
          descriptionTv, detailsTv, feedbackBtn, goToRomaniaBtn, goToRomaniaCv, iconSectionCl,
          lastPaymentLabelTv, lastPaymentTv, locationDisabledTv, locationRefusedBt,
          locationRefusedTv, mapCv, mapView, paymentsCountLabelTv, paymentsCountTv, progressBar,
          terminalAddressTv, terminalDetailsCv, terminalIconIv, terminalNameTv,
          terminalNotSelectedCl, terminalSelectedCl, titleTv, toolbarRl, topCv);
    }
    // Turns the numeric id into its full resource name; for example, if description_tv is the
    // first missing view, id still holds R.id.description_tv and the name comes back as
    // package:id/description_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, so fixing one id in the layout can
    // reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
