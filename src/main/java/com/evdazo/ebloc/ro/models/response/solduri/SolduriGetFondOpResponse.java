/*
 * Gson target for a response listing FondOperation entries under aData, plus a request_id number
 * and a luna_next string. The getters and setters pass these through unchanged.
 */
package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SolduriGetFondOpResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aData")
    private List<FondOperation> aData;

    /**
     * Read as a long, and a missing key leaves 0.
     */
    @SerializedName("request_id")
    private long requestId;

    @SerializedName("luna_next")
    private String lunaNext;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The accessors are named getData and setData, while the field keeps the key name aData.
     */
    public List<FondOperation> getData() {
        return aData;
    }

    public void setData(List<FondOperation> aData) {
        this.aData = aData;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public String getLunaNext() {
        return lunaNext;
    }

    public void setLunaNext(String lunaNext) {
        this.lunaNext = lunaNext;
    }
}
