/*
 * Holds typed references to the views of the item_ticket_message layout, so callers reach them
 * without repeated ID lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by ID and throws if one is absent; bind also works on a root
 * inflated elsewhere. The root must be a ConstraintLayout, and messageContainerCl is that same
 * root object, so getRoot and messageContainerCl return one instance.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemTicketMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachementsRv;

  @NonNull
  public final View contentDividerBottomV;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ConstraintLayout messageCl;

  @NonNull
  public final ConstraintLayout messageContainerCl;

  @NonNull
  public final CardView messageCv;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private ItemTicketMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachementsRv, @NonNull View contentDividerBottomV,
      @NonNull TextView contentTv, @NonNull TextView dateTv, @NonNull ConstraintLayout messageCl,
      @NonNull ConstraintLayout messageContainerCl, @NonNull CardView messageCv) {
    this.rootView = rootView;
    this.attachementsRv = attachementsRv;
    this.contentDividerBottomV = contentDividerBottomV;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.messageCl = messageCl;
    this.messageContainerCl = messageContainerCl;
    this.messageCv = messageCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated from a parent and the root is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than parent, and a
    // non-null parent still supplies its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_ticket_message, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first, so a break leaves id holding the ID that was not found, and the
    // code after the block reports it.
    missingId: {
      id = R.id.attachements_rv;
      RecyclerView attachementsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachementsRv == null) {
        break missingId;
      }

      id = R.id.content_divider_bottom_v;
      View contentDividerBottomV = ViewBindings.findChildViewById(rootView, id);
      if (contentDividerBottomV == null) {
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

      id = R.id.message_cl;
      ConstraintLayout messageCl = ViewBindings.findChildViewById(rootView, id);
      if (messageCl == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, and this cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      id = R.id.message_cv;
      CardView messageCv = ViewBindings.findChildViewById(rootView, id);
      if (messageCv == null) {
        break missingId;
      }

      return new ItemTicketMessageBinding((ConstraintLayout) rootView, attachementsRv,
          contentDividerBottomV, contentTv, dateTv, messageCl, messageContainerCl, messageCv);
    }
    // getResourceName gives a name of the form package:id/entry; if content_tv and date_tv are
    // both absent, only content_tv is named, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
