/*
 * Gson target for a response with a result string and contacts under key aContact. getContacts
 * returns null if that key is absent.
 */
package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppGetAgendaResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aContact")
    private List<AgendaContact> contacts;

    public String getResult() {
        return result;
    }

    public List<AgendaContact> getContacts() {
        return contacts;
    }
}
