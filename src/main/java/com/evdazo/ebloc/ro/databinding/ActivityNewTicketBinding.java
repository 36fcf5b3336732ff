/*
 * Wraps the activity_new_ticket layout and exposes its views as typed, final fields. The two
 * inflate overloads create the tree and hand its root to bind. bind looks up nineteen views under
 * the root in a fixed order, stops at the first missing one and reports it by resource name. Only
 * after every lookup succeeds does it cast the root and call the private constructor, so any
 * instance a caller holds has all fields set. Two of the fields use the app's own CustomEditText
 * class, so the layout must declare exactly that class for those ids.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class ActivityNewTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as RelativeLayout so callers can pass it
   * straight to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAttachmentBt;

  @NonNull
  public final CardView apartamentCv;

  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final RelativeLayout apartmentRl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final RelativeLayout consumTiet;

  @NonNull
  public final Button createNewTicketBtn;

  @NonNull
  public final LinearLayout createNewTicketLl;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as CustomEditText, so the view with id ticket_content_cet must be that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final CustomEditText ticketContentCet;

  @NonNull
  public final LinearLayout ticketContentCv;

  @NonNull
  public final RelativeLayout ticketContentRl;

  /**
   * Same class rule as ticketContentCet, applied to ticket_title_cet.
   */
  @NonNull
  public final CustomEditText ticketTitleCet;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Only bind calls this, after each argument has been checked against null, which is why the
   * fields can be annotated NonNull.
   */
  private ActivityNewTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAttachmentBt, @NonNull CardView apartamentCv,
      @NonNull ImageView apartmentDropdownIv, @NonNull RelativeLayout apartmentRl,
      @NonNull TextView apartmentTv, @NonNull RecyclerView attachmentsRv,
      @NonNull ImageView backIconIv, @NonNull TextView blockEntranceTv,
      @NonNull RelativeLayout consumTiet, @NonNull Button createNewTicketBtn,
      @NonNull LinearLayout createNewTicketLl, @NonNull FrameLayout loadingFl,
      @NonNull ProgressBar progressBar, @NonNull CustomEditText ticketContentCet,
      @NonNull LinearLayout ticketContentCv, @NonNull RelativeLayout ticketContentRl,
      @NonNull CustomEditText ticketTitleCet, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addAttachmentBt = addAttachmentBt;
    this.apartamentCv = apartamentCv;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.apartmentRl = apartmentRl;
    this.apartmentTv = apartmentTv;
    this.attachmentsRv = attachmentsRv;
    this.backIconIv = backIconIv;
    this.blockEntranceTv = blockEntranceTv;
    this.consumTiet = consumTiet;
    this.createNewTicketBtn = createNewTicketBtn;
    this.createNewTicketLl = createNewTicketLl;
    this.loadingFl = loadingFl;
    this.progressBar = progressBar;
    this.ticketContentCet = ticketContentCet;
    this.ticketContentCv = ticketContentCv;
    this.ticketContentRl = ticketContentRl;
    this.ticketTitleCet = ticketTitleCet;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no parent layout params are applied and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; the parent, when given, only
    // supplies layout params, so the returned view stays the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_new_ticket, parent, false);
    if (attachToParent) {
      // Attaching manually keeps bind working on the layout root; passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTicketBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nineteen separate throws: any failed lookup breaks out with id
    // still holding the id it just searched for.
    missingId: {
      id = R.id.add_attachment_bt;
      // Views are searched under rootView only, not rootView itself; a view of the wrong class
      // fails with ClassCastException rather than the missing-view error.
      ImageButton addAttachmentBt = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentBt == null) {
        break missingId;
      }

      id = R.id.apartament_cv;
      CardView apartamentCv = ViewBindings.findChildViewById(rootView, id);
      if (apartamentCv == null) {
        break missingId;
      }

      id = R.id.apartment_dropdown_iv;
      ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDropdownIv == null) {
        break missingId;
      }

      id = R.id.apartment_rl;
      RelativeLayout apartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentRl == null) {
        break missingId;
      }

      id = R.id.apartment_tv;
      TextView apartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTv == null) {
        break missingId;
      }

      id = R.id.attachments_rv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.consum_tiet;
      RelativeLayout consumTiet = ViewBindings.findChildViewById(rootView, id);
      if (consumTiet == null) {
        break missingId;
      }

      id = R.id.create_new_ticket_btn;
      Button createNewTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewTicketBtn == null) {
        break missingId;
      }

      id = R.id.create_new_ticket_ll;
      LinearLayout createNewTicketLl = ViewBindings.findChildViewById(rootView, id);
      if (createNewTicketLl == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      // The id progressBar is camel case while the others use underscores, so R.id.progressBar
      // must be referenced exactly as written.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticket_content_cet;
      CustomEditText ticketContentCet = ViewBindings.findChildViewById(rootView, id);
      if (ticketContentCet == null) {
        break missingId;
      }

      id = R.id.ticket_content_cv;
      LinearLayout ticketContentCv = ViewBindings.findChildViewById(rootView, id);
      if (ticketContentCv == null) {
        break missingId;
      }

      id = R.id.ticket_content_rl;
      RelativeLayout ticketContentRl = ViewBindings.findChildViewById(rootView, id);
      if (ticketContentRl == null) {
        break missingId;
      }

      id = R.id.ticket_title_cet;
      CustomEditText ticketTitleCet = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitleCet == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityNewTicketBinding((RelativeLayout) rootView, addAttachmentBt,
          apartamentCv, apartmentDropdownIv, apartmentRl, apartmentTv, attachmentsRv, backIconIv,
          blockEntranceTv, consumTiet, createNewTicketBtn, createNewTicketLl, loadingFl,
          progressBar, ticketContentCet, ticketContentCv, ticketContentRl, ticketTitleCet, titleTv,
          toolbarRl);
    }
    // Turns the numeric id into its package:type/entry name, so the message names the view; if the
    // first lookup fails, the message ends in id/add_attachment_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
