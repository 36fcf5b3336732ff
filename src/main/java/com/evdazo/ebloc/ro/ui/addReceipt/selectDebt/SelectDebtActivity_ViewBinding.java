/*
 * Wires a SelectDebtActivity to its layout. Twelve views are assigned to its fields, and six
 * clickable views forward debounced clicks to the activity's handlers. No handler can fire before
 * the constructor has set its listener. unbind may run only once. It nulls every field and
 * detaches every listener, so neither the views nor the listeners keep the activity reachable.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.selectDebt;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public class SelectDebtActivity_ViewBinding implements Unbinder {
  private SelectDebtActivity target;

  /**
   * This and the five fields below keep the clicked views only so unbind can remove their
   * listeners.
   */
  private View view7f0a050e;

  private View view7f0a00fb;

  private View view7f0a0171;

  private View view7f0a0328;

  private View view7f0a047a;

  private View view7f0a050f;

  public SelectDebtActivity_ViewBinding(SelectDebtActivity target) {
    // Uses the decor view, so setContentView must already have run, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDebtActivity_ViewBinding(final SelectDebtActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent, and the
    // AsType form also throws when the view's class does not match.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollView'", ScrollView.class);
    target.debtsRv = Utils.findRequiredViewAsType(source, R.id.debts_rv, "field 'debtsRv'", RecyclerView.class);
    target.selectionCv = Utils.findRequiredViewAsType(source, R.id.selection_cv, "field 'selectionCv'", CardView.class);
    target.selectAllCheckbox = Utils.findRequiredViewAsType(source, R.id.select_all_cb, "field 'selectAllCheckbox'", CheckBox.class);
    target.printCheckbox = Utils.findRequiredViewAsType(source, R.id.print_chit_cb, "field 'printCheckbox'", CheckBox.class);
    target.addReceiptContentRl = Utils.findRequiredViewAsType(source, R.id.add_receipt_content_rl, "field 'addReceiptContentRl'", RelativeLayout.class);
    target.availableAmountRl = Utils.findRequiredViewAsType(source, R.id.available_amount_rl, "field 'availableAmountRl'", RelativeLayout.class);
    target.remainingAmountRl = Utils.findRequiredViewAsType(source, R.id.remaining_amount_rl, "field 'remainingAmountRl'", RelativeLayout.class);
    // CustomEditText is class-checked like the platform types, so a view of any other class at
    // this id makes binding throw.
    target.availableAmountEt = Utils.findRequiredViewAsType(source, R.id.available_amount_et, "field 'availableAmountEt'", CustomEditText.class);
    target.remainingAmountTv = Utils.findRequiredViewAsType(source, R.id.remaining_amount_tv, "field 'remainingAmountTv'", TextView.class);
    target.printerNameTv = Utils.findRequiredViewAsType(source, R.id.printer_name_tv, "field 'printerNameTv'", TextView.class);
    // One lookup serves both the selectDebtButton field and its click handler. castView throws
    // before any listener is set if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.select_debt_button, "field 'selectDebtButton' and method 'onSelectDebtClicked'");
    target.selectDebtButton = Utils.castView(view, R.id.select_debt_button, "field 'selectDebtButton'", Button.class);
    view7f0a050e = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onSelectDebtClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDebtClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    // The select-all checkbox is bound only as a field. Its clicks come from checkbox_overlay,
    // while header_selection_rl below calls a separate handler.
    view = Utils.findRequiredView(source, R.id.checkbox_overlay, "method 'onSelectAllCheckBoxClicked'");
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllCheckBoxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_selection_rl, "method 'onSelectAllLayoutClicked'");
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllLayoutClicked();
      }
    });
    // Clicks on print_cv go to onPrintLayoutClicked. printCheckbox itself gets no listener here.
    view = Utils.findRequiredView(source, R.id.print_cv, "method 'onPrintLayoutClicked'");
    view7f0a047a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintLayoutClicked();
      }
    });
    // This is a second button, separate from select_debt_button, with its own handler and no
    // field.
    view = Utils.findRequiredView(source, R.id.select_debt_pos_button, "method 'onSelectDebtPosClicked'");
    view7f0a050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDebtPosClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDebtActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.debtsRv = null;
    target.selectionCv = null;
    target.selectAllCheckbox = null;
    target.printCheckbox = null;
    target.addReceiptContentRl = null;
    target.availableAmountRl = null;
    target.remainingAmountRl = null;
    target.availableAmountEt = null;
    target.remainingAmountTv = null;
    target.printerNameTv = null;
    target.selectDebtButton = null;

    // Each anonymous listener holds the activity, so any listener left in place would keep it
    // reachable from its view.
    view7f0a050e.setOnClickListener(null);
    view7f0a050e = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
    view7f0a047a.setOnClickListener(null);
    view7f0a047a = null;
    view7f0a050f.setOnClickListener(null);
    view7f0a050f = null;
  }
}
