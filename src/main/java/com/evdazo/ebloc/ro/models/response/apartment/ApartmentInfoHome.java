/*
 * Apartment record extended with a client code, an integer total, a person count, two edit-right
 * values, a user count and a fund count. These can only be read, so Gson is what fills them. A
 * missing numeric key gives 0, and a missing cod_client gives null.
 */
package com.evdazo.ebloc.ro.models.response.apartment;

import com.google.gson.annotations.SerializedName;

public class ApartmentInfoHome extends ApartmentInfo {

    @SerializedName("cod_client")
    private String codClient;
    @SerializedName("total_plata")
    private int totalPay = 0;
    @SerializedName("right_edit_nr_pers")
    private int rightEditNrPers;
    @SerializedName("right_edit_nr_pers_global")
    private int rightEditNrPersGlobal;
    @SerializedName("nr_pers")
    private int nrPers;
    @SerializedName("users")
    private int users;
    @SerializedName("nr_fonduri")
    private int nrFonduri;

    public String getCodClient() {
        return codClient;
    }

    public int getTotalPay() {
        return totalPay;
    }

    public int getRightEditNrPers() {
        return rightEditNrPers;
    }

    public int getRightEditNrPersGlobal() {
        return rightEditNrPersGlobal;
    }

    public int getNrPers() {
        return nrPers;
    }

    public int getUsers() {
        return users;
    }

    public int getNrFonduri() {
        return nrFonduri;
    }

    /**
     * Builds a one-line summary. For example, code AB12, total 150, 3 persons and right 1 give
     * "Cod Client: AB12 Total pay: 150 Nr pers: 3(1)"; a null code prints as "null".
     */
    public String toString() {
        return "Cod Client: " + codClient + " Total pay: " + totalPay + " Nr pers: " + nrPers +"(" + rightEditNrPers + ")";
    }
}
