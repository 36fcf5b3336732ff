/*
 * Gson target for the reply to a receipt submission, carrying the result string and the server
 * time.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;

public class AddReceiptsResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("server_time")
    private long serverTime = 0;

    public long getServerTime() {
        return serverTime;
    }

    public String getResult() {
        return result;
    }

}
