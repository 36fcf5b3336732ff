/*
 * Binds the activity_settings layout to typed, final fields so callers reach its views through one
 * object. Either inflate method builds the layout and hands its root to bind. bind looks up each
 * required child by id in a fixed order and, only once every lookup has succeeded, passes them all
 * to the private constructor. The object holds references into a single inflated view tree and
 * never changes afterwards. If any id is absent, bind stops at that id and throws, so a partially
 * filled binding is never returned.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * The ViewBinding contract here asks only for getRoot; the child views are exposed as public final
 * fields, so callers read them directly but cannot reassign them.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The asoc access, cards, change password, notifications and session groups each consist of a
   * container, a label, a logo and a select image, and bind requires all four for every group, so
   * none of these fields is ever null.
   */
  @NonNull
  public final LinearLayout asocAccessContainer;

  @NonNull
  public final TextView asocAccessLabelTv;

  @NonNull
  public final ImageView asocAccessLogo;

  @NonNull
  public final ImageView asocAccessSelect;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final TextView cardsLabelTv;

  @NonNull
  public final ImageView cardsLogo;

  @NonNull
  public final ImageView cardsSelect;

  @NonNull
  public final LinearLayout changePasswordContainer;

  @NonNull
  public final TextView changePasswordLabelTv;

  @NonNull
  public final ImageView changePasswordLogo;

  @NonNull
  public final ImageView changePasswordSelect;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final ImageView generalIv;

  @NonNull
  public final LinearLayout generalSettingsRl;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final TextView notificationsLabelTv;

  @NonNull
  public final ImageView notificationsLogo;

  @NonNull
  public final ImageView notificationsSelect;

  @NonNull
  public final ImageView printerIv;

  @NonNull
  public final LinearLayout printerSettingsRl;

  @NonNull
  public final TextView searchEt;

  /**
   * Separators are typed as plain View, so any widget class carrying these ids is accepted,
   * whereas the typed fields fail when the found view has a different class.
   */
  @NonNull
  public final View separatorLine1;

  @NonNull
  public final View separatorLine2;

  @NonNull
  public final View separatorLine3;

  @NonNull
  public final View separatorLine4;

  @NonNull
  public final View separatorLine5;

  @NonNull
  public final View separatorLine6;

  @NonNull
  public final View separatorLineChangePassword;

  @NonNull
  public final LinearLayout sessionContainer;

  @NonNull
  public final TextView sessionsLabelTv;

  @NonNull
  public final ImageView sessionsLogo;

  @NonNull
  public final ImageView sessionsSelect;

  @NonNull
  public final ScrollView settingsSv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so bind is the only way to get an instance, and every argument arriving here has
   * already passed its null check; the constructor itself checks nothing and only stores
   * references.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout asocAccessContainer, @NonNull TextView asocAccessLabelTv,
      @NonNull ImageView asocAccessLogo, @NonNull ImageView asocAccessSelect,
      @NonNull ImageView backIconIv, @NonNull LinearLayout cardsContainer,
      @NonNull TextView cardsLabelTv, @NonNull ImageView cardsLogo, @NonNull ImageView cardsSelect,
      @NonNull LinearLayout changePasswordContainer, @NonNull TextView changePasswordLabelTv,
      @NonNull ImageView changePasswordLogo, @NonNull ImageView changePasswordSelect,
      @NonNull ImageView checkedIv, @NonNull ImageView generalIv,
      @NonNull LinearLayout generalSettingsRl, @NonNull LinearLayout notificationsContainer,
      @NonNull TextView notificationsLabelTv, @NonNull ImageView notificationsLogo,
      @NonNull ImageView notificationsSelect, @NonNull ImageView printerIv,
      @NonNull LinearLayout printerSettingsRl, @NonNull TextView searchEt,
      @NonNull View separatorLine1, @NonNull View separatorLine2, @NonNull View separatorLine3,
      @NonNull View separatorLine4, @NonNull View separatorLine5, @NonNull View separatorLine6,
      @NonNull View separatorLineChangePassword, @NonNull LinearLayout sessionContainer,
      @NonNull TextView sessionsLabelTv, @NonNull ImageView sessionsLogo,
      @NonNull ImageView sessionsSelect, @NonNull ScrollView settingsSv, @NonNull TextView textTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.asocAccessContainer = asocAccessContainer;
    this.asocAccessLabelTv = asocAccessLabelTv;
    this.asocAccessLogo = asocAccessLogo;
    this.asocAccessSelect = asocAccessSelect;
    this.backIconIv = backIconIv;
    this.cardsContainer = cardsContainer;
    this.cardsLabelTv = cardsLabelTv;
    this.cardsLogo = cardsLogo;
    this.cardsSelect = cardsSelect;
    this.changePasswordContainer = changePasswordContainer;
    this.changePasswordLabelTv = changePasswordLabelTv;
    this.changePasswordLogo = changePasswordLogo;
    this.changePasswordSelect = changePasswordSelect;
    this.checkedIv = checkedIv;
    this.generalIv = generalIv;
    this.generalSettingsRl = generalSettingsRl;
    this.notificationsContainer = notificationsContainer;
    this.notificationsLabelTv = notificationsLabelTv;
    this.notificationsLogo = notificationsLogo;
    this.notificationsSelect = notificationsSelect;
    this.printerIv = printerIv;
    this.printerSettingsRl = printerSettingsRl;
    this.searchEt = searchEt;
    this.separatorLine1 = separatorLine1;
    this.separatorLine2 = separatorLine2;
    this.separatorLine3 = separatorLine3;
    this.separatorLine4 = separatorLine4;
    this.separatorLine5 = separatorLine5;
    this.separatorLine6 = separatorLine6;
    this.separatorLineChangePassword = separatorLineChangePassword;
    this.sessionContainer = sessionContainer;
    this.sessionsLabelTv = sessionsLabelTv;
    this.sessionsLogo = sessionsLogo;
    this.sessionsSelect = sessionsSelect;
    this.settingsSv = settingsSv;
    this.textTv = textTv;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Returns the root bind received; the public fields all point into the tree under this view, so
   * attaching or showing it shows every bound child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root's layout_ attributes are not resolved against any
   * container, and the caller has to attach getRoot itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because inflate would otherwise return
   * the parent instead of the layout root, and bind needs the layout root both to search and to
   * cast; a non-null parent still supplies the layout params.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Adds the root as the parent's last child, using the layout params that were built from that
    // parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only under the layout root, never under parent, so sibling views that parent
    // already holds are never bound by mistake.
    return bind(root);
  }

  /**
   * Works on any existing tree, not just one from inflate, provided its root is a RelativeLayout
   * and every listed id is present beneath it with a compatible view class.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the lookup that failed,
    // and the code after the labeled block reads it.
    int id;
    // Each failed lookup breaks out to the error path below, while full success returns from
    // inside the block, so code after the block runs only on failure. With several ids missing,
    // the first in this order is reported: if search_et and text_tv are both absent, the message
    // names search_et.
    missingId: {
      id = R.id.asoc_access_container;
      // findChildViewById returns null when no view beneath rootView has this id; its generic
      // result is cast on assignment, so a view of another class with this id throws
      // ClassCastException instead of breaking.
      LinearLayout asocAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (asocAccessContainer == null) {
        break missingId;
      }

      id = R.id.asoc_access_label_tv;
      TextView asocAccessLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (asocAccessLabelTv == null) {
        break missingId;
      }

      id = R.id.asoc_access_logo;
      ImageView asocAccessLogo = ViewBindings.findChildViewById(rootView, id);
      if (asocAccessLogo == null) {
        break missingId;
      }

      id = R.id.asoc_access_select;
      ImageView asocAccessSelect = ViewBindings.findChildViewById(rootView, id);
      if (asocAccessSelect == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.cards_container;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.cards_label_tv;
      TextView cardsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (cardsLabelTv == null) {
        break missingId;
      }

      id = R.id.cards_logo;
      ImageView cardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardsLogo == null) {
        break missingId;
      }

      id = R.id.cards_select;
      ImageView cardsSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardsSelect == null) {
        break missingId;
      }

      id = R.id.change_password_container;
      LinearLayout changePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.change_password_label_tv;
      TextView changePasswordLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLabelTv == null) {
        break missingId;
      }

      id = R.id.change_password_logo;
      ImageView changePasswordLogo = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLogo == null) {
        break missingId;
      }

      id = R.id.change_password_select;
      ImageView changePasswordSelect = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordSelect == null) {
        break missingId;
      }

      id = R.id.checked_iv;
      ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      id = R.id.general_iv;
      ImageView generalIv = ViewBindings.findChildViewById(rootView, id);
      if (generalIv == null) {
        break missingId;
      }

      id = R.id.general_settings_rl;
      LinearLayout generalSettingsRl = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsRl == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notifications_label_tv;
      TextView notificationsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLabelTv == null) {
        break missingId;
      }

      id = R.id.notifications_logo;
      ImageView notificationsLogo = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLogo == null) {
        break missingId;
      }

      id = R.id.notifications_select;
      ImageView notificationsSelect = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSelect == null) {
        break missingId;
      }

      id = R.id.printer_iv;
      ImageView printerIv = ViewBindings.findChildViewById(rootView, id);
      if (printerIv == null) {
        break missingId;
      }

      id = R.id.printer_settings_rl;
      LinearLayout printerSettingsRl = ViewBindings.findChildViewById(rootView, id);
      if (printerSettingsRl == null) {
        break missingId;
      }

      // Declared as TextView, so any TextView subclass with this id also passes the lookup.
      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.separator_line_1;
      View separatorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine1 == null) {
        break missingId;
      }

      id = R.id.separator_line_2;
      View separatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine2 == null) {
        break missingId;
      }

      id = R.id.separator_line_3;
      View separatorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine3 == null) {
        break missingId;
      }

      id = R.id.separator_line_4;
      View separatorLine4 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine4 == null) {
        break missingId;
      }

      id = R.id.separator_line_5;
      View separatorLine5 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine5 == null) {
        break missingId;
      }

      id = R.id.separator_line_6;
      View separatorLine6 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine6 == null) {
        break missingId;
      }

      // A plain View lookup: here only absence can fail, never the view's class.
      id = R.id.separator_line_change_password;
      View separatorLineChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineChangePassword == null) {
        break missingId;
      }

      id = R.id.session_container;
      LinearLayout sessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionContainer == null) {
        break missingId;
      }

      id = R.id.sessions_label_tv;
      TextView sessionsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionsLabelTv == null) {
        break missingId;
      }

      id = R.id.sessions_logo;
      ImageView sessionsLogo = ViewBindings.findChildViewById(rootView, id);
      if (sessionsLogo == null) {
        break missingId;
      }

      id = R.id.sessions_select;
      ImageView sessionsSelect = ViewBindings.findChildViewById(rootView, id);
      if (sessionsSelect == null) {
        break missingId;
      }

      // Views nested inside this scroll view are found by the other lookups as well, because each
      // search covers the whole subtree under rootView, not just its direct children.
      id = R.id.settings_sv;
      ScrollView settingsSv = ViewBindings.findChildViewById(rootView, id);
      if (settingsSv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivitySettingsBinding((RelativeLayout) rootView, asocAccessContainer,
          asocAccessLabelTv, asocAccessLogo, asocAccessSelect, backIconIv, cardsContainer,
          cardsLabelTv, cardsLogo, cardsSelect, changePasswordContainer, changePasswordLabelTv,
          changePasswordLogo, changePasswordSelect, checkedIv, generalIv, generalSettingsRl,
          notificationsContainer, notificationsLabelTv, notificationsLogo, notificationsSelect,
          printerIv, printerSettingsRl, searchEt, separatorLine1, separatorLine2, separatorLine3,
          separatorLine4, separatorLine5, separatorLine6, separatorLineChangePassword,
          sessionContainer, sessionsLabelTv, sessionsLogo, sessionsSelect, settingsSv, textTv,
          toolbarRl);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.evdazo.ebloc.ro:id/search_et" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers declare nothing; it surfaces during inflate or bind,
    // before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
