/*
 * Binds the fund operations screen of a FondOperationsActivity: the title, operations list,
 * progress and empty-state views, the operation type text, and a group of views for the for_asoc
 * option. The for_asoc checkbox reports each checked-state change to onForAsocCbClick. The back
 * icon, operation type card and for_asoc row report debounced clicks to their own handlers. Unbind
 * clears the ten target fields, then detaches all four listeners.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class FondOperationsActivity_ViewBinding implements Unbinder {
  private FondOperationsActivity target;

  /**
   * This field holds the checkbox, which is not a click source, so unbind clears it with
   * setOnCheckedChangeListener after casting back to CompoundButton.
   */
  private View view7f0a0303;

  private View view7f0a00fb;

  private View view7f0a0145;

  private View view7f0a0306;

  public FondOperationsActivity_ViewBinding(FondOperationsActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FondOperationsActivity_ViewBinding(final FondOperationsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.operationsRv = Utils.findRequiredViewAsType(source, R.id.operations_rv, "field 'operationsRv'", RecyclerView.class);
    target.progressRl = Utils.findRequiredView(source, R.id.progress_rl, "field 'progressRl'");
    target.operationsTypeTv = Utils.findRequiredViewAsType(source, R.id.operations_type_tv, "field 'operationsTypeTv'", TextView.class);
    target.noFilteredDataCv = Utils.findRequiredView(source, R.id.no_filtered_data_cv, "field 'noFilteredDataCv'");
    target.noDataCv = Utils.findRequiredView(source, R.id.no_data_cv, "field 'noDataCv'");
    target.forAsocCv = Utils.findRequiredView(source, R.id.for_asoc_cv, "field 'forAsocCv'");
    target.forAsocTv = Utils.findRequiredViewAsType(source, R.id.for_asoc_tv, "field 'forAsocTv'", TextView.class);
    // The checkbox is found once and serves both the forAsocCb field and the listener, and
    // castView throws if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.for_asoc_cb, "field 'forAsocCb' and method 'onForAsocCbClick'");
    target.forAsocCb = Utils.castView(view, R.id.for_asoc_cb, "field 'forAsocCb'", CheckBox.class);
    view7f0a0303 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onForAsocCbClick();
      }
    });
    target.forAsocPb = Utils.findRequiredView(source, R.id.for_asoc_pb, "field 'forAsocPb'");
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_operation_type_cv, "method 'onOperationsTypeClick'");
    view7f0a0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOperationsTypeClick();
      }
    });
    // The for_asoc row has its own click handler, separate from the checkbox listener, so the two
    // reach the target by different paths.
    view = Utils.findRequiredView(source, R.id.for_asoc_rl, "method 'onForAsocCardClick'");
    view7f0a0306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForAsocCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    FondOperationsActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.operationsRv = null;
    target.progressRl = null;
    target.operationsTypeTv = null;
    target.noFilteredDataCv = null;
    target.noDataCv = null;
    target.forAsocCv = null;
    target.forAsocTv = null;
    target.forAsocCb = null;
    target.forAsocPb = null;

    ((CompoundButton) view7f0a0303).setOnCheckedChangeListener(null);
    view7f0a0303 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0145.setOnClickListener(null);
    view7f0a0145 = null;
    view7f0a0306.setOnClickListener(null);
    view7f0a0306 = null;
  }
}
