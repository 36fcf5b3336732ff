/*
 * Gson model of one reading month: the month and the start and end days of the reading window, all
 * as unparsed strings, plus an open flag kept as a raw int.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;

public class CounterMonth
{
    @SerializedName("luna")
    protected String month;

    @SerializedName("citiri_contoare_inceput")
    protected String dayCounterReadStart;

    @SerializedName("citiri_contoare_sfarsit")
    protected String dayCounterReadEnd;

    /**
     * Held as the raw int from the JSON; this class does not turn it into a boolean.
     */
    @SerializedName("open")
    private int monthOpen;

    public CounterMonth()
    {
    }

    public String getMonth()
    {
        return month;
    }

    public String getDayCounterReadStart()
    {
        return dayCounterReadStart;
    }

    public String getDayCounterReadEnd()
    {
        return dayCounterReadEnd;
    }

    public int getMonthOpen()
    {
        return monthOpen;
    }
}
