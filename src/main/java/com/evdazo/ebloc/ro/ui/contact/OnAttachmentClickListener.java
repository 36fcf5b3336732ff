/*
 * Callback for attachment row taps, given the row view, the item's index and the attachment.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.view.View;

public interface OnAttachmentClickListener {
      void onClick(View view, int position, TicketAttachment attachment);
}
