/*
 * Connects a ColumnStatisticsActivity to its layout. The constructor looks up the title text, the
 * amount text and the payments list, stores them in the activity's fields, and routes back-icon
 * clicks to onBackButtonClicked. unbind reverses this and may run only once; afterwards the
 * activity holds no view references.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class ColumnStatisticsActivity_ViewBinding implements Unbinder {
  private ColumnStatisticsActivity target;

  /**
   * Kept so that unbind can detach the back-icon listener, which captured the activity.
   */
  private View view7f0a00fb;

  public ColumnStatisticsActivity_ViewBinding(ColumnStatisticsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ColumnStatisticsActivity_ViewBinding(final ColumnStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.columnAmountTv = Utils.findRequiredViewAsType(source, R.id.column_amount_tv, "field 'columnAmountTv'", TextView.class);
    target.columPaymentsRv = Utils.findRequiredViewAsType(source, R.id.column_payments_rv, "field 'columPaymentsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ColumnStatisticsActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.columnAmountTv = null;
    target.columPaymentsRv = null;

    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
