/*
 * Holds one contact entry read by Gson, as an element of the list AppGetAgendaResponse reads from
 * key aContact. Each field is filled from its annotated key, and the accessors pass values through
 * unchanged.
 */
package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

public class AgendaContact {

    /**
     * A missing id_asoc key leaves 0 and a missing string key leaves null. No accessor substitutes
     * a default.
     */
    @SerializedName("id_asoc")
    private int idAsoc;


    @SerializedName("prefix")
    private String prefix;


    @SerializedName("eticheta")
    private String eticheta;


    /**
     * The key ap is read into a field named apartment, so getApartment and setApartment are the
     * accessors for that key.
     */
    @SerializedName("ap")
    private String apartment;


    @SerializedName("nume")
    private String nume;


    @SerializedName("telefon")
    private String telefon;

    @SerializedName("note")
    private String note;



    public int getIdAsoc() {
        return idAsoc;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getEticheta() {
        return eticheta;
    }

    public String getApartment() {
        return apartment;
    }

    public String getNume() {
        return nume;
    }

    public String getTelefon() {
        return telefon;
    }

    public String getNote() {
        return note;
    }

    public void setIdAsoc(int idAsoc) {
        this.idAsoc = idAsoc;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setEticheta(String eticheta) {
        this.eticheta = eticheta;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
