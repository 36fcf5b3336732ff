/*
 * Gson-mapped reply with a result string and a list of month strings, left null when its key is
 * missing from the JSON.
 */
package com.evdazo.ebloc.ro.models.response.receipts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptsGetMonthsResponse {

    @SerializedName("result")
    private String result;
    @SerializedName("aLuni")
    private List<String> monthsList;

    public String getResult() {
        return result;
    }

    public List<String> getMonthsList() {
        return monthsList;
    }
}
