/*
 * Binds the activity_add_ticket_reply layout to nineteen typed child views under a RelativeLayout
 * root. One of those views is the app's own CustomEditText class. inflate creates the tree and
 * passes its root to bind. bind looks up each id in a fixed order, and the first failure leaves
 * its labelled block and ends in an exception naming that id. Only when every lookup succeeds does
 * the private constructor run, so callers either get a binding with every field set or no binding
 * at all. getRoot then hands out the RelativeLayout for the activity to display.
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

public final class ActivityAddTicketReplyBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to that class before constructing the
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAttachmentBt;

  @NonNull
  public final Button addReplyBtn;

  @NonNull
  public final View apartmentDividerV;

  @NonNull
  public final LinearLayout apartmentLl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final LinearLayout createNewTicketLl;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final TextView prefixTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as LinearLayout, so the lookup for reply_content_cv expects that class, and a view of
   * another class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout replyContentCv;

  /**
   * Typed as the project's CustomEditText. The layout must declare this id with that class or a
   * subclass, or bind throws ClassCastException on the lookup.
   */
  @NonNull
  public final CustomEditText replyContentEt;

  @NonNull
  public final RelativeLayout replyContentRl;

  @NonNull
  public final CardView ticketNameCv;

  @NonNull
  public final TextView ticketNumberTv;

  @NonNull
  public final TextView ticketTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so bind is the only caller, and only once all nineteen lookups have returned non-null
   * views.
   */
  private ActivityAddTicketReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAttachmentBt, @NonNull Button addReplyBtn,
      @NonNull View apartmentDividerV, @NonNull LinearLayout apartmentLl,
      @NonNull TextView apartmentTv, @NonNull RecyclerView attachmentsRv,
      @NonNull ImageView backIconIv, @NonNull LinearLayout createNewTicketLl,
      @NonNull FrameLayout loadingFl, @NonNull TextView prefixTv, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout replyContentCv, @NonNull CustomEditText replyContentEt,
      @NonNull RelativeLayout replyContentRl, @NonNull CardView ticketNameCv,
      @NonNull TextView ticketNumberTv, @NonNull TextView ticketTitleTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addAttachmentBt = addAttachmentBt;
    this.addReplyBtn = addReplyBtn;
    this.apartmentDividerV = apartmentDividerV;
    this.apartmentLl = apartmentLl;
    this.apartmentTv = apartmentTv;
    this.attachmentsRv = attachmentsRv;
    this.backIconIv = backIconIv;
    this.createNewTicketLl = createNewTicketLl;
    this.loadingFl = loadingFl;
    this.prefixTv = prefixTv;
    this.progressBar = progressBar;
    this.replyContentCv = replyContentCv;
    this.replyContentEt = replyContentEt;
    this.replyContentRl = replyContentRl;
    this.ticketNameCv = ticketNameCv;
    this.ticketNumberTv = ticketNumberTv;
    this.ticketTitleTv = ticketTitleTv;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Returns the stored root. Every call yields the same view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes are not turned into LayoutParams until the
   * view is attached elsewhere.
   */
  @NonNull
  public static ActivityAddTicketReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTicketReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs. Passing the
    // parent still gives the root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_add_ticket_reply, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nineteen ids. The order of the checks decides which
   * id is reported when several are absent.
   */
  @NonNull
  public static ActivityAddTicketReplyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each null result breaks straight to the error path after this block, and later lookups are
    // skipped.
    missingId: {
      id = R.id.add_attachment_bt;
      // The result type comes from the assignment. A view with this id but of another class throws
      // ClassCastException instead of being reported as missing.
      ImageButton addAttachmentBt = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentBt == null) {
        break missingId;
      }

      id = R.id.add_reply_btn;
      Button addReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReplyBtn == null) {
        break missingId;
      }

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

      id = R.id.prefix_tv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      // This lookup uses the camel-case id progressBar, so the layout must keep that exact id
      // name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reply_content_cv;
      LinearLayout replyContentCv = ViewBindings.findChildViewById(rootView, id);
      if (replyContentCv == null) {
        break missingId;
      }

      id = R.id.reply_content_et;
      CustomEditText replyContentEt = ViewBindings.findChildViewById(rootView, id);
      if (replyContentEt == null) {
        break missingId;
      }

      id = R.id.reply_content_rl;
      RelativeLayout replyContentRl = ViewBindings.findChildViewById(rootView, id);
      if (replyContentRl == null) {
        break missingId;
      }

      id = R.id.ticket_name_cv;
      CardView ticketNameCv = ViewBindings.findChildViewById(rootView, id);
      if (ticketNameCv == null) {
        break missingId;
      }

      id = R.id.ticket_number_tv;
      TextView ticketNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTv == null) {
        break missingId;
      }

      id = R.id.ticket_title_tv;
      TextView ticketTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitleTv == null) {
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

      // Reached only when all nineteen lookups succeeded.
      return new ActivityAddTicketReplyBinding((RelativeLayout) rootView, addAttachmentBt,
          addReplyBtn, apartmentDividerV, apartmentLl, apartmentTv, attachmentsRv, backIconIv,
          createNewTicketLl, loadingFl, prefixTv, progressBar, replyContentCv, replyContentEt,
          replyContentRl, ticketNameCv, ticketNumberTv, ticketTitleTv, titleTv, toolbarRl);
    }
    // For example, a missing ticket_title_tv gives "com.evdazo.ebloc.ro:id/ticket_title_tv" in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns any layout-binding mismatch into an immediate failure with the id's name, rather than
    // a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
