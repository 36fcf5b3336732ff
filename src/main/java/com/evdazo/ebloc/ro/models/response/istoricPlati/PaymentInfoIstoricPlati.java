/*
 * Gson model of one receipt entry in a payment-history list, holding its id, type code, processor,
 * date, number and amount exactly as the server sends them. Nothing is parsed or validated.
 */
package com.evdazo.ebloc.ro.models.response.istoricPlati;

import com.google.gson.annotations.SerializedName;

public class PaymentInfoIstoricPlati
{
    @SerializedName("id_chit")
    protected int id;

    /**
     * Held as a raw int; this class does not interpret any type value.
     */
    @SerializedName("tip")
    protected int type;

    @SerializedName("procesator")
    protected String paymentProcessor;

    @SerializedName("data")
    protected String date;

    @SerializedName("numar")
    protected String number;

    /**
     * An int, so the amount carries only whole units of whatever scale the server uses.
     */
    @SerializedName("suma")
    protected int ammount;

    public int getId()
    {
        return id;
    }

    public int getType()
    {
        return type;
    }

    public String getPaymentProcessor()
    {
        return paymentProcessor;
    }

    public int getAmmount()
    {
        return ammount;
    }

    public String getDate()
    {
        return date;
    }

    public String getNumber()
    {
        return number;
    }
}
