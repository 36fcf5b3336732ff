/*
 * Home page rights that declare the base rights fields themselves instead of extending Right, plus
 * a phone flag. Each flag method returns true only for the exact value 1, and the no-arg
 * constructor lets the declared defaults of 0 and an empty list apply when keys are absent.
 */
package com.evdazo.ebloc.ro.models.response.right;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RightHomePage {

    @SerializedName("id_asoc")
    protected int idAssociation = 0;

    @SerializedName("aApLocal")
    private List<RightApLocal> apartamentLocalList = new ArrayList<>();

    @SerializedName("global")
    protected int isUserGlobal = 0;

    @SerializedName("right_telefon")
    private int rightPhone;

    public RightHomePage() {
        // do nothing
    }

    public int getIdAssociation() {
        return idAssociation;
    }

    public boolean isUserGlobal() {
        return isUserGlobal == 1;
    }

    public List<RightApLocal> getApartamentLocalList() {
        return apartamentLocalList;
    }

    public boolean hasPhoneRight() {
        return rightPhone == 1;
    }
}
