/*
 * Gson model of one apartment entry in a payment-history reply, with each field mapped to a JSON
 * key by @SerializedName. Every field starts at 0 or an empty string. Gson builds the object
 * through the implicit no-argument constructor, so a key missing from the JSON leaves that default
 * rather than null.
 */
package com.evdazo.ebloc.ro.models.response.istoricPlati;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.payment.ApartmentWithTotalPay;

/**
 * Implements ApartmentWithTotalPay, so instances can be handed to code in the payment UI package
 * that works through that interface.
 */
public class ApartmentInfoIstoricPlati implements ApartmentWithTotalPay
{
    @SerializedName("id_ap")
    protected int id = 0;

    @SerializedName("prefix")
    protected String prefix = "";

    @SerializedName("eticheta")
    protected String label = "";

    @SerializedName("ap")
    protected String apartment = "";

    @SerializedName("nume")
    protected String name = "";

    @SerializedName("total_plata")
    private int totalPay = 0;

    @SerializedName("luni_restante")
    private int monthsNotPaid = 0;

    public int getId()
    {
        return id;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public String getLabel()
    {
        return label;
    }

    public String getApartment()
    {
        return apartment;
    }

    public String getName()
    {
        return name;
    }

    public int getTotalPay()
    {
        return totalPay;
    }

    public int getMonthsNotPaid()
    {
        return monthsNotPaid;
    }
}
