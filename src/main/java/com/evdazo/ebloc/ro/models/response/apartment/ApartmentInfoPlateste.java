/*
 * Apartment record that repeats ApartmentInfo's five mapped fields instead of extending it. It
 * adds an integer total, a payment-right value, a blocking message, a count of unpaid months and a
 * list of Debt entries read from aDatAp. It implements ApartmentWithTotalPay, and the getters
 * marked @Override supply id, label, name, apartment and months unpaid to that interface. Each
 * field has a setter except blockMessage, which is only filled from JSON.
 */
package com.evdazo.ebloc.ro.models.response.apartment;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.ui.payment.ApartmentWithTotalPay;

import java.util.ArrayList;
import java.util.List;

public class ApartmentInfoPlateste implements ApartmentWithTotalPay {

    @SerializedName("id_ap")
    protected int id;
    @SerializedName("prefix")
    protected String prefix;
    @SerializedName("eticheta")
    protected String label;
    @SerializedName("ap")
    protected String apartment;
    @SerializedName("nume")
    protected String name;
    @SerializedName("total_plata")
    private int totalPay = 0;
    @SerializedName("right_plata")
    private int rightPay = 0;
    /**
     * This field has no default, so it is null when mesaj_blocare is absent.
     */
    @SerializedName("mesaj_blocare")
    private String blockMessage;
    @SerializedName("luni_restante")
    private int monthsNotPaid;
    /**
     * It starts as an empty ArrayList, so an object built without the aDatAp key returns an empty
     * list rather than null.
     */
    @SerializedName("aDatAp")
    private List<Debt> debts = new ArrayList<Debt>();

    public int getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(int totalPay) {
        this.totalPay = totalPay;
    }

    public int getRightPay() {
        return rightPay;
    }

    public void setRightPay(int rightPay) {
        this.rightPay =rightPay;
    }

    public String getBlockMessage() {
        return blockMessage;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object. setDebts
     * likewise keeps the reference it is passed.
     */
    public List<Debt> getDebts() {
        return debts;
    }

    public void setDebts(List<Debt> debts) {
        this.debts = debts;
    }

    public String getPrefix(){return prefix;}

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getApartment() {
        return apartment;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getMonthsNotPaid() {
        return monthsNotPaid;
    }

    public void setMonthsNotPaid(int monthsNotPaid) {
        this.monthsNotPaid = monthsNotPaid;
    }
}
