/*
 * Connects a ContactFragment to its contact screen: the content and no-access layouts, the ticket
 * list, the new-ticket button, two filter checkboxes, an empty-state card and a closed-tickets
 * row. The two checkboxes and the row get click handlers. unbind nulls the fragment's fields,
 * removes the three listeners through this binder's own view references, and throws if called
 * twice.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  private View view7f0a0559;

  private View view7f0a055a;

  private View view7f0a0558;

  /**
   * The only constructor takes an explicit root. Callers pass the view the fragment inflated, and
   * all ids must exist under it.
   */
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.contactContentCl = Utils.findRequiredViewAsType(source, R.id.contact_content_cl, "field 'contactContentCl'", ConstraintLayout.class);
    target.noAccessScreenCl = Utils.findRequiredViewAsType(source, R.id.no_access_screen_cl, "field 'noAccessScreenCl'", ConstraintLayout.class);
    target.ticketsRv = Utils.findRequiredViewAsType(source, R.id.tickets_rv, "field 'ticketsRv'", RecyclerView.class);
    target.newTicketBt = Utils.findRequiredViewAsType(source, R.id.new_ticket_bt, "field 'newTicketBt'", Button.class);
    // The listener is set with setOnClickListener, not a checked-change listener. The handler
    // therefore runs on taps only, not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.show_tickets_checked_cb, "field 'showTicketsCheckedCb' and method 'onCheckedShowTicketsCb'");
    target.showTicketsCheckedCb = Utils.castView(view, R.id.show_tickets_checked_cb, "field 'showTicketsCheckedCb'", CheckBox.class);
    view7f0a0559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to CheckBox and throws if it is some other type. The
        // handler receives the tapped checkbox, not a fresh lookup.
        target.onCheckedShowTicketsCb(Utils.<CheckBox>castParam(p0, "doClick", 0, "onCheckedShowTicketsCb", 0, CheckBox.class));
      }
    });
    // Bound the same way as the checked checkbox, but it sends the tap to
    // onNotCheckedShowTicketsCb.
    view = Utils.findRequiredView(source, R.id.show_tickets_not_checked_cb, "field 'showTicketsNotCheckedCb' and method 'onNotCheckedShowTicketsCb'");
    target.showTicketsNotCheckedCb = Utils.castView(view, R.id.show_tickets_not_checked_cb, "field 'showTicketsNotCheckedCb'", CheckBox.class);
    view7f0a055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotCheckedShowTicketsCb(Utils.<CheckBox>castParam(p0, "doClick", 0, "onNotCheckedShowTicketsCb", 0, CheckBox.class));
      }
    });
    target.noTicketsCv = Utils.findRequiredViewAsType(source, R.id.no_tickets_cv, "field 'noTicketsCv'", CardView.class);
    // This row has a click handler but no field on the fragment, and its type is never checked.
    // Any View with this id works.
    view = Utils.findRequiredView(source, R.id.show_closed_tickets_rl, "method 'onShowClosedTicketsRvClick'");
    view7f0a0558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowClosedTicketsRvClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactContentCl = null;
    target.noAccessScreenCl = null;
    target.ticketsRv = null;
    target.newTicketBt = null;
    target.showTicketsCheckedCb = null;
    target.showTicketsNotCheckedCb = null;
    target.noTicketsCv = null;

    // This runs after target is nulled. If the listeners were not detached, a late tap could reach
    // a fragment whose view fields are already null.
    view7f0a0559.setOnClickListener(null);
    view7f0a0559 = null;
    view7f0a055a.setOnClickListener(null);
    view7f0a055a = null;
    view7f0a0558.setOnClickListener(null);
    view7f0a0558 = null;
  }
}
