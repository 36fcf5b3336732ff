/*
 * Gson target for a reply with a result and a params string, both reading as empty strings when
 * their keys are absent.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;

public class MarketParamsResponse {

    @SerializedName("result")
    private String result = "";

    @SerializedName("params")
    private String params = "";

    public String getResult() {
        return result;
    }

    public String getParams() {
        return params;
    }

}
