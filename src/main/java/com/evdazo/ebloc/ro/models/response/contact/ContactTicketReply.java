/*
 * Gson model for one reply in a ticket's aReply array: an int type, the message text, an int time,
 * the author's user name and a list of attachments.
 */
package com.evdazo.ebloc.ro.models.response.contact;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.Attachement;

import java.util.ArrayList;
import java.util.List;

public class ContactTicketReply {
    @SerializedName("tip")
    protected int type;

    @SerializedName("mesaj")
    protected String message;

    @SerializedName("time")
    protected int time;

    @SerializedName("user_name")
    protected String userName;

    /**
     * Starts as an empty ArrayList, so when the JSON has no aAttach key getAttachList returns an
     * empty list instead of null; setAttachList can still replace it with null.
     */
    @SerializedName("aAttach")
    private List<Attachement> attachList = new ArrayList<Attachement>();

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public List<Attachement> getAttachList() {
        return attachList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAttachList(List<Attachement> attachList) {
        this.attachList = attachList;
    }
}
