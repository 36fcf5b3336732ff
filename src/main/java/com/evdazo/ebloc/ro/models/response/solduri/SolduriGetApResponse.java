package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoSolduri;

import java.util.ArrayList;
import java.util.List;

/**
 * Apartments the user can see on the balances page. An empty list means no access to the page.
 */
public class SolduriGetApResponse {

    @SerializedName("result")
    private String result;

    /**
     * Starts empty, so a response without aInfoAp yields an empty list rather than null.
     */
    @SerializedName("aInfoAp")
    private List<ApartmentInfoSolduri> apartaments = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ApartmentInfoSolduri> getApartaments() {
        return apartaments;
    }
}
