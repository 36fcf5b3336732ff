package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAccesRightsResponse {

    @SerializedName("result")
    private String result;

    /**
     * Starts as an empty list, so a response without aAccesAsoc yields an empty list rather than
     * null.
     */
    @SerializedName("aAccesAsoc")
    private List<AccesAsoc> accesAsocList = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<AccesAsoc> getAccesAsocList() {
        return accesAsocList;
    }

    public void setAccesAsocList(List<AccesAsoc> accesAsocList) {
        this.accesAsocList = accesAsocList;
    }
}
