/*
 * Connects AddAdvanceActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id under the given root, stores the ones the activity keeps as fields, and routes
 * clicks on six views to the activity's methods. unbind reverses that by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.addAdvance;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class AddAdvanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private AddAdvanceActivity target;

  /**
   * Each of these view fields holds a clickable view so unbind can remove its listener; the back
   * icon and add receipt button have no activity field and are reachable only through these.
   */
  private View view7f0a04da;

  private View view7f0a0081;

  private View view7f0a04db;

  private View view7f0a0082;

  private View view7f0a00fb;

  private View view7f0a0070;

  public AddAdvanceActivity_ViewBinding(AddAdvanceActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the activity's whole
    // view tree; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddAdvanceActivity_ViewBinding(final AddAdvanceActivity target, View source) {
    this.target = target;

    View view;
    target.advanceRv = Utils.findRequiredViewAsType(source, R.id.advance_rv, "field 'advanceRv'", RecyclerView.class);
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent, so a layout missing any of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.rest_rb, "field 'restRb' and method 'onRestButtonClicked'");
    target.restRb = Utils.castView(view, R.id.rest_rb, "field 'restRb'", RadioButton.class);
    view7f0a04da = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled and the main thread has looped again, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_rb, "field 'advanceRb' and method 'onAdvanceButtonClicked'");
    target.advanceRb = Utils.castView(view, R.id.advance_rb, "field 'advanceRb'", RadioButton.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_rl, "field 'restLayout' and method 'onRestLayoutClick'");
    target.restLayout = Utils.castView(view, R.id.rest_rl, "field 'restLayout'", RelativeLayout.class);
    view7f0a04db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_rl, "field 'advanceLayout' and method 'onAdvanceLayoutClick'");
    target.advanceLayout = Utils.castView(view, R.id.advance_rl, "field 'advanceLayout'", RelativeLayout.class);
    view7f0a0082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvanceLayoutClick();
      }
    });
    target.remainingAmountTv = Utils.findRequiredViewAsType(source, R.id.remaining_sum_tv, "field 'remainingAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_receipt_btn, "method 'onAddReceiptClicked'");
    view7f0a0070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddReceiptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAdvanceActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceRv = null;
    target.restRb = null;
    target.advanceRb = null;
    target.restLayout = null;
    target.advanceLayout = null;
    target.remainingAmountTv = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    view7f0a04da.setOnClickListener(null);
    view7f0a04da = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
    view7f0a0082.setOnClickListener(null);
    view7f0a0082 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
  }
}
