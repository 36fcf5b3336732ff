/*
 * Gson target for a password reset reply: the result string and a message read from the msg key.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;

public class PasswordResetResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("msg")
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

}
