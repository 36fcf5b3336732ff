/*
 * Gson data model for one apartment that maps the JSON keys id_ap, prefix, eticheta, ap and nume
 * onto fields and exposes them through the Apartment interface. ApartmentInfoAddReceipt,
 * ApartmentInfoCounter, ApartmentInfoHome and ApartmentInfoSolduri extend it, and each of them
 * runs the no-argument constructor first, so the five shared fields start at 0 or an empty string.
 */
package com.evdazo.ebloc.ro.models.response.apartment;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.payment.Apartment;

public class ApartmentInfo implements Apartment{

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

    /**
     * Gson uses this constructor when one exists, so any of the five keys missing from the JSON
     * leaves 0 or an empty string instead of null.
     */
    public ApartmentInfo() {
        id = 0;
        prefix = "";
        label = "";
        apartment = "";
        name = "";
    }

    public ApartmentInfo(int id, String prefix, String label, String apartment, String name) {
        this.id = id;
        this.prefix = prefix;
        this.label = label;
        this.apartment = apartment;
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getPrefix(){return prefix;}

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getApartment() {
        return apartment;
    }

    @Override
    public String getName() {
        return name;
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
}
