/*
 * Accessors for a ticket's title, apartment, message list and identifier; only the title and the
 * messages can be set.
 */
package com.evdazo.ebloc.ro.ui.contact;

import java.util.List;

public interface Ticket {
    public String getTitle();
    public String getAppartment();
    public void setTitle(String title);
    public List<TicketMessage> getMessages();
    public void setMessages(List<TicketMessage> messages);
    public String getTicketId();
}
