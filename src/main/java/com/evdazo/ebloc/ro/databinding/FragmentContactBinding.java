/*
 * Binds the fragment_contact layout to typed references for its eleven child views, among them the
 * tickets RecyclerView, two CheckBoxes and the new-ticket Button. Either inflate method builds the
 * tree and hands its root to bind. Bind searches for each id in a fixed order and only then calls
 * the private constructor, so a built binding never holds a null field. The first id not found
 * under the root stops the search and is reported by name in a NullPointerException.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentContactBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout. Bind casts the passed view to this type, so bind needs a
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closedTicketsTv;

  @NonNull
  public final ConstraintLayout contactContentCl;

  @NonNull
  public final CardView createNewTicketCv;

  @NonNull
  public final TextView missingCounterTv;

  @NonNull
  public final Button newTicketBt;

  @NonNull
  public final ConstraintLayout noAccessScreenCl;

  @NonNull
  public final CardView noTicketsCv;

  @NonNull
  public final RelativeLayout showClosedTicketsRl;

  /**
   * Two separate CheckBox references with distinct ids. The binding holds both and leaves any
   * relation between their states to the calling code.
   */
  @NonNull
  public final CheckBox showTicketsCheckedCb;

  @NonNull
  public final CheckBox showTicketsNotCheckedCb;

  @NonNull
  public final RecyclerView ticketsRv;

  /**
   * Reached only from bind. Arguments are positional, and with two CheckBoxes, two TextViews and
   * two ConstraintLayouts among them, a reordering here would compile yet wire the wrong views.
   */
  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closedTicketsTv, @NonNull ConstraintLayout contactContentCl,
      @NonNull CardView createNewTicketCv, @NonNull TextView missingCounterTv,
      @NonNull Button newTicketBt, @NonNull ConstraintLayout noAccessScreenCl,
      @NonNull CardView noTicketsCv, @NonNull RelativeLayout showClosedTicketsRl,
      @NonNull CheckBox showTicketsCheckedCb, @NonNull CheckBox showTicketsNotCheckedCb,
      @NonNull RecyclerView ticketsRv) {
    this.rootView = rootView;
    this.closedTicketsTv = closedTicketsTv;
    this.contactContentCl = contactContentCl;
    this.createNewTicketCv = createNewTicketCv;
    this.missingCounterTv = missingCounterTv;
    this.newTicketBt = newTicketBt;
    this.noAccessScreenCl = noAccessScreenCl;
    this.noTicketsCv = noTicketsCv;
    this.showClosedTicketsRl = showClosedTicketsRl;
    this.showTicketsCheckedCb = showTicketsCheckedCb;
    this.showTicketsNotCheckedCb = showTicketsNotCheckedCb;
    this.ticketsRv = ticketsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned view is the layout
    // root and not the parent. The explicit addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, on a break, it still holds the id that failed. For
    // example, if only new_ticket_bt is absent, four lookups succeed, id stays R.id.new_ticket_bt,
    // and the remaining six are never tried.
    missingId: {
      id = R.id.closed_tickets_tv;
      TextView closedTicketsTv = ViewBindings.findChildViewById(rootView, id);
      if (closedTicketsTv == null) {
        break missingId;
      }

      id = R.id.contact_content_cl;
      ConstraintLayout contactContentCl = ViewBindings.findChildViewById(rootView, id);
      if (contactContentCl == null) {
        break missingId;
      }

      id = R.id.create_new_ticket_cv;
      CardView createNewTicketCv = ViewBindings.findChildViewById(rootView, id);
      if (createNewTicketCv == null) {
        break missingId;
      }

      id = R.id.missing_counter_tv;
      TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (missingCounterTv == null) {
        break missingId;
      }

      id = R.id.new_ticket_bt;
      Button newTicketBt = ViewBindings.findChildViewById(rootView, id);
      if (newTicketBt == null) {
        break missingId;
      }

      id = R.id.no_access_screen_cl;
      ConstraintLayout noAccessScreenCl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessScreenCl == null) {
        break missingId;
      }

      id = R.id.no_tickets_cv;
      CardView noTicketsCv = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsCv == null) {
        break missingId;
      }

      id = R.id.show_closed_tickets_rl;
      RelativeLayout showClosedTicketsRl = ViewBindings.findChildViewById(rootView, id);
      if (showClosedTicketsRl == null) {
        break missingId;
      }

      id = R.id.show_tickets_checked_cb;
      CheckBox showTicketsCheckedCb = ViewBindings.findChildViewById(rootView, id);
      if (showTicketsCheckedCb == null) {
        break missingId;
      }

      id = R.id.show_tickets_not_checked_cb;
      CheckBox showTicketsNotCheckedCb = ViewBindings.findChildViewById(rootView, id);
      if (showTicketsNotCheckedCb == null) {
        break missingId;
      }

      id = R.id.tickets_rv;
      RecyclerView ticketsRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRv == null) {
        break missingId;
      }

      return new FragmentContactBinding((ConstraintLayout) rootView, closedTicketsTv,
          contactContentCl, createNewTicketCv, missingCounterTv, newTicketBt, noAccessScreenCl,
          noTicketsCv, showClosedTicketsRl, showTicketsCheckedCb, showTicketsNotCheckedCb,
          ticketsRv);
    }
    // Only reached through a break. The resource name, not the bare number, goes into the message
    // so the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
