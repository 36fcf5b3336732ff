/*
 * Gson model for a reply that bundles a list of AppMonth entries with three invoice lists:
 * FactChelt under aFactChelt, FactFond under aFactFond and FactVenit under aFactVenit. It also
 * carries a right_add permission flag. All lists start null, so a missing array key leaves its
 * getter returning null.
 */
package com.evdazo.ebloc.ro.models.response.facturi;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;

import java.util.List;

public class AppFacturiGetDataResponse {
    @SerializedName("result")
    private String result;

    /**
     * The field name keeps the JSON key's style; its accessors are getRightAdd, setRightAdd and
     * hasRightToAdd.
     */
    @SerializedName("right_add")
    private int right_add;

    @SerializedName("aLuni")
    private List<AppMonth> monthList;

    @SerializedName("aFactChelt")
    private List<FactChelt> factCheltList;

    @SerializedName("aFactFond")
    private List<FactFond> factFondList;

    @SerializedName("aFactVenit")
    private List<FactVenit> factVenitList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<AppMonth> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<AppMonth> monthList) {
        this.monthList = monthList;
    }

    public List<FactChelt> getFactCheltList() {
        return factCheltList;
    }

    public void setFactCheltList(List<FactChelt> factCheltList) {
        this.factCheltList = factCheltList;
    }

    public List<FactFond> getFactFondList() {
        return factFondList;
    }

    public void setFactFondList(List<FactFond> factFondList) {
        this.factFondList = factFondList;
    }

    public List<FactVenit> getFactVenitList() {
        return factVenitList;
    }

    public void setFactVenitList(List<FactVenit> factVenitList) {
        this.factVenitList = factVenitList;
    }

    public int getRightAdd() {
        return right_add;
    }

    public boolean hasRightToAdd() {
        // Only the exact value 1 grants the right: 1 gives true, while 0, 2 or a missing key
        // (which reads as 0) give false.
        return this.right_add == 1;
    }

    public void setRightAdd(int right_add) {
        this.right_add = right_add;
    }
}
