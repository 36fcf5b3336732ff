/*
 * Binds ReceiptsFragment's views from a caller-supplied root into its fields and connects four
 * inputs. The day row, the month-and-year row and the print icon route clicks to the fragment, and
 * the only-for-current-user checkbox forwards its checked state. Each view that carries a listener
 * is also kept in a private field so unbind can detach it after nulling the fragment fields. A
 * second unbind call throws.
 */
package com.evdazo.ebloc.ro.ui.receipts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class ReceiptsFragment_ViewBinding implements Unbinder {
  private ReceiptsFragment target;

  /**
   * These four fields hold the views that carry listeners. Their order here differs from the
   * binding order, and unbind clears each one independently.
   */
  private View view2131361917;

  private View view2131361988;

  private View view2131362037;

  private View view2131362206;

  public ReceiptsFragment_ViewBinding(final ReceiptsFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast with castView, so the same instance serves both the
    // dayRl field and the click listener.
    view = Utils.findRequiredView(source, R.id.day_rl, "field 'dayRl' and method 'onDayClicked'");
    target.dayRl = Utils.castView(view, R.id.day_rl, "field 'dayRl'", RelativeLayout.class);
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClicked();
      }
    });
    target.noReceiptsCv = Utils.findRequiredViewAsType(source, R.id.no_receipts_cv, "field 'noReceiptsCv'", CardView.class);
    target.receiptsListCv = Utils.findRequiredViewAsType(source, R.id.receipts_list_cv, "field 'receiptsListCv'", CardView.class);
    target.receiptsRv = Utils.findRequiredViewAsType(source, R.id.receipts_rv, "field 'receiptsRv'", RecyclerView.class);
    // The month-and-year text view and the monthAndYearRl row are separate views, and only the row
    // gets a click listener.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_and_year_tv, "field 'monthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_and_year_rl, "field 'monthAndYearRl' and method 'onMonthAndYearClicked'");
    target.monthAndYearRl = Utils.castView(view, R.id.month_and_year_rl, "field 'monthAndYearRl'", RelativeLayout.class);
    view2131362037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthAndYearClicked();
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.totalIncomeTv = Utils.findRequiredViewAsType(source, R.id.total_income_price_tv, "field 'totalIncomeTv'", TextView.class);
    target.finalSold = Utils.findRequiredViewAsType(source, R.id.final_amount_tv, "field 'finalSold'", TextView.class);
    target.receitpsContentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'receitpsContentRl'", RelativeLayout.class);
    target.noAccessScreenRl = Utils.findRequiredViewAsType(source, R.id.no_access_rl, "field 'noAccessScreenRl'", RelativeLayout.class);
    // The checkbox uses a checked-change listener instead of a debounced click listener, so every
    // change of state reaches the fragment, including one made from code.
    view = Utils.findRequiredView(source, R.id.only_for_current_user, "field 'onlyForCurrentUserCb' and method 'onReceiptsOnlyForCurrentUserSwitchChanged'");
    target.onlyForCurrentUserCb = Utils.castView(view, R.id.only_for_current_user, "field 'onlyForCurrentUserCb'", CheckBox.class);
    view2131362206 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state and is passed through unchanged, so unchecking passes false.
        target.onReceiptsOnlyForCurrentUserSwitchChanged(p1);
      }
    });
    target.onlyForCurrentUserRl = Utils.findRequiredViewAsType(source, R.id.only_for_current_user_rl, "field 'onlyForCurrentUserRl'", RelativeLayout.class);
    // As with dayRl, a single lookup feeds both the printRaportIv field and its click handler.
    view = Utils.findRequiredView(source, R.id.print_raport_iv, "field 'printRaportIv' and method 'onPrintRaportClicked'");
    target.printRaportIv = Utils.castView(view, R.id.print_raport_iv, "field 'printRaportIv'", ImageView.class);
    view2131361917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintRaportClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayRl = null;
    target.noReceiptsCv = null;
    target.receiptsListCv = null;
    target.receiptsRv = null;
    target.monthTv = null;
    target.monthAndYearRl = null;
    target.dayTv = null;
    target.totalIncomeTv = null;
    target.finalSold = null;
    target.receitpsContentRl = null;
    target.noAccessScreenRl = null;
    target.onlyForCurrentUserCb = null;
    target.onlyForCurrentUserRl = null;
    target.printRaportIv = null;

    // Each listener captures target, so removing them keeps the views from holding the fragment
    // after unbind.
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
    view2131362037.setOnClickListener(null);
    view2131362037 = null;
    ((CompoundButton) view2131362206).setOnCheckedChangeListener(null);
    view2131362206 = null;
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
  }
}
