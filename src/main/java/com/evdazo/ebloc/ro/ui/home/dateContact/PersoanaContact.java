/*
 * Gson maps the JSON keys country, nume, tip and telefon onto these public fields.
 */
package com.evdazo.ebloc.ro.ui.home.dateContact;

import com.google.gson.annotations.SerializedName;

public class PersoanaContact {
    @SerializedName("country")
    public String country;

    @SerializedName("nume")
    public String name;

    @SerializedName("tip")
    public int type;

    @SerializedName("telefon")
    public String phoneNumber;
}
