/*
 * Binds the activity_settings_print layout to typed, final fields, using the same inflate, bind
 * and constructor sequence as the general settings binding. The inflate methods produce the layout
 * root and pass it to bind. bind resolves each required id beneath that root in a fixed order and
 * builds the instance only when all of them are found. A missing id ends the sequence with an
 * exception naming that id, so callers either get a complete binding or none.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * Instances hold references only; reading or changing check states and texts happens through the
 * public fields, and the binding itself sets no listeners or values.
 */
public final class ActivitySettingsPrintBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  /**
   * Cashier name, complet title and print hour each come as a checkbox, a RelativeLayout and a
   * TextView, and all three parts of every group are required by bind.
   */
  @NonNull
  public final CheckBox cashierNameCb;

  @NonNull
  public final RelativeLayout cashierNameRl;

  @NonNull
  public final TextView cashierNameTv;

  @NonNull
  public final CheckBox completTitleCb;

  @NonNull
  public final RelativeLayout completTitleRl;

  @NonNull
  public final TextView completTitleTv;

  /**
   * CardView is the androidx class, so this binding, like its layout, depends on the cardview
   * library being present.
   */
  @NonNull
  public final CardView doublePrintCv;

  @NonNull
  public final LinearLayout doublePrintLl;

  @NonNull
  public final RelativeLayout doublePrintRl;

  @NonNull
  public final TextView onlyForCurrentUserTv;

  @NonNull
  public final CardView paperWidthCv;

  @NonNull
  public final RelativeLayout paperWidthRl;

  @NonNull
  public final CheckBox printDoubleCb;

  @NonNull
  public final CheckBox printHourCb;

  @NonNull
  public final RelativeLayout printHourRl;

  @NonNull
  public final TextView printHourTv;

  @NonNull
  public final TextView printWidthLabelTv;

  @NonNull
  public final TextView printWidthTv;

  @NonNull
  public final TextView printerInfoTv;

  /**
   * Only the RecyclerView reference is stored; the binding attaches no adapter or layout manager,
   * so the list shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView printerListRv;

  @NonNull
  public final CardView section1Cv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Reached only from bind, so every argument has passed a null check before it is stored.
   */
  private ActivitySettingsPrintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconIv, @NonNull CheckBox cashierNameCb,
      @NonNull RelativeLayout cashierNameRl, @NonNull TextView cashierNameTv,
      @NonNull CheckBox completTitleCb, @NonNull RelativeLayout completTitleRl,
      @NonNull TextView completTitleTv, @NonNull CardView doublePrintCv,
      @NonNull LinearLayout doublePrintLl, @NonNull RelativeLayout doublePrintRl,
      @NonNull TextView onlyForCurrentUserTv, @NonNull CardView paperWidthCv,
      @NonNull RelativeLayout paperWidthRl, @NonNull CheckBox printDoubleCb,
      @NonNull CheckBox printHourCb, @NonNull RelativeLayout printHourRl,
      @NonNull TextView printHourTv, @NonNull TextView printWidthLabelTv,
      @NonNull TextView printWidthTv, @NonNull TextView printerInfoTv,
      @NonNull RecyclerView printerListRv, @NonNull CardView section1Cv, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.cashierNameCb = cashierNameCb;
    this.cashierNameRl = cashierNameRl;
    this.cashierNameTv = cashierNameTv;
    this.completTitleCb = completTitleCb;
    this.completTitleRl = completTitleRl;
    this.completTitleTv = completTitleTv;
    this.doublePrintCv = doublePrintCv;
    this.doublePrintLl = doublePrintLl;
    this.doublePrintRl = doublePrintRl;
    this.onlyForCurrentUserTv = onlyForCurrentUserTv;
    this.paperWidthCv = paperWidthCv;
    this.paperWidthRl = paperWidthRl;
    this.printDoubleCb = printDoubleCb;
    this.printHourCb = printHourCb;
    this.printHourRl = printHourRl;
    this.printHourTv = printHourTv;
    this.printWidthLabelTv = printWidthLabelTv;
    this.printWidthTv = printWidthTv;
    this.printerInfoTv = printerInfoTv;
    this.printerListRv = printerListRv;
    this.section1Cv = section1Cv;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that inflate returns the layout root rather than parent;
   * attaching, when requested, is a separate addView call made afterwards.
   */
  @NonNull
  public static ActivitySettingsPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all of these ids with matching classes and whose root is a
   * RelativeLayout, so a tree inflated elsewhere can be bound too.
   */
  @NonNull
  public static ActivitySettingsPrintBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands on the error path, with id still holding the lookup that
    // failed; the first missing id in this order is the one reported.
    missingId: {
      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.cashier_name_cb;
      CheckBox cashierNameCb = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameCb == null) {
        break missingId;
      }

      id = R.id.cashier_name_rl;
      RelativeLayout cashierNameRl = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameRl == null) {
        break missingId;
      }

      id = R.id.cashier_name_tv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.complet_title_cb;
      CheckBox completTitleCb = ViewBindings.findChildViewById(rootView, id);
      if (completTitleCb == null) {
        break missingId;
      }

      id = R.id.complet_title_rl;
      RelativeLayout completTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (completTitleRl == null) {
        break missingId;
      }

      id = R.id.complet_title_tv;
      TextView completTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (completTitleTv == null) {
        break missingId;
      }

      id = R.id.double_print_cv;
      CardView doublePrintCv = ViewBindings.findChildViewById(rootView, id);
      if (doublePrintCv == null) {
        break missingId;
      }

      id = R.id.double_print_ll;
      LinearLayout doublePrintLl = ViewBindings.findChildViewById(rootView, id);
      if (doublePrintLl == null) {
        break missingId;
      }

      id = R.id.double_print_rl;
      RelativeLayout doublePrintRl = ViewBindings.findChildViewById(rootView, id);
      if (doublePrintRl == null) {
        break missingId;
      }

      id = R.id.only_for_current_user_tv;
      TextView onlyForCurrentUserTv = ViewBindings.findChildViewById(rootView, id);
      if (onlyForCurrentUserTv == null) {
        break missingId;
      }

      id = R.id.paper_width_cv;
      CardView paperWidthCv = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthCv == null) {
        break missingId;
      }

      id = R.id.paper_width_rl;
      RelativeLayout paperWidthRl = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthRl == null) {
        break missingId;
      }

      id = R.id.print_double_cb;
      CheckBox printDoubleCb = ViewBindings.findChildViewById(rootView, id);
      if (printDoubleCb == null) {
        break missingId;
      }

      id = R.id.print_hour_cb;
      CheckBox printHourCb = ViewBindings.findChildViewById(rootView, id);
      if (printHourCb == null) {
        break missingId;
      }

      id = R.id.print_hour_rl;
      RelativeLayout printHourRl = ViewBindings.findChildViewById(rootView, id);
      if (printHourRl == null) {
        break missingId;
      }

      id = R.id.print_hour_tv;
      TextView printHourTv = ViewBindings.findChildViewById(rootView, id);
      if (printHourTv == null) {
        break missingId;
      }

      id = R.id.print_width_label_tv;
      TextView printWidthLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (printWidthLabelTv == null) {
        break missingId;
      }

      id = R.id.print_width_tv;
      TextView printWidthTv = ViewBindings.findChildViewById(rootView, id);
      if (printWidthTv == null) {
        break missingId;
      }

      id = R.id.printer_info_tv;
      TextView printerInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (printerInfoTv == null) {
        break missingId;
      }

      id = R.id.printer_list_rv;
      // The result is cast on assignment, so a view with this id that is not a RecyclerView throws
      // ClassCastException rather than leading to a break.
      RecyclerView printerListRv = ViewBindings.findChildViewById(rootView, id);
      if (printerListRv == null) {
        break missingId;
      }

      id = R.id.section_1_cv;
      CardView section1Cv = ViewBindings.findChildViewById(rootView, id);
      if (section1Cv == null) {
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even though every
      // child lookup has already succeeded.
      return new ActivitySettingsPrintBinding((RelativeLayout) rootView, backIconIv, cashierNameCb,
          cashierNameRl, cashierNameTv, completTitleCb, completTitleRl, completTitleTv,
          doublePrintCv, doublePrintLl, doublePrintRl, onlyForCurrentUserTv, paperWidthCv,
          paperWidthRl, printDoubleCb, printHourCb, printHourRl, printHourTv, printWidthLabelTv,
          printWidthTv, printerInfoTv, printerListRv, section1Cv, titleTv, toolbarRl);
    }
    // Converts the failing id into a readable resource name, e.g.
    // "com.evdazo.ebloc.ro:id/title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate as well, and no partially built binding is left
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
