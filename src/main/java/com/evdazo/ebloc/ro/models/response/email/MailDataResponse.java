/*
 * Gson model for a reply that gives a sender name and address, a default address, details of the
 * last sent message and a list of MailDest entries under aDest. Every field starts non-null, so
 * keys missing from the JSON read back as empty strings or an empty list.
 */
package com.evdazo.ebloc.ro.models.response.email;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MailDataResponse {
    /**
     * These empty-string defaults hold only when a key is absent; Gson still sets a key sent as
     * JSON null to null, and the setters also accept null.
     */
    @SerializedName("result")
    private String result = "";

    @SerializedName("from_name")
    private String fromName = "";

    @SerializedName("from_email")
    private String fromEmail = "";

    @SerializedName("default_email")
    private String defaultEmail = "";

    @SerializedName("last_email_ora")
    private String lastEmailOra = "";

    @SerializedName("last_email_dest")
    private String lastEmailDest = "";

    /**
     * Gson replaces this list as a whole when aDest is present; when the key is absent,
     * getMailDestList returns this empty list.
     */
    @SerializedName("aDest")
    private List<MailDest> mailDestList = new ArrayList();

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public String getDefaultEmail() {
        return defaultEmail;
    }

    public void setDefaultEmail(String defaultEmail) {
        this.defaultEmail = defaultEmail;
    }

    public String getLastEmailOra() {
        return lastEmailOra;
    }

    public void setLastEmailOra(String lastEmailOra) {
        this.lastEmailOra = lastEmailOra;
    }

    public String getLastEmailDest() {
        return lastEmailDest;
    }

    public void setLastEmailDest(String lastEmailDest) {
        this.lastEmailDest = lastEmailDest;
    }

    public List<MailDest> getMailDestList() {
        return mailDestList;
    }

    public void setMailDestList(List<MailDest> mailDestList) {
        this.mailDestList = mailDestList;
    }
}
