/*
 * Gson target for meter index data: the result plus three lists holding index readings, meter
 * types and apartments, each left null when its key is missing. Getters return the stored lists
 * directly, so callers share them with this object.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoCounter;
import com.evdazo.ebloc.ro.models.response.other.CounterIndex;
import com.evdazo.ebloc.ro.models.response.other.CounterInfo;

import java.util.List;

public class CounterGetIndexResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aInfoIndex")
    private List<CounterIndex> counterIndexList = null;

    @SerializedName("aInfoContoare")
    private List<CounterInfo> counterTypeList = null;

    @SerializedName("aInfoAp")
    private List<ApartmentInfoCounter> apartmentList = null;

    public String getResult() {
        return result;
    }

    public List<ApartmentInfoCounter> getApartmentList() {
        return apartmentList;
    }

    public List<CounterInfo> getCounterTypeList() {
        return counterTypeList;
    }

    public List<CounterIndex> getCounterIndexList() {
        return counterIndexList;
    }

}
