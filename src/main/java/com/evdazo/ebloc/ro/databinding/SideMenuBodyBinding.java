/*
 * Binds the side_menu_body layout to typed fields: sixteen RelativeLayout rows named
 * sidePanelItem...Rl and sixteen ImageViews named ...Iv, under a RelativeLayout root. inflate
 * builds the tree and passes it to bind, which looks up all thirty-two views by ID in the order of
 * the constructor's parameters and throws on the first one it cannot find. Every field is final
 * and set once, so the binding keeps the views found when bind ran; views added or replaced later
 * are not picked up.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * Each ImageView field shares its base name with one RelativeLayout field, for example homeIv and
 * sidePanelItemHomeRl; the code here does not link the two.
 */
public final class SideMenuBodyBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ImageView fields from here to settingsIv follow alphabetical order of their names;
   * solduriIv, declared last, comes after the RelativeLayout fields because its name sorts after
   * theirs.
   */
  @NonNull
  public final ImageView aboutIv;

  @NonNull
  public final ImageView addReceiptsIv;

  @NonNull
  public final ImageView avizierIv;

  @NonNull
  public final ImageView contactIv;

  @NonNull
  public final ImageView countersIv;

  @NonNull
  public final ImageView documentsIv;

  @NonNull
  public final ImageView exitIv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final ImageView invoicesIv;

  @NonNull
  public final ImageView logIv;

  @NonNull
  public final ImageView paymentsHistoryIv;

  @NonNull
  public final ImageView paymentsIv;

  @NonNull
  public final ImageView receiptsIv;

  @NonNull
  public final ImageView settingsIv;

  /**
   * Sixteen RelativeLayout fields follow, one per row name, each found by an ID of the form
   * side_Panel_item_..._Rl.
   */
  @NonNull
  public final RelativeLayout sidePanelItemAboutRl;

  @NonNull
  public final RelativeLayout sidePanelItemAddReceiptsRl;

  @NonNull
  public final RelativeLayout sidePanelItemAvizierRl;

  @NonNull
  public final RelativeLayout sidePanelItemContactRl;

  @NonNull
  public final RelativeLayout sidePanelItemCountersRl;

  @NonNull
  public final RelativeLayout sidePanelItemDocumentsRl;

  @NonNull
  public final RelativeLayout sidePanelItemExitRl;

  @NonNull
  public final RelativeLayout sidePanelItemHomeRl;

  @NonNull
  public final RelativeLayout sidePanelItemInfoRl;

  @NonNull
  public final RelativeLayout sidePanelItemInvoicesRl;

  @NonNull
  public final RelativeLayout sidePanelItemLogRl;

  @NonNull
  public final RelativeLayout sidePanelItemPaymentsHistoryRl;

  @NonNull
  public final RelativeLayout sidePanelItemPaymentsRl;

  @NonNull
  public final RelativeLayout sidePanelItemReceiptsRl;

  @NonNull
  public final RelativeLayout sidePanelItemSettingsRl;

  /**
   * sidePanelItemSolduriRl and solduriIv are the last two lookups in bind, so they are reported as
   * missing only if every earlier view was found.
   */
  @NonNull
  public final RelativeLayout sidePanelItemSolduriRl;

  @NonNull
  public final ImageView solduriIv;

  /**
   * Takes the root and thirty-two children in one fixed order, and bind passes them in that order,
   * so adding a field means changing the parameter list, the assignments and the bind call
   * together.
   */
  private SideMenuBodyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutIv,
      @NonNull ImageView addReceiptsIv, @NonNull ImageView avizierIv, @NonNull ImageView contactIv,
      @NonNull ImageView countersIv, @NonNull ImageView documentsIv, @NonNull ImageView exitIv,
      @NonNull ImageView homeIv, @NonNull ImageView infoIv, @NonNull ImageView invoicesIv,
      @NonNull ImageView logIv, @NonNull ImageView paymentsHistoryIv, @NonNull ImageView paymentsIv,
      @NonNull ImageView receiptsIv, @NonNull ImageView settingsIv,
      @NonNull RelativeLayout sidePanelItemAboutRl,
      @NonNull RelativeLayout sidePanelItemAddReceiptsRl,
      @NonNull RelativeLayout sidePanelItemAvizierRl,
      @NonNull RelativeLayout sidePanelItemContactRl,
      @NonNull RelativeLayout sidePanelItemCountersRl,
      @NonNull RelativeLayout sidePanelItemDocumentsRl,
      @NonNull RelativeLayout sidePanelItemExitRl, @NonNull RelativeLayout sidePanelItemHomeRl,
      @NonNull RelativeLayout sidePanelItemInfoRl,
      @NonNull RelativeLayout sidePanelItemInvoicesRl, @NonNull RelativeLayout sidePanelItemLogRl,
      @NonNull RelativeLayout sidePanelItemPaymentsHistoryRl,
      @NonNull RelativeLayout sidePanelItemPaymentsRl,
      @NonNull RelativeLayout sidePanelItemReceiptsRl,
      @NonNull RelativeLayout sidePanelItemSettingsRl,
      @NonNull RelativeLayout sidePanelItemSolduriRl, @NonNull ImageView solduriIv) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, the only caller.
    this.rootView = rootView;
    this.aboutIv = aboutIv;
    this.addReceiptsIv = addReceiptsIv;
    this.avizierIv = avizierIv;
    this.contactIv = contactIv;
    this.countersIv = countersIv;
    this.documentsIv = documentsIv;
    this.exitIv = exitIv;
    this.homeIv = homeIv;
    this.infoIv = infoIv;
    this.invoicesIv = invoicesIv;
    this.logIv = logIv;
    this.paymentsHistoryIv = paymentsHistoryIv;
    this.paymentsIv = paymentsIv;
    this.receiptsIv = receiptsIv;
    this.settingsIv = settingsIv;
    this.sidePanelItemAboutRl = sidePanelItemAboutRl;
    this.sidePanelItemAddReceiptsRl = sidePanelItemAddReceiptsRl;
    this.sidePanelItemAvizierRl = sidePanelItemAvizierRl;
    this.sidePanelItemContactRl = sidePanelItemContactRl;
    this.sidePanelItemCountersRl = sidePanelItemCountersRl;
    this.sidePanelItemDocumentsRl = sidePanelItemDocumentsRl;
    this.sidePanelItemExitRl = sidePanelItemExitRl;
    this.sidePanelItemHomeRl = sidePanelItemHomeRl;
    this.sidePanelItemInfoRl = sidePanelItemInfoRl;
    this.sidePanelItemInvoicesRl = sidePanelItemInvoicesRl;
    this.sidePanelItemLogRl = sidePanelItemLogRl;
    this.sidePanelItemPaymentsHistoryRl = sidePanelItemPaymentsHistoryRl;
    this.sidePanelItemPaymentsRl = sidePanelItemPaymentsRl;
    this.sidePanelItemReceiptsRl = sidePanelItemReceiptsRl;
    this.sidePanelItemSettingsRl = sidePanelItemSettingsRl;
    this.sidePanelItemSolduriRl = sidePanelItemSolduriRl;
    this.solduriIv = solduriIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static SideMenuBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the menu's own root rather than parent, while a
    // non-null parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.side_menu_body, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind checks every required view after any attaching, so a layout lacking one throws here
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere, as long as the root is a RelativeLayout
   * and holds all thirty-two IDs.
   */
  @NonNull
  public static SideMenuBodyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup assigns id before searching, so breaking out leaves id naming the missing view;
    // if all are found, the return inside the block skips the throw.
    missingId: {
      // IDs keep their own mixed case, such as about_Iv and side_Panel_item_About_Rl, and must
      // match the layout exactly; the camel-cased field names do not carry that case.
      id = R.id.about_Iv;
      ImageView aboutIv = ViewBindings.findChildViewById(rootView, id);
      if (aboutIv == null) {
        break missingId;
      }

      id = R.id.add_receipts_Iv;
      ImageView addReceiptsIv = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptsIv == null) {
        break missingId;
      }

      id = R.id.avizier_Iv;
      ImageView avizierIv = ViewBindings.findChildViewById(rootView, id);
      if (avizierIv == null) {
        break missingId;
      }

      id = R.id.contact_Iv;
      ImageView contactIv = ViewBindings.findChildViewById(rootView, id);
      if (contactIv == null) {
        break missingId;
      }

      id = R.id.counters_Iv;
      ImageView countersIv = ViewBindings.findChildViewById(rootView, id);
      if (countersIv == null) {
        break missingId;
      }

      id = R.id.documents_Iv;
      ImageView documentsIv = ViewBindings.findChildViewById(rootView, id);
      if (documentsIv == null) {
        break missingId;
      }

      id = R.id.exit_Iv;
      ImageView exitIv = ViewBindings.findChildViewById(rootView, id);
      if (exitIv == null) {
        break missingId;
      }

      id = R.id.home_Iv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.info_Iv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.invoices_Iv;
      ImageView invoicesIv = ViewBindings.findChildViewById(rootView, id);
      if (invoicesIv == null) {
        break missingId;
      }

      id = R.id.log_Iv;
      ImageView logIv = ViewBindings.findChildViewById(rootView, id);
      if (logIv == null) {
        break missingId;
      }

      // payments_history_Iv is searched before payments_Iv, following the field order, so if both
      // are absent only payments_history_Iv is reported.
      id = R.id.payments_history_Iv;
      ImageView paymentsHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsHistoryIv == null) {
        break missingId;
      }

      id = R.id.payments_Iv;
      ImageView paymentsIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsIv == null) {
        break missingId;
      }

      id = R.id.receipts_Iv;
      ImageView receiptsIv = ViewBindings.findChildViewById(rootView, id);
      if (receiptsIv == null) {
        break missingId;
      }

      id = R.id.settings_Iv;
      ImageView settingsIv = ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      // The row layouts are looked up from here, after fifteen ImageViews; solduri_Iv is searched
      // only once all sixteen rows are found.
      id = R.id.side_Panel_item_About_Rl;
      RelativeLayout sidePanelItemAboutRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemAboutRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_add_receipts_Rl;
      RelativeLayout sidePanelItemAddReceiptsRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemAddReceiptsRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_avizier_Rl;
      RelativeLayout sidePanelItemAvizierRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemAvizierRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_contact_Rl;
      RelativeLayout sidePanelItemContactRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemContactRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_counters_Rl;
      RelativeLayout sidePanelItemCountersRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemCountersRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_Documents_Rl;
      RelativeLayout sidePanelItemDocumentsRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemDocumentsRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_Exit_Rl;
      RelativeLayout sidePanelItemExitRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemExitRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_home_Rl;
      RelativeLayout sidePanelItemHomeRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemHomeRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_info_Rl;
      RelativeLayout sidePanelItemInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemInfoRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_Invoices_Rl;
      RelativeLayout sidePanelItemInvoicesRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemInvoicesRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_Log_Rl;
      RelativeLayout sidePanelItemLogRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemLogRl == null) {
        break missingId;
      }

      // As with the icons, the payments history row is searched before the payments row, so it is
      // the one named when both are absent.
      id = R.id.side_Panel_item_payments_history_Rl;
      RelativeLayout sidePanelItemPaymentsHistoryRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemPaymentsHistoryRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_payments_Rl;
      RelativeLayout sidePanelItemPaymentsRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemPaymentsRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_receipts_Rl;
      RelativeLayout sidePanelItemReceiptsRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemReceiptsRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_Settings_Rl;
      RelativeLayout sidePanelItemSettingsRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemSettingsRl == null) {
        break missingId;
      }

      id = R.id.side_Panel_item_Solduri_Rl;
      RelativeLayout sidePanelItemSolduriRl = ViewBindings.findChildViewById(rootView, id);
      if (sidePanelItemSolduriRl == null) {
        break missingId;
      }

      // Searched last because solduriIv comes last in the constructor; a layout lacking only this
      // view fails after thirty-one successful lookups.
      id = R.id.solduri_Iv;
      ImageView solduriIv = ViewBindings.findChildViewById(rootView, id);
      if (solduriIv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // that holds every ID throws a ClassCastException rather than the missing-view exception.
      return new SideMenuBodyBinding((RelativeLayout) rootView, aboutIv, addReceiptsIv, avizierIv,
          contactIv, countersIv, documentsIv, exitIv, homeIv, infoIv, invoicesIv, logIv,
          paymentsHistoryIv, paymentsIv, receiptsIv, settingsIv, sidePanelItemAboutRl,
          sidePanelItemAddReceiptsRl, sidePanelItemAvizierRl, sidePanelItemContactRl,
          sidePanelItemCountersRl, sidePanelItemDocumentsRl, sidePanelItemExitRl,
          sidePanelItemHomeRl, sidePanelItemInfoRl, sidePanelItemInvoicesRl, sidePanelItemLogRl,
          sidePanelItemPaymentsHistoryRl, sidePanelItemPaymentsRl, sidePanelItemReceiptsRl,
          sidePanelItemSettingsRl, sidePanelItemSolduriRl, solduriIv);
    }
    // The message ends with the full resource name, of the form package:id/entry, for example
    // ending in id/exit_Iv when exit_Iv is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
