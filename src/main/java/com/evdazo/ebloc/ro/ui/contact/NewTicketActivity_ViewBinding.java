/*
 * Connects a NewTicketActivity to its ticket form: the attachment and create buttons, the
 * attachment list, apartment and block texts, two CustomEditText inputs, an apartment card and a
 * loading overlay. Only the apartment card and the back icon get handlers here, calling
 * onOwnerCvClick and onBackButtonClicked. unbind nulls the fields and removes those two listeners,
 * and it may run once.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public class NewTicketActivity_ViewBinding implements Unbinder {
  private NewTicketActivity target;

  private View view7f0a009d;

  private View view7f0a00fb;

  public NewTicketActivity_ViewBinding(NewTicketActivity target) {
    // The decor view must already contain the activity's content, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public NewTicketActivity_ViewBinding(final NewTicketActivity target, View source) {
    this.target = target;

    View view;
    // Unlike in AddTicketReplyActivity, addAttachmentBt is only bound here with no click handler,
    // so its clicks must be set up by the activity.
    target.addAttachmentBt = Utils.findRequiredViewAsType(source, R.id.add_attachment_bt, "field 'addAttachmentBt'", ImageButton.class);
    target.createNewTicketBt = Utils.findRequiredViewAsType(source, R.id.create_new_ticket_btn, "field 'createNewTicketBt'", Button.class);
    target.attachmentsRv = Utils.findRequiredViewAsType(source, R.id.attachments_rv, "field 'attachmentsRv'", RecyclerView.class);
    target.apartmentTv = Utils.findRequiredViewAsType(source, R.id.apartment_tv, "field 'apartmentTv'", TextView.class);
    target.blockEntranceTv = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceTv'", TextView.class);
    // The type check needs the view to be a CustomEditText or a subclass. A plain EditText under
    // this id fails here.
    target.ticketTitleCet = Utils.findRequiredViewAsType(source, R.id.ticket_title_cet, "field 'ticketTitleCet'", CustomEditText.class);
    target.ticketContentCet = Utils.findRequiredViewAsType(source, R.id.ticket_content_cet, "field 'ticketContentCet'", CustomEditText.class);
    // The card is both stored as apartmentCv and wired to onOwnerCvClick. castView requires it to
    // be a CardView.
    view = Utils.findRequiredView(source, R.id.apartament_cv, "field 'apartmentCv' and method 'onOwnerCvClick'");
    target.apartmentCv = Utils.castView(view, R.id.apartament_cv, "field 'apartmentCv'", CardView.class);
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerCvClick();
      }
    });
    target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
    // The back icon has no field on the activity, so view7f0a00fb is its only stored reference.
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
    NewTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAttachmentBt = null;
    target.createNewTicketBt = null;
    target.attachmentsRv = null;
    target.apartmentTv = null;
    target.blockEntranceTv = null;
    target.ticketTitleCet = null;
    target.ticketContentCet = null;
    target.apartmentCv = null;
    target.loadingFl = null;

    // Both stored views are released only after their listeners are set to null. This keeps the
    // anonymous listeners from holding the activity after unbind.
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
