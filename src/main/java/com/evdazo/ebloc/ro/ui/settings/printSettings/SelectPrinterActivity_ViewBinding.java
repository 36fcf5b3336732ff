/*
 * Binds the print settings screen of a SelectPrinterActivity: title and printer info texts, four
 * option rows with their checkboxes, the paper width card and text, and the printer RecyclerView.
 * Each of the four rows is both a field and a click source routed to its own handler, and the back
 * icon is only a click source. The five clicked views are kept in private fields, so unbind can
 * remove their listeners after clearing the thirteen target fields.
 */
package com.evdazo.ebloc.ro.ui.settings.printSettings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class SelectPrinterActivity_ViewBinding implements Unbinder {
  private SelectPrinterActivity target;

  /**
   * These five fields hold the views whose listeners unbind must detach, and each is assigned once
   * in the binding constructor.
   */
  private View view7f0a0259;

  private View view7f0a0156;

  private View view7f0a01b9;

  private View view7f0a047d;

  private View view7f0a00fb;

  public SelectPrinterActivity_ViewBinding(SelectPrinterActivity target) {
    // The search root is the activity window's decor view, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPrinterActivity_ViewBinding(final SelectPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleText'", TextView.class);
    target.printerInfoTv = Utils.findRequiredViewAsType(source, R.id.printer_info_tv, "field 'printerInfoTv'", TextView.class);
    // Each row follows the same order: find the view, cast it to RelativeLayout into the field,
    // remember it, then attach the listener. castView throws if the view at that id has another
    // type.
    view = Utils.findRequiredView(source, R.id.double_print_rl, "field 'doublePrintR1' and method 'onDoublePrintR1Clicked'");
    target.doublePrintR1 = Utils.castView(view, R.id.double_print_rl, "field 'doublePrintR1'", RelativeLayout.class);
    view7f0a0259 = view;
    // Clicks go through a debouncing listener, which ignores a click that arrives while the
    // previous one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDoublePrintR1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cashier_name_rl, "field 'cashierNameR1' and method 'onCashierNameR1Clicked'");
    target.cashierNameR1 = Utils.castView(view, R.id.cashier_name_rl, "field 'cashierNameR1'", RelativeLayout.class);
    view7f0a0156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCashierNameR1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.complet_title_rl, "field 'completTitleR1' and method 'onCompletTitleR1Clicked'");
    target.completTitleR1 = Utils.castView(view, R.id.complet_title_rl, "field 'completTitleR1'", RelativeLayout.class);
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompletTitleR1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.print_hour_rl, "field 'printHourR1' and method 'onPrintHourR1Clicked'");
    target.printHourR1 = Utils.castView(view, R.id.print_hour_rl, "field 'printHourR1'", RelativeLayout.class);
    view7f0a047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrintHourR1Clicked();
      }
    });
    // The paper width views, the checkboxes and the printer list are fields only, and this binding
    // attaches no listener to them.
    target.paperWidthCv = Utils.findRequiredViewAsType(source, R.id.paper_width_cv, "field 'paperWidthCv'", CardView.class);
    target.paperWidthTv = Utils.findRequiredViewAsType(source, R.id.print_width_tv, "field 'paperWidthTv'", TextView.class);
    target.doublePrintCb = Utils.findRequiredViewAsType(source, R.id.print_double_cb, "field 'doublePrintCb'", CheckBox.class);
    target.cashierNameCb = Utils.findRequiredViewAsType(source, R.id.cashier_name_cb, "field 'cashierNameCb'", CheckBox.class);
    target.completTitleCb = Utils.findRequiredViewAsType(source, R.id.complet_title_cb, "field 'completTitleCb'", CheckBox.class);
    target.printHoutCb = Utils.findRequiredViewAsType(source, R.id.print_hour_cb, "field 'printHoutCb'", CheckBox.class);
    target.printersRV = Utils.findRequiredViewAsType(source, R.id.printer_list_rv, "field 'printersRV'", RecyclerView.class);
    // The back icon has no field, so this view is reachable only through view7f0a00fb.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPrinterActivity target = this.target;
    // The first unbind nulled target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.printerInfoTv = null;
    target.doublePrintR1 = null;
    target.cashierNameR1 = null;
    target.completTitleR1 = null;
    target.printHourR1 = null;
    target.paperWidthCv = null;
    target.paperWidthTv = null;
    target.doublePrintCb = null;
    target.cashierNameCb = null;
    target.completTitleCb = null;
    target.printHoutCb = null;
    target.printersRV = null;

    // The anonymous listeners capture the activity as target, so detaching them stops these views
    // from keeping the closed activity reachable.
    view7f0a0259.setOnClickListener(null);
    view7f0a0259 = null;
    view7f0a0156.setOnClickListener(null);
    view7f0a0156 = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
    view7f0a047d.setOnClickListener(null);
    view7f0a047d = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
