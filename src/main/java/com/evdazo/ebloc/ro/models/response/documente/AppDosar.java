/*
 * Gson model for one folder entry with a title, a description and separate counts of nested
 * folders and documents. It implements Document and meets that interface's getItemId by turning
 * the numeric id into text.
 */
package com.evdazo.ebloc.ro.models.response.documente;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.documente.Document;

public class AppDosar implements Document {
    @SerializedName("id")
    private int id;

    @SerializedName("titlu")
    private String titlu;

    @SerializedName("descriere")
    private String descriere;

    /**
     * The global and sync flags are kept as the raw ints from the JSON, and a missing key leaves
     * each at 0.
     */
    @SerializedName("global")
    private int global;

    /**
     * nr_dosare and nr_documente are counts taken directly from the JSON; neither is computed from
     * any list in this class.
     */
    @SerializedName("nr_dosare")
    private int nrDosare;

    @SerializedName("nr_documente")
    private int nrDocumente;

    @SerializedName("sync")
    private int sync;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitlu() {
        return titlu;
    }

    public void setTitlu(String titlu) {
        this.titlu = titlu;
    }

    public String getDescriere() {
        return descriere;
    }

    public void setDescriere(String descriere) {
        this.descriere = descriere;
    }

    public int getGlobal() {
        return global;
    }

    public void setGlobal(int global) {
        this.global = global;
    }

    public int getNrDosare() {
        return nrDosare;
    }

    public void setNrDosare(int nrDosare) {
        this.nrDosare = nrDosare;
    }

    public int getNrDocumente() {
        return nrDocumente;
    }

    public void setNrDocumente(int nrDocumente) {
        this.nrDocumente = nrDocumente;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    //region Document Interface
    @Override
    public String getItemId() {
        // Converts the int id to its decimal text, so an id of 42 gives "42" and the default 0
        // gives "0".
        return String.valueOf(id);
    }
    //endregion
}
