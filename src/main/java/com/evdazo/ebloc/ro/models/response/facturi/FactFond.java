/*
 * Gson model for one entry of the aFactFond array, shaped like FactChelt but without a type, the
 * earlier distribution amounts or the invoice delete flag. As a Factura and a DownloadDoc, it
 * reports the supplier as the title, the paid sum as the paid value, a distribution of 0 and a
 * fixed pdf extension.
 */
package com.evdazo.ebloc.ro.models.response.facturi;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.facturi.Factura;

public class FactFond implements Factura, DownloadDoc {
    @SerializedName("id")
    private int id;

    /**
     * The amounts are ints, so a key missing from the JSON reads as 0.
     */
    @SerializedName("suma")
    private int suma;

    @SerializedName("suma_platit")
    private int sumaPlatit;

    /**
     * plata_fond is a separate int from suma_platit; getValPlatita reports suma_platit, not this
     * value.
     */
    @SerializedName("plata_fond")
    private int plataFond;

    @SerializedName("numar")
    private String numar;

    @SerializedName("data")
    private String data;

    @SerializedName("data_scadenta")
    private String dataScadenta;

    @SerializedName("furnizor")
    private String furnizor;

    @SerializedName("descriere")
    private String descriere;

    @SerializedName("guid")
    private String guid;

    @SerializedName("tip_doc")
    private int tipDoc;

    @SerializedName("can_del_attach")
    private int canDelAttach;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSuma() {
        return suma;
    }

    public void setSuma(int suma) {
        this.suma = suma;
    }

    public int getSumaPlatit() {
        return sumaPlatit;
    }

    public void setSumaPlatit(int sumaPlatit) {
        this.sumaPlatit = sumaPlatit;
    }

    public int getPlataFond() {
        return plataFond;
    }

    public void setPlataFond(int plataFond) {
        this.plataFond = plataFond;
    }

    public String getNumar() {
        return numar;
    }

    public void setNumar(String numar) {
        this.numar = numar;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataScadenta() {
        return dataScadenta;
    }

    public void setDataScadenta(String dataScadenta) {
        this.dataScadenta = dataScadenta;
    }

    public String getFurnizor() {
        return furnizor;
    }

    public void setFurnizor(String furnizor) {
        this.furnizor = furnizor;
    }

    public String getDescriere() {
        return descriere;
    }

    public void setDescriere(String descriere) {
        this.descriere = descriere;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean hasGuid() {
        // Returns true only for a non-null guid with at least one character.
        return guid != null && !guid.isEmpty();
    }

    public int getTipDoc() {
        return tipDoc;
    }

    public void setTipDoc(int tipDoc) {
        this.tipDoc = tipDoc;
    }

    @Override
    public String getTitlu() {
        // The title for Factura is the supplier name from furnizor.
        return furnizor;
    }

    @Override
    public int getValPlatita() {
        return getSumaPlatit();
    }

    @Override
    public int getDistributie() {
        // Always returns 0: this type carries no distribution amount, whatever the JSON holds.
        return 0;
    }

    @Override
    public String getExt() {
        // Fixed to pdf regardless of tip_doc; setExt does not change it.
        return "pdf";
    }

    @Override
    public void setExt(String _ext) {

    }

    @Override
    public boolean isDataValid() {
        // Uses the same check as FactChelt: false for an empty string or any text containing 1900,
        // and a null data throws NullPointerException.
        return data.length() != 0 && data.indexOf("1900") == -1;
    }

    @Override
    public boolean isDataScadentaValid() {
        // Applies that rule to dataScadenta.
        return dataScadenta.length() != 0 && dataScadenta.indexOf("1900") == -1;
    }

    public int getCanDelAttach() {
        return canDelAttach;
    }

    public void setCanDelAttach(int canDelAttach) {
        this.canDelAttach = canDelAttach;
    }
}
