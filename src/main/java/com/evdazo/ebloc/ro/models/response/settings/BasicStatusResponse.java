package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Like BasicResponse, but the outcome arrives under "status" (ok, old, exist, email, readonly, nok,
 * deny, invalid, nologin).
 */
public class BasicStatusResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
