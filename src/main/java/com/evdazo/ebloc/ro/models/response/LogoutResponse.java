/*
 * Gson target for the logout reply, holding the result string and the session id returned with it.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("session_id")
    private String sessionId;

    public String getResult() {
        return result;
    }

    public String getSessionId() {
        return sessionId;
    }

}
