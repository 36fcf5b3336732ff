/*
 * Gson model of a reply carrying a result string and a list of receipt entries under aChitante.
 */
package com.evdazo.ebloc.ro.models.response.istoricPlati;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IstoricPlatiGetApResponse
{
    @SerializedName("result")
    private String result = "";

    @SerializedName("aChitante")
    private List<PaymentInfoIstoricPlati> receipts;

    public IstoricPlatiGetApResponse()
    {
    }

    public String getResult()
    {
        return result;
    }

    public List<PaymentInfoIstoricPlati> getReceipts()
    {
        return receipts;
    }
}
