/*
 * Apartment record extended with a long label and a long entrance label, both empty strings when
 * their keys are absent.
 */
package com.evdazo.ebloc.ro.models.response.apartment;

import com.google.gson.annotations.SerializedName;

public class ApartmentInfoSolduri extends ApartmentInfo {

    @SerializedName("eticheta_long")
    protected String labelLong = "";
    @SerializedName("eticheta_scara_long")
    protected String labelScaraLong = "";

    public String getLabelLong() {
        return labelLong;
    }

    public String getLabelScaraLong() {
        return labelScaraLong;
    }
}
