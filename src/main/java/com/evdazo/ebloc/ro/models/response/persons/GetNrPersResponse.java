/*
 * Gson-mapped reply carrying a result string, a default person count kept as text, a list of
 * months and a list of per-month declarations.
 */
package com.evdazo.ebloc.ro.models.response.persons;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;

import java.util.List;

public class GetNrPersResponse {

    @SerializedName("result")
    private String result;
    /**
     * Kept as a String, so no numeric conversion happens during deserialization.
     */
    @SerializedName("nr_pers_def")
    private String nrPersDef;
    /**
     * Both lists stay null when their key is absent from the JSON, since no default is assigned.
     */
    @SerializedName("aLuna")
    private List<AppMonth> monhts;
    @SerializedName("aDeclaratii")
    private List<Declaratie> declaratii;

    public String getResult() {
        return result;
    }

    public String getNrPersDef() {
        return nrPersDef;
    }

    public List<AppMonth> getMonhts() {
        return monhts;
    }

    public List<Declaratie> getDeclaratii() {
        return declaratii;
    }
}
