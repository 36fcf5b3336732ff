/*
 * Connects an AddTicketReplyActivity to its reply screen views: ticket header texts, the reply
 * input, the attachment list, the reply button and a loading overlay. The attachment button and
 * the back icon get click handlers, which call onAddAttachmentButtonPressed and
 * onBackButtonClicked. Those two clickable views are also kept in this binder's view fields, so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class AddTicketReplyActivity_ViewBinding implements Unbinder {
  private AddTicketReplyActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The activity also holds it, but as
   * addAttachmentBt.
   */
  private View view7f0a0066;

  private View view7f0a00fb;

  /**
   * Binds against the whole window, so setContentView must already have run.
   */
  public AddTicketReplyActivity_ViewBinding(AddTicketReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTicketReplyActivity_ViewBinding(final AddTicketReplyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups go in sequence. The first missing or mistyped id throws, and any views assigned
    // before it stay set on the activity.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ticketNumberTv = Utils.findRequiredViewAsType(source, R.id.ticket_number_tv, "field 'ticketNumberTv'", TextView.class);
    target.apartmentTv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentTv'", TextView.class);
    target.prefixTv = Utils.findRequiredViewAsType(source, R.id.prefix_tv, "field 'prefixTv'", TextView.class);
    target.ticketTitleTv = Utils.findRequiredViewAsType(source, R.id.ticket_title_tv, "field 'ticketTitleTv'", TextView.class);
    target.replyContentEt = Utils.findRequiredViewAsType(source, R.id.reply_content_et, "field 'replyContentEt'", EditText.class);
    // This view is both stored as addAttachmentBt and wired to a handler, so one lookup serves
    // both. castView then requires it to be an ImageButton.
    view = Utils.findRequiredView(source, R.id.add_attachment_bt, "field 'addAttachmentBt' and method 'onAddAttachmentButtonPressed'");
    target.addAttachmentBt = Utils.castView(view, R.id.add_attachment_bt, "field 'addAttachmentBt'", ImageButton.class);
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAttachmentButtonPressed();
      }
    });
    target.attachmentsRv = Utils.findRequiredViewAsType(source, R.id.attachments_rv, "field 'attachmentsRv'", RecyclerView.class);
    // addReplyBtn is only bound here, with no listener, so its clicks must be wired by the
    // activity itself.
    target.addReplyBtn = Utils.findRequiredViewAsType(source, R.id.add_reply_btn, "field 'addReplyBtn'", Button.class);
    target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
    // The back icon has a handler but no field on the activity. view7f0a00fb is therefore the only
    // reference that lets unbind clear its listener.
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
    AddTicketReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.ticketNumberTv = null;
    target.apartmentTv = null;
    target.prefixTv = null;
    target.ticketTitleTv = null;
    target.replyContentEt = null;
    target.addAttachmentBt = null;
    target.attachmentsRv = null;
    target.addReplyBtn = null;
    target.loadingFl = null;

    // Listeners are removed after the fields are nulled. This still works because the binder holds
    // its own references to these two views.
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
