/*
 * Gson target for a list of meter months returned with a result string. getMonthList returns null
 * when the aLuni key is absent.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.other.CounterMonth;

import java.util.List;

public class CounterGetMonthResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aLuni")
    private List<CounterMonth> monthList = null;

    public String getResult() {
        return result;
    }

    public List<CounterMonth> getMonthList() {
        return monthList;
    }

}
