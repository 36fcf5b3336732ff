/*
 * Declares what a ticket message exposes: editable content, author, date, color and attachments.
 */
package com.evdazo.ebloc.ro.ui.contact;

import java.util.List;

public interface TicketMessage {
    void setContent(String content);
    String getContent();

    String getAuthor();
    String getDate();
    String getColor();

    List<TicketAttachment> getAttachments();
}
