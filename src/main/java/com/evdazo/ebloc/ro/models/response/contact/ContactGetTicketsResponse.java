/*
 * Gson model for a JSON reply with a result string and two arrays: aInfoAp is read as
 * ApartmentInfo entries and aTickets as ContactTicketInfo entries. The result and the ticket list
 * have setters, so the apartment list is filled only by deserialization.
 */
package com.evdazo.ebloc.ro.models.response.contact;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;

import java.util.List;

public class ContactGetTicketsResponse {
    @SerializedName("result")
    private String result;

    @SerializedName("aInfoAp")
    private List<ApartmentInfo> apartmentInfoList;

    @SerializedName("aTickets")
    private List<ContactTicketInfo> ticketsList;

    public String getResult() {
        return result;
    }

    public List<ApartmentInfo> getApartmentInfoList() {
        return apartmentInfoList;
    }

    public List<ContactTicketInfo> getTicketsList() {
        return ticketsList;
    }

    public void setTicketsList(List<ContactTicketInfo> ticketsList) {
        this.ticketsList = ticketsList;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
