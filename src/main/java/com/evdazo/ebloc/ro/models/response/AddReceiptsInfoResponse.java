/*
 * Gson target for the apartment list used when adding receipts. Besides the raw
 * ApartmentInfoAddReceipt entries, it can hand out plain ApartmentInfo copies of them.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;

import java.util.ArrayList;
import java.util.List;

public class AddReceiptsInfoResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aInfoAp")
    private List<ApartmentInfoAddReceipt> apartmentInfoList = null;

    public String getResult() {
        return result;
    }

    public List<ApartmentInfoAddReceipt> getApartmentInfoList() {
        return apartmentInfoList;
    }

    /**
     * Builds a new list on every call, copying id, prefix, label, apartment and name of each entry
     * into a fresh ApartmentInfo, so editing the result leaves this response untouched. When
     * aInfoAp was missing, the early return yields an empty list, never null.
     */
    public List<ApartmentInfo> getApartmentInfoListBasic() {
        List<ApartmentInfo> apartmentInfoListBasic = new ArrayList<>();

        if (apartmentInfoList == null) {
            return apartmentInfoListBasic;
        }

        for (ApartmentInfoAddReceipt apartmentInfo: apartmentInfoList) {
            apartmentInfoListBasic.add(new ApartmentInfo(apartmentInfo.getId(), apartmentInfo.getPrefix(), apartmentInfo.getLabel(), apartmentInfo.getApartment(), apartmentInfo.getName()));
        }

        return apartmentInfoListBasic;
    }

}
