/*
 * Binds the container_toolbar layout, whose root is a Toolbar, to an object with nine typed
 * child-view fields. The two inflate overloads both finish in bind, and bind also accepts a
 * Toolbar root inflated by other means. bind searches for each child by resource ID in a set
 * order, records the current ID before each search, and leaves the labeled block on the first
 * miss. Reaching the end of the block means all nine were found, and the constructor receives them
 * in that same order.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ContainerToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView bellIconIv;

  @NonNull
  public final ImageView hamburgerMenuIv;

  @NonNull
  public final LinearLayout indicatorCont;

  @NonNull
  public final View notificationIconSpacer;

  @NonNull
  public final TextView ownersAssociationTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView switchAssociationIc;

  @NonNull
  public final RelativeLayout toolbarParent;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private; only bind calls it, and only after every child lookup has returned a view.
   */
  private ContainerToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView bellIconIv,
      @NonNull ImageView hamburgerMenuIv, @NonNull LinearLayout indicatorCont,
      @NonNull View notificationIconSpacer, @NonNull TextView ownersAssociationTv,
      @NonNull ProgressBar progressBar, @NonNull ImageView switchAssociationIc,
      @NonNull RelativeLayout toolbarParent, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.bellIconIv = bellIconIv;
    this.hamburgerMenuIv = hamburgerMenuIv;
    this.indicatorCont = indicatorCont;
    this.notificationIconSpacer = notificationIconSpacer;
    this.ownersAssociationTv = ownersAssociationTv;
    this.progressBar = progressBar;
    this.switchAssociationIc = switchAssociationIc;
    this.toolbarParent = toolbarParent;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without layout params from a parent and
    // remains unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching below keeps the root as the returned view,
    // which bind then expects to be a Toolbar.
    View root = inflater.inflate(R.layout.container_toolbar, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      // The search order starts here; if, say, bell_icon_Iv and hamburger_menu_Iv are found but
      // indicator_cont is not, the break happens with id set to R.id.indicator_cont.
      id = R.id.bell_icon_Iv;
      ImageView bellIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bellIconIv == null) {
        break missingId;
      }

      id = R.id.hamburger_menu_Iv;
      ImageView hamburgerMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenuIv == null) {
        break missingId;
      }

      id = R.id.indicator_cont;
      LinearLayout indicatorCont = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCont == null) {
        break missingId;
      }

      id = R.id.notification_icon_spacer;
      View notificationIconSpacer = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconSpacer == null) {
        break missingId;
      }

      id = R.id.owners_association_Tv;
      TextView ownersAssociationTv = ViewBindings.findChildViewById(rootView, id);
      if (ownersAssociationTv == null) {
        break missingId;
      }

      // The progressBar entry is looked up the same way as the others and is just as required; its
      // absence ends binding with the same exception.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switch_association_ic;
      ImageView switchAssociationIc = ViewBindings.findChildViewById(rootView, id);
      if (switchAssociationIc == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      RelativeLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // All nine children exist at this point; the cast still throws ClassCastException if the
      // root itself is not a Toolbar.
      return new ContainerToolbarBinding((Toolbar) rootView, bellIconIv, hamburgerMenuIv,
          indicatorCont, notificationIconSpacer, ownersAssociationTv, progressBar,
          switchAssociationIc, toolbarParent, toolbarTitleTv);
    }
    // id holds the ID of the first view that was not found, and getResources turns it into the
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
