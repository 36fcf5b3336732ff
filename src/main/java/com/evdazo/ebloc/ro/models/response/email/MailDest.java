/*
 * Gson model for one entry of the aDest array: a title, an int email_nr, an int distrib_for and a
 * distrib_param string, each with a getter and a setter.
 */
package com.evdazo.ebloc.ro.models.response.email;

import com.google.gson.annotations.SerializedName;

public class MailDest {
    /**
     * The string fields start as empty strings and the ints as 0, so an entry with a missing key
     * still returns a non-null title and parameter.
     */
    @SerializedName("titlu")
    private String title = "";

    @SerializedName("email_nr")
    private int emailNr;

    @SerializedName("distrib_for")
    private int distribFor;

    @SerializedName("distrib_param")
    private String distribParam = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEmailNr() {
        return emailNr;
    }

    public void setEmailNr(int emailNr) {
        this.emailNr = emailNr;
    }

    public int getDistribFor() {
        return distribFor;
    }

    public void setDistribFor(int distribFor) {
        this.distribFor = distribFor;
    }

    public String getDistribParam() {
        return distribParam;
    }

    public void setDistribParam(String distribParam) {
        this.distribParam = distribParam;
    }
}
