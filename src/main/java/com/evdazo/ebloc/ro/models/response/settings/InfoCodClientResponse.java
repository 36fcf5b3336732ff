package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a client code lookup: "status", and on "ok" the name of the association the code
 * belongs to.
 */
public class InfoCodClientResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("asoc")
    private String asoc;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAsoc() {
        return asoc;
    }

    public void setAsoc(String asoc) {
        this.asoc = asoc;
    }
}
