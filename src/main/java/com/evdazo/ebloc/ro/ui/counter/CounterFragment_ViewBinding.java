/*
 * Fills a CounterFragment's view fields from its inflated layout and clears them on unbind; unlike
 * the activity bindings it sets no click listeners and keeps no state besides the target. Every
 * lookup also type-checks the view, so a layout that lacks an id or uses another widget class
 * fails at bind time instead of on first use.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class CounterFragment_ViewBinding implements Unbinder {
  private CounterFragment target;

  /**
   * There is no single-argument constructor: a fragment has no window of its own, so the caller
   * must pass the fragment's inflated root view as the search root.
   */
  public CounterFragment_ViewBinding(CounterFragment target, View source) {
    this.target = target;

    target.noAccessScreenRl = Utils.findRequiredViewAsType(source, R.id.no_access_rl, "field 'noAccessScreenRl'", RelativeLayout.class);
    target.counterContentRl = Utils.findRequiredViewAsType(source, R.id.counter_content_rl, "field 'counterContentRl'", RelativeLayout.class);
    target.readIntervalTv = Utils.findRequiredViewAsType(source, R.id.readInterval_tv, "field 'readIntervalTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.monthRl = Utils.findRequiredViewAsType(source, R.id.month_rl, "field 'monthRl'", RelativeLayout.class);
    target.apartment_tv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartment_tv'", TextView.class);
    target.blockEntranceText = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceText'", TextView.class);
    target.apartmentRl = Utils.findRequiredViewAsType(source, R.id.apartment_rl, "field 'apartmentRl'", RelativeLayout.class);
    target.apartmentCountersCv = Utils.findRequiredViewAsType(source, R.id.counter_list_cv, "field 'apartmentCountersCv'", CardView.class);
    // The field name and the id differ in spelling here; the lookup goes by the id, and the string
    // only appears in the error text.
    target.apartmentCountersLv = Utils.findRequiredViewAsType(source, R.id.couters_list_lv, "field 'apartmentCountersLv'", ListView.class);
    target.missingCountersCv = Utils.findRequiredViewAsType(source, R.id.missing_counters_cv, "field 'missingCountersCv'", CardView.class);
    target.missingCountersTv = Utils.findRequiredViewAsType(source, R.id.missing_counter_tv, "field 'missingCountersTv'", TextView.class);
    target.scan_CodeBt = Utils.findRequiredViewAsType(source, R.id.bt_scan_code, "field 'scan_CodeBt'", Button.class);
    target.barecodeReadCv = Utils.findRequiredViewAsType(source, R.id.barcode_read_cv, "field 'barecodeReadCv'", CardView.class);
  }

  @Override
  public void unbind() {
    // After this the fragment's view fields are null, so any code that touches them after the view
    // is gone hits a NullPointerException rather than using a stale view.
    CounterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAccessScreenRl = null;
    target.counterContentRl = null;
    target.readIntervalTv = null;
    target.monthTv = null;
    target.monthRl = null;
    target.apartment_tv = null;
    target.blockEntranceText = null;
    target.apartmentRl = null;
    target.apartmentCountersCv = null;
    target.apartmentCountersLv = null;
    target.missingCountersCv = null;
    target.missingCountersTv = null;
    target.scan_CodeBt = null;
    target.barecodeReadCv = null;
  }
}
