/*
 * Fills a LogFragment's view fields from a root view and sends taps on the operation-type card to
 * the fragment; unbind undoes both. Each lookup throws at once if the id is missing or the view
 * has the wrong type.
 */
package com.evdazo.ebloc.ro.ui.log;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class LogFragment_ViewBinding implements Unbinder {
  private LogFragment target;

  /**
   * Held here because the fragment has no field for this card, yet unbind must reach it to detach
   * the listener.
   */
  private View cardOperationTypeCvView;

  public LogFragment_ViewBinding(final LogFragment target, View source) {
    this.target = target;

    target.noDataCv = Utils.findRequiredView(source, R.id.no_data_cv, "field 'noDataCv'");
    target.operationsTypeTv = Utils.findRequiredViewAsType(source, R.id.operations_type_tv, "field 'operationsTypeTv'", TextView.class);
    target.logsRv = Utils.findRequiredViewAsType(source, R.id.logs_rv, "field 'logsRv'", RecyclerView.class);
    target.noAccessScreen = Utils.findRequiredView(source, R.id.no_access_screen_cl, "field 'noAccessScreen'");
    target.contentCl = Utils.findRequiredView(source, R.id.content_cl, "field 'contentCl'");
    View view;
    view = Utils.findRequiredView(source, R.id.card_operation_type_cv, "method 'onOperationsTypeClick'");
    cardOperationTypeCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOperationsTypeClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataCv = null;
    target.operationsTypeTv = null;
    target.logsRv = null;
    target.noAccessScreen = null;
    target.contentCl = null;

    // The listener captures target, so removing it stops the card from keeping the fragment
    // reachable.
    cardOperationTypeCvView.setOnClickListener(null);
    cardOperationTypeCvView = null;
  }
}
