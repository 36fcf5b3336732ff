/*
 * Binds the main screen layout to typed references, including a nested binding for the container
 * toolbar view. Callers get an instance either from inflate, which inflates the activity_main
 * layout and hands its root to bind, or from bind on a root they already hold. bind looks up each
 * required view by id in a fixed order and wraps the container toolbar view in its own
 * ContainerToolbarBinding. It throws at the first view it cannot find, so a returned instance has
 * every field set. The root must be a CustomSlidingPanelLayout, and that one object serves as both
 * getRoot and slidingPaneLayout.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomMenu;
import com.evdazo.ebloc.ro.ui.base.views.CustomSideMenuBody;
import com.evdazo.ebloc.ro.ui.base.views.CustomSlidingPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CustomSlidingPanelLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView associationTv;

  @NonNull
  public final CircleImageView avatarCiv;

  @NonNull
  public final CustomBottomMenu bottomMenu;

  /**
   * Typed only as View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View bottomMenuTopLine;

  @NonNull
  public final Toolbar collapsingToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A nested binding, not a View: bind finds the container_toolbar view and passes it to
   * ContainerToolbarBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final ContainerToolbarBinding containerToolbar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View contentOverlay;

  @NonNull
  public final ConstraintLayout customToastCl;

  @NonNull
  public final TextView customToastTv;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final CustomSideMenuBody sidePanelBodyRl;

  @NonNull
  public final RelativeLayout sidePanelRl;

  @NonNull
  public final RelativeLayout sidePanelSwitchAssociationRl;

  /**
   * The root itself, not a separate child, so it is always identical to getRoot.
   */
  @NonNull
  public final CustomSlidingPanelLayout slidingPaneLayout;

  @NonNull
  public final ImageView switchAssociationIv;

  @NonNull
  public final AppCompatTextView userEmailTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  /**
   * Private, so bind is the only way to create an instance; each argument arrives already checked
   * for null, and the arguments are stored unchanged.
   */
  private ActivityMainBinding(@NonNull CustomSlidingPanelLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatTextView associationTv,
      @NonNull CircleImageView avatarCiv, @NonNull CustomBottomMenu bottomMenu,
      @NonNull View bottomMenuTopLine, @NonNull Toolbar collapsingToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ContainerToolbarBinding containerToolbar, @NonNull RelativeLayout content,
      @NonNull View contentOverlay, @NonNull ConstraintLayout customToastCl,
      @NonNull TextView customToastTv, @NonNull ViewPager mainViewpager,
      @NonNull CustomSideMenuBody sidePanelBodyRl, @NonNull RelativeLayout sidePanelRl,
      @NonNull RelativeLayout sidePanelSwitchAssociationRl,
      @NonNull CustomSlidingPanelLayout slidingPaneLayout, @NonNull ImageView switchAssociationIv,
      @NonNull AppCompatTextView userEmailTv, @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.associationTv = associationTv;
    this.avatarCiv = avatarCiv;
    this.bottomMenu = bottomMenu;
    this.bottomMenuTopLine = bottomMenuTopLine;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerToolbar = containerToolbar;
    this.content = content;
    this.contentOverlay = contentOverlay;
    this.customToastCl = customToastCl;
    this.customToastTv = customToastTv;
    this.mainViewpager = mainViewpager;
    this.sidePanelBodyRl = sidePanelBodyRl;
    this.sidePanelRl = sidePanelRl;
    this.sidePanelSwitchAssociationRl = sidePanelSwitchAssociationRl;
    this.slidingPaneLayout = slidingPaneLayout;
    this.switchAssociationIv = switchAssociationIv;
    this.userEmailTv = userEmailTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public CustomSlidingPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout root, which bind needs. The
    // parent, when given, is used only to build layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the failed view for the
    // message below the block.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById looks only beneath rootView and casts to the declared type, so a
      // matching id on a view of the wrong class throws ClassCastException instead of breaking.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.association_Tv;
      AppCompatTextView associationTv = ViewBindings.findChildViewById(rootView, id);
      if (associationTv == null) {
        break missingId;
      }

      id = R.id.avatar_Civ;
      CircleImageView avatarCiv = ViewBindings.findChildViewById(rootView, id);
      if (avatarCiv == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      CustomBottomMenu bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.bottom_menu_top_line;
      View bottomMenuTopLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuTopLine == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      Toolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_Toolbar_Layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      // Fetched as a plain View, because it is stored as a nested binding rather than as the view
      // itself.
      View containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }
      // Runs in the middle of the lookup chain. Anything this call throws leaves the method
      // unchanged and bypasses the missing-id message below, and lookups after this point never
      // run.
      ContainerToolbarBinding binding_containerToolbar = ContainerToolbarBinding.bind(containerToolbar);

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_overlay;
      View contentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (contentOverlay == null) {
        break missingId;
      }

      id = R.id.custom_toast_cl;
      ConstraintLayout customToastCl = ViewBindings.findChildViewById(rootView, id);
      if (customToastCl == null) {
        break missingId;
      }

      id = R.id.custom_toast_tv;
      TextView customToastTv = ViewBindings.findChildViewById(rootView, id);
      if (customToastTv == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.side_Panel_Body_Rl;
      CustomSideMenuBody sidePanelBodyRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelBodyRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_Rl;
      RelativeLayout sidePanelRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelRl == null) {
        break missingId;
      }

      id = R.id.side_panel_switch_association_rl;
      RelativeLayout sidePanelSwitchAssociationRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelSwitchAssociationRl == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so there is no null check; a root of any other
      // class throws ClassCastException here.
      CustomSlidingPanelLayout slidingPaneLayout = (CustomSlidingPanelLayout) rootView;

      id = R.id.switch_association_Iv;
      ImageView switchAssociationIv = ViewBindings.findChildViewById(rootView, id);
      if (switchAssociationIv == null) {
        break missingId;
      }

      id = R.id.user_Email_Tv;
      AppCompatTextView userEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTv == null) {
        break missingId;
      }

      id = R.id.user_Name_Tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // private field, which gives getRoot and slidingPaneLayout the same instance.
      return new ActivityMainBinding((CustomSlidingPanelLayout) rootView, appBar, associationTv,
          avatarCiv, bottomMenu, bottomMenuTopLine, collapsingToolbar, collapsingToolbarLayout,
          binding_containerToolbar, content, contentOverlay, customToastCl, customToastTv,
          mainViewpager, sidePanelBodyRl, sidePanelRl, sidePanelSwitchAssociationRl,
          slidingPaneLayout, switchAssociationIv, userEmailTv, userNameTv);
    }
    // Reached only via a break. The resource name has the form package:id/entry, e.g.
    // "com.evdazo.ebloc.ro:id/main_viewpager" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means callers never need null checks on the
    // public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
