package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One operation of a fund (aData in SolduriGetFondOpResponse). tip is 1 incasari, 2 venituri,
 * 3 restituiri, 4 cheltuieli; suma may be negative. Text fields start at "" and the details list
 * starts empty, since the screens read them without null checks.
 */
public class FondOperation {

    @SerializedName("numar")
    private String numar = "";

    @SerializedName("titlu")
    private String titlu = "";

    @SerializedName("data")
    private String data = "";

    @SerializedName("tip")
    private int tip;

    @SerializedName("suma")
    private int suma;

    @SerializedName("descriere")
    private String descriere = "";

    @SerializedName("detalii")
    private List<FondOpDetaliu> detalii = new ArrayList<>();

    public String getNumar() {
        return numar;
    }

    public void setNumar(String numar) {
        this.numar = numar;
    }

    public String getTitlu() {
        return titlu;
    }

    public void setTitlu(String titlu) {
        this.titlu = titlu;
    }

    public String getData() {
        return data;
    }

    public void setDate(String data) {
        this.data = data;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public int getSuma() {
        return suma;
    }

    public String getDescriere() {
        return descriere;
    }

    public void setDescriere(String descriere) {
        this.descriere = descriere;
    }

    public List<FondOpDetaliu> getDetalii() {
        return detalii;
    }
}
