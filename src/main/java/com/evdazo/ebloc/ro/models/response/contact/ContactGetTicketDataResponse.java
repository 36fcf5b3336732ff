/*
 * Gson model for a JSON reply holding a result string and an aReply array, which is read as
 * ContactTicketReply objects; only the result has a setter.
 */
package com.evdazo.ebloc.ro.models.response.contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactGetTicketDataResponse {
    @SerializedName("result")
    private String result;

    @SerializedName("aReply")
    private List<ContactTicketReply> replyList;

    public String getResult() {
        return result;
    }

    public List<ContactTicketReply> getReplyList() {
        return replyList;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
