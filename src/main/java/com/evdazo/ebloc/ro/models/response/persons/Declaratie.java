/*
 * Gson-mapped declaration for one month, holding the month text, a person count and a lock value
 * kept as the raw integer the server sends.
 */
package com.evdazo.ebloc.ro.models.response.persons;

import com.google.gson.annotations.SerializedName;

public class Declaratie {

    @SerializedName("luna")
    private String month;
    @SerializedName("nr_pers")
    private int nrPers;
    @SerializedName("lock")
    private int lock;

    public String getMonth() {
        return month;
    }

    public int getNrPers() {
        return nrPers;
    }

    public int getLock() {
        return lock;
    }
}
