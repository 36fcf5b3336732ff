/*
 * Base rights reply extended by page-specific classes; its public no-arg constructor lets the
 * declared defaults of 0 and an empty list apply when keys are absent.
 */
package com.evdazo.ebloc.ro.models.response.right;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Right {
    @SerializedName("id_asoc")
    protected int idAssociation = 0;

    @SerializedName("aApLocal")
    private List<RightApLocal> apartamentLocalList = new ArrayList<>();

    @SerializedName("global")
    protected int isUserGlobal = 0;

    public Right() {
    }

    public int getIdAssociation() {
        return idAssociation;
    }

    /**
     * Only the exact value 1 counts as global; 0, 2 or any other number gives false.
     */
    public boolean isUserGlobal() {
        return isUserGlobal == 1;
    }

    public List<RightApLocal> getApartamentLocalList() {
        return apartamentLocalList;
    }

}
