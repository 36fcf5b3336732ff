/*
 * Gson target for home statistics: a result, per-apartment stats and the contact persons list.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.other.HomeApartmentStat;
import com.evdazo.ebloc.ro.ui.home.dateContact.PersoanaContact;

import java.util.ArrayList;
import java.util.List;

public class HomeStatsResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aStat")
    private List<HomeApartmentStat> apartmentStatsList = null;

    /**
     * Starts empty, so a reply without aLocatari gives an empty list. apartmentStatsList, by
     * contrast, stays null when aStat is missing.
     */
    @SerializedName("aLocatari")
    private List<PersoanaContact> contactPersons = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public List<HomeApartmentStat> getApartmentStatsList() {
        return apartmentStatsList;
    }

    public List<PersoanaContact> getContactPersons() {
        return contactPersons;
    }
}
