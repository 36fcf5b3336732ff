/*
 * Gson model of one terminal's detail reply: title, address, a monthly transaction count and the
 * time of the last transaction. No field has a default, so missing keys give null strings and zero
 * numbers.
 */
package com.evdazo.ebloc.ro.models.response.maps;

import com.google.gson.annotations.SerializedName;

public class TerminalInfoResponse
{
    @SerializedName("result")
    private String result;

    @SerializedName("titlu")
    private String title;

    @SerializedName("adresa")
    private String address;

    @SerializedName("transactions_month")
    private int transactionsMonth;

    /**
     * Declared long so a timestamp value larger than the int range still fits.
     */
    @SerializedName("last_transaction_time")
    private long lastTransactionTime;

    public String getResult()
    {
        return result;
    }

    public String getTitle()
    {
        return title;
    }

    public String getAddress()
    {
        return address;
    }

    public int getTransactionsMonth()
    {
        return transactionsMonth;
    }

    public long getLastTransactionTime()
    {
        return lastTransactionTime;
    }
}
