/*
 * Binds the home screen's views from an inflated layout onto HomeFragment's fields and sends taps
 * on five of those views to the fragment's handlers. The constructor does every lookup at once and
 * fails fast if an id is absent or has the wrong type. unbind reverses this: it nulls every field
 * it set on the fragment, then detaches the five listeners. The private View fields exist only so
 * unbind can still reach the clickable views after the fragment's own fields are cleared, and
 * unbind may run at most once per instance.
 */
package com.evdazo.ebloc.ro.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

/**
 * Implements ButterKnife's Unbinder, so the owner holds a single handle and calls unbind when the
 * fragment's view hierarchy goes away.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Stays set while bindings are live; unbind nulls it and treats a null value as "already
   * cleared", so it doubles as the once-only guard.
   */
  private HomeFragment target;

  /**
   * This field and the four like it hold a clickable view only so unbind can remove its listener,
   * because the fragment's field for the same view is nulled first.
   */
  private View upkeepStatsView;

  private View addAccessBtnView;

  private View indexCardView;

  private View emailCardView;

  private View solduriCardView;

  /**
   * There is no single-argument constructor, so the caller must pass the fragment's inflated root
   * as source. Every lookup is required: a missing id throws IllegalStateException carrying the
   * quoted description, so the layout and the fragment's fields must change together. target is
   * final because each anonymous listener captures it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error message points to the
    // exact binding that failed. The untyped view is kept for the listener, and castView then
    // checks it is a RelativeLayout before it is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.upkeep_stats_rl, "field 'upkeepStatsLayout' and method 'onStatisticsCardClick'");
    target.upkeepStatsLayout = Utils.castView(view, R.id.upkeep_stats_rl, "field 'upkeepStatsLayout'", RelativeLayout.class);
    upkeepStatsView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap calls the handler once. That
    // gate is shared by all debouncing listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatisticsCardClick();
      }
    });
    // Lookups that have no handler keep no private copy, because there is nothing to detach later.
    target.noAccessScreenRl = Utils.findRequiredViewAsType(source, R.id.no_access_rl, "field 'noAccessScreenRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_acces_btn, "field 'addAccessBtn' and method 'onAddAccessBtn'");
    target.addAccessBtn = Utils.castView(view, R.id.add_acces_btn, "field 'addAccessBtn'", Button.class);
    addAccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAccessBtn();
      }
    });
    target.homeContentRl = Utils.findRequiredViewAsType(source, R.id.home_content_rl, "field 'homeContentRl'", RelativeLayout.class);
    target.apartmentCard = Utils.findRequiredViewAsType(source, R.id.apartment_cv, "field 'apartmentCard'", CardView.class);
    target.paymentCard = Utils.findRequiredViewAsType(source, R.id.payment_cv, "field 'paymentCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.index_cv, "field 'indexCard' and method 'onIndexCardClicked'");
    target.indexCard = Utils.castView(view, R.id.index_cv, "field 'indexCard'", CardView.class);
    indexCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIndexCardClicked();
      }
    });
    target.statsCard = Utils.findRequiredViewAsType(source, R.id.upkeep_cv, "field 'statsCard'", CardView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.month_text, "field 'monthText'", TextView.class);
    target.apartmentText = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentText'", TextView.class);
    target.totalPayText = Utils.findRequiredViewAsType(source, R.id.total_pay_tv, "field 'totalPayText'", TextView.class);
    target.paymentValueText = Utils.findRequiredViewAsType(source, R.id.payment_value_tv, "field 'paymentValueText'", TextView.class);
    target.dueDateText = Utils.findRequiredViewAsType(source, R.id.due_date_Tv, "field 'dueDateText'", TextView.class);
    target.dueDateValueText = Utils.findRequiredViewAsType(source, R.id.due_date_value_tv, "field 'dueDateValueText'", TextView.class);
    target.indexDateText = Utils.findRequiredViewAsType(source, R.id.index_date_tv, "field 'indexDateText'", TextView.class);
    target.indexDateIntervalText = Utils.findRequiredViewAsType(source, R.id.index_date_interval_tv, "field 'indexDateIntervalText'", TextView.class);
    target.upkeepStatsText = Utils.findRequiredViewAsType(source, R.id.upkeep_stats_Tv, "field 'upkeepStatsText'", TextView.class);
    target.blockEntranceText = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceText'", TextView.class);
    // castView throws if the view at custom_chart is not a CustomHorizontalBarChart, so this id
    // must always hold that type.
    target.customBarChart = Utils.findRequiredViewAsType(source, R.id.custom_chart, "field 'customBarChart'", CustomHorizontalBarChart.class);
    target.legendAreaView = Utils.findRequiredViewAsType(source, R.id.legend_area_view, "field 'legendAreaView'", LinearLayout.class);
    target.barCodeIv = Utils.findRequiredViewAsType(source, R.id.bar_code_iv, "field 'barCodeIv'", ImageView.class);
    target.barCodeCv = Utils.findRequiredViewAsType(source, R.id.barcode_cv, "field 'barCodeCv'", CardView.class);
    target.contactCv = Utils.findRequiredViewAsType(source, R.id.contact_cv, "field 'contactCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.email_cv, "field 'emailCv' and method 'onEmailCardClick'");
    target.emailCv = Utils.castView(view, R.id.email_cv, "field 'emailCv'", CardView.class);
    emailCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailCardClick();
      }
    });
    target.mapCv = Utils.findRequiredViewAsType(source, R.id.map_cv, "field 'mapCv'", CardView.class);
    // Bound through findRequiredView with no cast, so any view type at persons_cv is accepted
    // here.
    target.personsCv = Utils.findRequiredView(source, R.id.persons_cv, "field 'personsCv'");
    target.personsTv = Utils.findRequiredViewAsType(source, R.id.persons_tv, "field 'personsTv'", TextView.class);
    target.usersTv = Utils.findRequiredViewAsType(source, R.id.users_tv, "field 'usersTv'", TextView.class);
    target.usersCv = Utils.findRequiredViewAsType(source, R.id.users_cv, "field 'usersCv'", CardView.class);
    // This is the last clickable binding; a new clickable view needs a private field, a listener
    // here, and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.solduri_cv, "field 'solduriCv' and method 'onSolduriCardClick'");
    target.solduriCv = Utils.castView(view, R.id.solduri_cv, "field 'solduriCv'", CardView.class);
    solduriCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSolduriCardClick();
      }
    });
    target.solduriTv = Utils.findRequiredViewAsType(source, R.id.solduri_tv, "field 'solduriTv'", TextView.class);
  }

  /**
   * Reading target into a local and nulling the field before anything else means a second call
   * hits the check and throws, instead of failing partway through. Nulling the fragment's fields
   * keeps it from holding views of a destroyed hierarchy.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upkeepStatsLayout = null;
    target.noAccessScreenRl = null;
    target.addAccessBtn = null;
    target.homeContentRl = null;
    target.apartmentCard = null;
    target.paymentCard = null;
    target.indexCard = null;
    target.statsCard = null;
    target.monthText = null;
    target.apartmentText = null;
    target.totalPayText = null;
    target.paymentValueText = null;
    target.dueDateText = null;
    target.dueDateValueText = null;
    target.indexDateText = null;
    target.indexDateIntervalText = null;
    target.upkeepStatsText = null;
    target.blockEntranceText = null;
    target.customBarChart = null;
    target.legendAreaView = null;
    target.barCodeIv = null;
    target.barCodeCv = null;
    target.contactCv = null;
    target.emailCv = null;
    target.mapCv = null;
    target.personsCv = null;
    target.personsTv = null;
    target.usersTv = null;
    target.usersCv = null;
    target.solduriCv = null;
    target.solduriTv = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures the
    // fragment, so a listener left on a view would keep the fragment reachable from that view.
    upkeepStatsView.setOnClickListener(null);
    upkeepStatsView = null;
    addAccessBtnView.setOnClickListener(null);
    addAccessBtnView = null;
    indexCardView.setOnClickListener(null);
    indexCardView = null;
    emailCardView.setOnClickListener(null);
    emailCardView = null;
    solduriCardView.setOnClickListener(null);
    solduriCardView = null;
  }
}
