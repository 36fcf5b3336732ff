/*
 * Contract for a tickets reply: its ticket list, a setter and a result string.
 */
package com.evdazo.ebloc.ro.ui.contact;

import java.util.List;

public interface TicketsResponse {
    List<Ticket> getTickets();
    void setTickets(List<Ticket> tickets);
    String getResult();
}
