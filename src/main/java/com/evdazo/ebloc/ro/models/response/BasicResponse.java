/*
 * Gson target for replies that carry only a result string. The two constructors let code build one
 * directly, with or without a result.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;

public class BasicResponse {

    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }

    public BasicResponse() {
    }

    public BasicResponse(String result) {
        this.result = result;
    }
    public void setResult(String result) {
        this.result = result;
    }
}
