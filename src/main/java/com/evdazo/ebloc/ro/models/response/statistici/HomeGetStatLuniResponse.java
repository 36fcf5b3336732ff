/*
 * Holds a Gson-parsed reply with a result string and a list of months, each a MonthWithTotalPay
 * entry.
 */
package com.evdazo.ebloc.ro.models.response.statistici;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeGetStatLuniResponse
{
    @SerializedName("result")
    private String result;

    @SerializedName("aLuni")
    private List<MonthWithTotalPay> months = new ArrayList<>();

    public String getResult()
    {
        return result;
    }

    public List<MonthWithTotalPay> getMonths()
    {
        return months;
    }
}
