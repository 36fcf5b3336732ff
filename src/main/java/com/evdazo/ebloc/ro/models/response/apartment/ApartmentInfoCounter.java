/*
 * Apartment record extended with a person count, a scan flag and the luni_fara_index counter, each
 * 0 when its key is absent.
 */
package com.evdazo.ebloc.ro.models.response.apartment;

import com.google.gson.annotations.SerializedName;

public class ApartmentInfoCounter extends ApartmentInfo {

    @SerializedName("nr_pers")
    protected int nrPersons = 0;
    @SerializedName("can_scan")
    protected int canScan;
    @SerializedName("luni_fara_index")
    protected int luniFaraIndex = 0;

    public int getNrPersons() {
        return nrPersons;
    }

    public int getLuniFaraIndex() { return luniFaraIndex; }

    /**
     * Only a stored value of 1 counts as allowed; the unset default of 0 gives false.
     */
    public boolean canScan() {
        return canScan == 1;
    }
}
