/*
 * Binds the views of the item_ticket_card layout to typed fields. Its ConstraintLayout root holds
 * a card, an inner ConstraintLayout, a LinearLayout, three divider views and six text views. Both
 * inflate overloads finish in bind, which resolves twelve child IDs in a fixed order and stops at
 * the first absent one with an exception naming it. No field here is filled by casting the root;
 * every public field comes from an ID lookup, so getRoot is the only way to reach the root.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemTicketCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View apartmentDividerV;

  @NonNull
  public final LinearLayout apartmentLl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final View contentDividerBottomV;

  @NonNull
  public final View contentDividerTopV;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView prefixTv;

  /**
   * Looked up by ID in bind rather than cast from the root.
   */
  @NonNull
  public final ConstraintLayout ticketCl;

  @NonNull
  public final CardView ticketCv;

  @NonNull
  public final TextView ticketNumberTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind passes the root plus twelve views, all already checked for null.
   */
  private ItemTicketCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View apartmentDividerV, @NonNull LinearLayout apartmentLl,
      @NonNull TextView apartmentTv, @NonNull View contentDividerBottomV,
      @NonNull View contentDividerTopV, @NonNull TextView contentTv, @NonNull TextView dateTv,
      @NonNull TextView prefixTv, @NonNull ConstraintLayout ticketCl, @NonNull CardView ticketCv,
      @NonNull TextView ticketNumberTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.apartmentDividerV = apartmentDividerV;
    this.apartmentLl = apartmentLl;
    this.apartmentTv = apartmentTv;
    this.contentDividerBottomV = contentDividerBottomV;
    this.contentDividerTopV = contentDividerTopV;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.prefixTv = prefixTv;
    this.ticketCl = ticketCl;
    this.ticketCv = ticketCv;
    this.ticketNumberTv = ticketNumberTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the card root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView attaches when
    // requested. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_ticket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the view that was
      // missing.
      id = R.id.apartment_divider_v;
      View apartmentDividerV = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDividerV == null) {
        break missingId;
      }

      id = R.id.apartment_ll;
      LinearLayout apartmentLl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentLl == null) {
        break missingId;
      }

      id = R.id.apartment_tv;
      TextView apartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTv == null) {
        break missingId;
      }

      id = R.id.content_divider_bottom_v;
      View contentDividerBottomV = ViewBindings.findChildViewById(rootView, id);
      if (contentDividerBottomV == null) {
        break missingId;
      }

      id = R.id.content_divider_top_v;
      View contentDividerTopV = ViewBindings.findChildViewById(rootView, id);
      if (contentDividerTopV == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.prefix_tv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      id = R.id.ticket_cl;
      // A ConstraintLayout inside the root, found by lookup; a view of another class under this ID
      // throws ClassCastException at this assignment instead of breaking out.
      ConstraintLayout ticketCl = ViewBindings.findChildViewById(rootView, id);
      if (ticketCl == null) {
        break missingId;
      }

      id = R.id.ticket_cv;
      CardView ticketCv = ViewBindings.findChildViewById(rootView, id);
      if (ticketCv == null) {
        break missingId;
      }

      id = R.id.ticket_number_tv;
      TextView ticketNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast to ConstraintLayout here,
      // so a root of another type fails only after every child was found.
      return new ItemTicketCardBinding((ConstraintLayout) rootView, apartmentDividerV, apartmentLl,
          apartmentTv, contentDividerBottomV, contentDividerTopV, contentTv, dateTv, prefixTv,
          ticketCl, ticketCv, ticketNumberTv, titleTv);
    }
    // For example, if the first eight views up to prefix_tv are found and ticket_cl is not, id is
    // R.id.ticket_cl and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
