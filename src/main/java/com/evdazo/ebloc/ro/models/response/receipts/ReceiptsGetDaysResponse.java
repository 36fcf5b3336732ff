/*
 * Gson-mapped reply with a result string and a list of day strings; the list is null if its key is
 * missing.
 */
package com.evdazo.ebloc.ro.models.response.receipts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptsGetDaysResponse {

    @SerializedName("result")
    private String result;
    @SerializedName("aZile")
    private List<String> daysList;

    public String getResult() {
        return result;
    }

    public List<String> getDaysList() {
        return daysList;
    }
}
