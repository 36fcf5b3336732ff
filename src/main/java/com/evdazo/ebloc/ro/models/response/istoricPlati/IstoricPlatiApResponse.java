/*
 * Gson model of a reply holding a result string and the apartment entries under aInfoAp. Both
 * fields start non-null, so a reply without those keys still gives an empty string and an empty
 * list.
 */
package com.evdazo.ebloc.ro.models.response.istoricPlati;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IstoricPlatiApResponse
{
    @SerializedName("result")
    private String result = "";

    @SerializedName("aInfoAp")
    private List<ApartmentInfoIstoricPlati> apartmentInfoList = new ArrayList<>();

    public String getResult()
    {
        return result;
    }

    public List<ApartmentInfoIstoricPlati> getApartmentInfoList()
    {
        return apartmentInfoList;
    }
}
