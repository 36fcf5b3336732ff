package com.evdazo.ebloc.ro.models.response.statistici;

import com.google.gson.annotations.SerializedName;

/**
 * One month of aLuni in the statistics months reply, with the total to pay for it (1/100 lei).
 */
public class MonthWithTotalPay
{
    /**
     * Read directly by the statistics screen, as "YYYY-MM".
     */
    @SerializedName("luna")
    public String month;

    @SerializedName("total_plata")
    private int amount;

    public int getAmount()
    {
        return amount;
    }
}
