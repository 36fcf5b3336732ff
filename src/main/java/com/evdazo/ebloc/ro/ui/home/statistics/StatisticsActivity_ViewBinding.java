/*
 * Connects a StatisticsActivity to its layout. The constructor fills the activity's month,
 * statistics, empty-state, total and loading view fields. It wires two click handlers: the month
 * card calls onMonthAndYearClicked and the back icon calls onBackButtonClicked. unbind may run
 * only once; it nulls every field and detaches both listeners so the views stop referencing the
 * activity.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  private View view7f0a03ab;

  private View view7f0a00fb;

  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    // One lookup serves both the monthCv field and its click handler, so the description names
    // both uses when month_cv is missing.
    view = Utils.findRequiredView(source, R.id.month_cv, "field 'monthCv' and method 'onMonthAndYearClicked'");
    // castView checks that the found view is a CardView before assigning it, and fails with the
    // field description otherwise.
    target.monthCv = Utils.castView(view, R.id.month_cv, "field 'monthCv'", CardView.class);
    view7f0a03ab = view;
    // The debouncing listener swallows taps that arrive before it re-enables itself on the main
    // thread, so a burst of rapid taps calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthAndYearClicked();
      }
    });
    target.statisticsCv = Utils.findRequiredViewAsType(source, R.id.statistics_cv, "field 'statisticsCv'", CardView.class);
    target.statisticsRv = Utils.findRequiredViewAsType(source, R.id.statistics_rv, "field 'statisticsRv'", RecyclerView.class);
    target.noStatsCv = Utils.findRequiredViewAsType(source, R.id.no_stats_cv, "field 'noStatsCv'", CardView.class);
    target.totalCv = Utils.findRequiredViewAsType(source, R.id.total_cv, "field 'totalCv'", CardView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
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
    StatisticsActivity target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.monthCv = null;
    target.statisticsCv = null;
    target.statisticsRv = null;
    target.noStatsCv = null;
    target.totalCv = null;
    target.totalTv = null;
    target.loadingFl = null;

    // Each anonymous listener captured the final target parameter, so removing the listener stops
    // the views from keeping the activity reachable.
    view7f0a03ab.setOnClickListener(null);
    view7f0a03ab = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
