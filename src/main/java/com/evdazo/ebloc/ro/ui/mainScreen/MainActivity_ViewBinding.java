/*
 * Connects MainActivity's layout views to its fields and sends clicks on the toolbar icons and
 * side-panel rows to the activity's handler methods, using ButterKnife's runtime helpers. The
 * two-argument constructor finds each required view under a root view, checks and casts it to the
 * field's type, and stores it on the activity. For clickable views it also installs a debouncing
 * listener that calls the matching activity method, and keeps the view in a private field here.
 * unbind later nulls the activity's fields and detaches those listeners. The binding must be built
 * after the activity's layout exists, and unbind may run only once.
 */
package com.evdazo.ebloc.ro.ui.mainScreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomMenu;
import com.evdazo.ebloc.ro.ui.base.views.CustomSlidingPanelLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, so it also records whether the binding
   * is still live.
   */
  private MainActivity target;

  /**
   * Each View field from here on holds one clickable view so unbind can remove its listener. The
   * activity's own field for the same view is nulled earlier in unbind and cannot be used for
   * that.
   */
  private View switchAssociationIconView;

  private View sidePanelSwitchAssociationRlView;

  private View sidePanelHomeButtonView;

  private View sidePanelCountersButtonView;

  private View sidePanelPaymentsButtonView;

  private View sidePanelPaymentsHistoryRlView;

  private View sidePanelContactButtonView;

  private View sidePanelInfoButtonView;

  private View sidePanelAddReceiptsButtonView;

  private View sidePanelReceiptsButtonView;

  private View sidePanelAvizierButtonView;

  private View sidePanelInvoicesButtonView;

  private View sidePanelDocumentsButtonView;

  private View sidePanelSolduriButtonView;

  private View sidePanelLogButtonView;

  private View sidePanelExitButtonView;

  /**
   * The bell, settings and about views have no matching field on the activity, so this class keeps
   * the only reference the binding holds to them.
   */
  private View bellIconView;

  private View sidePanelSettingsButtonView;

  private View sidePanelAboutButtonView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. This
   * must run after the content view is set, or the first required lookup throws.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or wrongly typed view. The activity
   * then keeps the fields assigned up to that point, and no binding object is returned to unbind
   * them.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted text names the binding in that message, so a
    // missing R.id.content is reported as field 'content'.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.indicatorCont = Utils.findRequiredViewAsType(source, R.id.indicator_cont, "field 'indicatorCont'", ViewGroup.class);
    target.slidingPaneLayout = Utils.findRequiredViewAsType(source, R.id.sliding_pane_layout, "field 'slidingPaneLayout'", CustomSlidingPanelLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.container_toolbar, "field 'toolbar'", Toolbar.class);
    target.sideMenuAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'sideMenuAppBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", ViewPager.class);
    // contentOverlay is looked up without a cast, so any View subclass placed at this id is
    // accepted.
    target.contentOverlay = Utils.findRequiredView(source, R.id.content_overlay, "field 'contentOverlay'");
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", CustomBottomMenu.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingAnimation'", ProgressBar.class);
    target.hamburgerIcon = Utils.findRequiredViewAsType(source, R.id.hamburger_menu_Iv, "field 'hamburgerIcon'", ImageView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_Civ, "field 'avatarImage'", ImageView.class);
    // Bindings that set both a field and a click handler take two steps. findRequiredView uses a
    // description naming both the field and the method, then castView checks the type against the
    // field's description.
    view = Utils.findRequiredView(source, R.id.switch_association_ic, "field 'switchAssociationIcon' and method 'switchAssociationClicked'");
    target.switchAssociationIcon = Utils.castView(view, R.id.switch_association_ic, "field 'switchAssociationIcon'", ImageView.class);
    // unbind nulls the activity's switchAssociationIcon before it clears listeners, so this
    // separate reference is what lets it reach the view later.
    switchAssociationIconView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, which guards the handlers against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter captured by this listener, not this.target. The
        // handler would therefore still reach the activity after unbind clears this.target, which
        // is why unbind removes the listener itself.
        target.switchAssociationClicked();
      }
    });
    // A plain View with no handler, so no second reference to it is kept here.
    target.notificationIconSpacer = Utils.findRequiredView(source, R.id.notification_icon_spacer, "field 'notificationIconSpacer'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_Name_Tv, "field 'userNameText'", AppCompatTextView.class);
    target.userEmailText = Utils.findRequiredViewAsType(source, R.id.user_Email_Tv, "field 'userEmailText'", AppCompatTextView.class);
    target.currentOwnersAssociationTitle = Utils.findRequiredViewAsType(source, R.id.owners_association_Tv, "field 'currentOwnersAssociationTitle'", TextView.class);
    target.sidePanelAssociationTitle = Utils.findRequiredViewAsType(source, R.id.association_Tv, "field 'sidePanelAssociationTitle'", TextView.class);
    // Every side-panel row follows the same pattern. The RelativeLayout is stored on the activity
    // and in a private field here, and a debounced click calls the activity's matching handler
    // with no arguments.
    view = Utils.findRequiredView(source, R.id.side_panel_switch_association_rl, "field 'sidePanelSwitchAssociationRl' and method 'onSidePanelSwitchAssociationClicked'");
    target.sidePanelSwitchAssociationRl = Utils.castView(view, R.id.side_panel_switch_association_rl, "field 'sidePanelSwitchAssociationRl'", RelativeLayout.class);
    sidePanelSwitchAssociationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelSwitchAssociationClicked();
      }
    });
    // The click's View argument is ignored by every handler call, so each handler must know its
    // source from its own name rather than from the clicked view.
    view = Utils.findRequiredView(source, R.id.side_Panel_item_home_Rl, "field 'sidePanelHomeButton' and method 'onSidePanelHomeClicked'");
    target.sidePanelHomeButton = Utils.castView(view, R.id.side_Panel_item_home_Rl, "field 'sidePanelHomeButton'", RelativeLayout.class);
    sidePanelHomeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_counters_Rl, "field 'sidePanelCountersButton' and method 'onSidePanelCountersClicked'");
    target.sidePanelCountersButton = Utils.castView(view, R.id.side_Panel_item_counters_Rl, "field 'sidePanelCountersButton'", RelativeLayout.class);
    sidePanelCountersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelCountersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_payments_Rl, "field 'sidePanelPaymentsButton' and method 'onSidePanelPaymentsClicked'");
    target.sidePanelPaymentsButton = Utils.castView(view, R.id.side_Panel_item_payments_Rl, "field 'sidePanelPaymentsButton'", RelativeLayout.class);
    sidePanelPaymentsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelPaymentsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_payments_history_Rl, "field 'sidePanelPaymentsHistoryRl' and method 'onSidePanelPaymentsHistoryClicked'");
    target.sidePanelPaymentsHistoryRl = Utils.castView(view, R.id.side_Panel_item_payments_history_Rl, "field 'sidePanelPaymentsHistoryRl'", RelativeLayout.class);
    sidePanelPaymentsHistoryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelPaymentsHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_contact_Rl, "field 'sidePanelContactButton' and method 'onSidePanelContactClicked'");
    target.sidePanelContactButton = Utils.castView(view, R.id.side_Panel_item_contact_Rl, "field 'sidePanelContactButton'", RelativeLayout.class);
    sidePanelContactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelContactClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_info_Rl, "field 'sidePanelInfoButton' and method 'onSidePanelInfoClicked'");
    target.sidePanelInfoButton = Utils.castView(view, R.id.side_Panel_item_info_Rl, "field 'sidePanelInfoButton'", RelativeLayout.class);
    sidePanelInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_add_receipts_Rl, "field 'sidePanelAddReceiptsButton' and method 'onSidePanelAddReceiptsClicked'");
    target.sidePanelAddReceiptsButton = Utils.castView(view, R.id.side_Panel_item_add_receipts_Rl, "field 'sidePanelAddReceiptsButton'", RelativeLayout.class);
    sidePanelAddReceiptsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelAddReceiptsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_receipts_Rl, "field 'sidePanelReceiptsButton' and method 'onSidePanelReceiptsClicked'");
    target.sidePanelReceiptsButton = Utils.castView(view, R.id.side_Panel_item_receipts_Rl, "field 'sidePanelReceiptsButton'", RelativeLayout.class);
    sidePanelReceiptsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelReceiptsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_avizier_Rl, "field 'sidePanelAvizierButton' and method 'onSidePanelAvizierClicked'");
    target.sidePanelAvizierButton = Utils.castView(view, R.id.side_Panel_item_avizier_Rl, "field 'sidePanelAvizierButton'", RelativeLayout.class);
    sidePanelAvizierButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelAvizierClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_Invoices_Rl, "field 'sidePanelInvoicesButton' and method 'onSidePanelInvoicesClicked'");
    target.sidePanelInvoicesButton = Utils.castView(view, R.id.side_Panel_item_Invoices_Rl, "field 'sidePanelInvoicesButton'", RelativeLayout.class);
    sidePanelInvoicesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelInvoicesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_Documents_Rl, "field 'sidePanelDocumentsButton' and method 'onSidePanelDocumentsClicked'");
    target.sidePanelDocumentsButton = Utils.castView(view, R.id.side_Panel_item_Documents_Rl, "field 'sidePanelDocumentsButton'", RelativeLayout.class);
    sidePanelDocumentsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelDocumentsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_Solduri_Rl, "field 'sidePanelSolduriButton' and method 'onSidePanelSolduriClicked'");
    target.sidePanelSolduriButton = Utils.castView(view, R.id.side_Panel_item_Solduri_Rl, "field 'sidePanelSolduriButton'", RelativeLayout.class);
    sidePanelSolduriButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelSolduriClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_Log_Rl, "field 'sidePanelLogButton' and method 'onSidePanelLogClicked'");
    target.sidePanelLogButton = Utils.castView(view, R.id.side_Panel_item_Log_Rl, "field 'sidePanelLogButton'", RelativeLayout.class);
    sidePanelLogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelLogClicked();
      }
    });
    // The description names the activity field sidePanelItemExitButton, while the holder here is
    // sidePanelExitButtonView. The names differ but both refer to the view at
    // R.id.side_Panel_item_Exit_Rl.
    view = Utils.findRequiredView(source, R.id.side_Panel_item_Exit_Rl, "field 'sidePanelItemExitButton' and method 'onSidePanelExitClicked'");
    target.sidePanelItemExitButton = Utils.castView(view, R.id.side_Panel_item_Exit_Rl, "field 'sidePanelItemExitButton'", RelativeLayout.class);
    sidePanelExitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelExitClicked();
      }
    });
    // These three views are display-only bindings with no listeners, so unbind only has to null
    // them on the activity.
    target.sidePanelSwitchAssociationIcon = Utils.findRequiredViewAsType(source, R.id.switch_association_Iv, "field 'sidePanelSwitchAssociationIcon'", ImageView.class);
    target.customToastCl = Utils.findRequiredViewAsType(source, R.id.custom_toast_cl, "field 'customToastCl'", ConstraintLayout.class);
    target.customToastTv = Utils.findRequiredViewAsType(source, R.id.custom_toast_tv, "field 'customToastTv'", TextView.class);
    // The bell icon is bound for its click only. The description names just a method and no
    // activity field is assigned, so bellIconView is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.bell_icon_Iv, "method 'notificationsBtnClicked'");
    bellIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationsBtnClicked();
      }
    });
    // Like the bell, settings and about rows set no activity field; a missing id here still
    // throws, naming the handler method in the message.
    view = Utils.findRequiredView(source, R.id.side_Panel_item_Settings_Rl, "method 'onSidePanelSettingsClicked'");
    sidePanelSettingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_Panel_item_About_Rl, "method 'onSidePanelAboutClicked'");
    sidePanelAboutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSidePanelAboutClicked();
      }
    });
  }

  /**
   * Works in two passes: first it clears every view field the constructor wrote to the activity,
   * then it detaches and drops each listener held here.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the statements below can still
    // reach the activity.
    MainActivity target = this.target;
    // A null target means unbind has already run. A second call throws IllegalStateException
    // instead of doing nothing, and the first call has already removed the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as released even if a later statement throws.
    this.target = null;

    // Nulling these lets the activity drop its view references. The bell, settings and about views
    // have no activity field and are handled only in the listener pass below.
    target.content = null;
    target.indicatorCont = null;
    target.slidingPaneLayout = null;
    target.toolbar = null;
    target.sideMenuAppBar = null;
    target.viewPager = null;
    target.contentOverlay = null;
    target.bottomMenu = null;
    target.loadingAnimation = null;
    target.hamburgerIcon = null;
    target.avatarImage = null;
    target.switchAssociationIcon = null;
    target.notificationIconSpacer = null;
    target.toolbarTitle = null;
    target.userNameText = null;
    target.userEmailText = null;
    target.currentOwnersAssociationTitle = null;
    target.sidePanelAssociationTitle = null;
    target.sidePanelSwitchAssociationRl = null;
    target.sidePanelHomeButton = null;
    target.sidePanelCountersButton = null;
    target.sidePanelPaymentsButton = null;
    target.sidePanelPaymentsHistoryRl = null;
    target.sidePanelContactButton = null;
    target.sidePanelInfoButton = null;
    target.sidePanelAddReceiptsButton = null;
    target.sidePanelReceiptsButton = null;
    target.sidePanelAvizierButton = null;
    target.sidePanelInvoicesButton = null;
    target.sidePanelDocumentsButton = null;
    target.sidePanelSolduriButton = null;
    target.sidePanelLogButton = null;
    target.sidePanelItemExitButton = null;
    target.sidePanelSwitchAssociationIcon = null;
    target.customToastCl = null;
    target.customToastTv = null;

    // setOnClickListener(null) removes the debouncing listener, which captured the activity, so
    // the view stops referencing it; the holder is then nulled as well.
    switchAssociationIconView.setOnClickListener(null);
    switchAssociationIconView = null;
    sidePanelSwitchAssociationRlView.setOnClickListener(null);
    sidePanelSwitchAssociationRlView = null;
    sidePanelHomeButtonView.setOnClickListener(null);
    sidePanelHomeButtonView = null;
    sidePanelCountersButtonView.setOnClickListener(null);
    sidePanelCountersButtonView = null;
    sidePanelPaymentsButtonView.setOnClickListener(null);
    sidePanelPaymentsButtonView = null;
    sidePanelPaymentsHistoryRlView.setOnClickListener(null);
    sidePanelPaymentsHistoryRlView = null;
    sidePanelContactButtonView.setOnClickListener(null);
    sidePanelContactButtonView = null;
    sidePanelInfoButtonView.setOnClickListener(null);
    sidePanelInfoButtonView = null;
    sidePanelAddReceiptsButtonView.setOnClickListener(null);
    sidePanelAddReceiptsButtonView = null;
    sidePanelReceiptsButtonView.setOnClickListener(null);
    sidePanelReceiptsButtonView = null;
    sidePanelAvizierButtonView.setOnClickListener(null);
    sidePanelAvizierButtonView = null;
    sidePanelInvoicesButtonView.setOnClickListener(null);
    sidePanelInvoicesButtonView = null;
    sidePanelDocumentsButtonView.setOnClickListener(null);
    sidePanelDocumentsButtonView = null;
    sidePanelSolduriButtonView.setOnClickListener(null);
    sidePanelSolduriButtonView = null;
    sidePanelLogButtonView.setOnClickListener(null);
    sidePanelLogButtonView = null;
    sidePanelExitButtonView.setOnClickListener(null);
    sidePanelExitButtonView = null;
    // The bell, settings and about views have no activity field, so this pass is the only place
    // the binding releases them.
    bellIconView.setOnClickListener(null);
    bellIconView = null;
    sidePanelSettingsButtonView.setOnClickListener(null);
    sidePanelSettingsButtonView = null;
    // Nineteen listeners are installed in the constructor and nineteen are removed here, one per
    // holder field. A new click binding needs a holder field, a listener in the constructor and a
    // matching pair of lines here; otherwise its listener keeps the activity reachable after
    // unbind.
    sidePanelAboutButtonView.setOnClickListener(null);
    sidePanelAboutButtonView = null;
  }
}
