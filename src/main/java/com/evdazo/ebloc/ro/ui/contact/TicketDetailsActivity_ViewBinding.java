/*
 * Connects a TicketDetailsActivity to its detail screen views: ticket header texts, the messages
 * list, an empty-replies card and a progress layout. The back icon's clicks go to
 * onBackButtonClicked. unbind nulls the activity's fields and detaches that one listener, and it
 * throws if repeated.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  private TicketDetailsActivity target;

  private View view7f0a00fb;

  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
    // The window must already show the activity's layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TicketDetailsActivity_ViewBinding(final TicketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id or a wrong widget type. Views assigned before a failing
    // one stay set.
    target.ticketNumberTv = Utils.findRequiredViewAsType(source, R.id.ticket_number_tv, "field 'ticketNumberTv'", TextView.class);
    target.apartmentTv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentTv'", TextView.class);
    target.prefixTv = Utils.findRequiredViewAsType(source, R.id.prefix_tv, "field 'prefixTv'", TextView.class);
    target.ticketTitleTv = Utils.findRequiredViewAsType(source, R.id.ticket_title_tv, "field 'ticketTitleTv'", TextView.class);
    target.messagesListRv = Utils.findRequiredViewAsType(source, R.id.messages_list_rv, "field 'messagesListRv'", RecyclerView.class);
    target.noReplysCv = Utils.findRequiredViewAsType(source, R.id.no_replys_cv, "field 'noReplysCv'", CardView.class);
    target.progressRl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progressRl'", RelativeLayout.class);
    // The back icon is wired to a handler but has no field on the activity. Its listener is
    // debounced, so a fast double tap calls onBackButtonClicked once.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketNumberTv = null;
    target.apartmentTv = null;
    target.prefixTv = null;
    target.ticketTitleTv = null;
    target.messagesListRv = null;
    target.noReplysCv = null;
    target.progressRl = null;

    // Only this one stored view needs its listener cleared. The other bound views got no listeners
    // here.
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
