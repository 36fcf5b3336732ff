/*
 * Gson model of one receipt's detail reply: a result string, the receipt number and date as
 * unparsed strings, and a list of Debt entries under aDat.
 */
package com.evdazo.ebloc.ro.models.response.istoricPlati;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.Debt;

import java.util.List;

public class IstoricPlatiGetDetailsResponse
{
    @SerializedName("result")
    protected String result;

    @SerializedName("chit_nr")
    protected String receiptNumber;

    @SerializedName("chit_data")
    protected String receiptDate;

    /**
     * No field here has a default, so each getter, including getPayments, returns null for a key
     * absent from the JSON.
     */
    @SerializedName("aDat")
    protected List<Debt> payments;

    public String getResult()
    {
        return result;
    }

    public String getReceiptNumber()
    {
        return receiptNumber;
    }

    public String getReceiptDate()
    {
        return receiptDate;
    }

    public List<Debt> getPayments()
    {
        return payments;
    }
}
