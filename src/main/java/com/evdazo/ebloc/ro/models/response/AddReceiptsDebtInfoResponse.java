/*
 * Holds the server reply that Gson fills when debt data is fetched for adding receipts. It carries
 * a result string, the next receipt number and the earliest allowed date as raw strings,
 * per-apartment Debt entries and a total.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.Debt;

import java.util.List;

public class AddReceiptsDebtInfoResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("next_chit")
    private String nextReceiptNumber;

    @SerializedName("date_min")
    private String minimumAddReceiptDate;

    @SerializedName("aDatAp")
    private List<Debt> apartmentDebtInfoList = null;

    /**
     * Stays 0 when the JSON has no total_plata key, since Gson keeps the field initializer.
     */
    @SerializedName("total_plata")
    private int totalPay = 0;

    public String getResult() {
        return result;
    }

    public String getNextReceiptNumber() {
        return nextReceiptNumber;
    }

    public String getMinimumAddReceiptDate() {
        return minimumAddReceiptDate;
    }

    public int getTotalPay() {
        return totalPay;
    }

    public List<Debt> getApartmentDebtInfoList() {
        return apartmentDebtInfoList;
    }

}
