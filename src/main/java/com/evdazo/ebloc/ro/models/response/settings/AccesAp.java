/*
 * Holds one entry of a JSON response as read by Gson, where each field is filled from the key
 * named in its SerializedName annotation. The getters and setters only read and write those
 * fields, with no checks or conversion. Instances arrive as the elements of the list that
 * AccesAsoc reads from key aAccesAp.
 */
package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

public class AccesAp {


    /**
     * Gson matches keys to fields by the annotation value, not by the Java name, so the key
     * strings must stay as the JSON sends them. A key missing from the JSON leaves an int field at
     * 0 and a String field null.
     */
    @SerializedName("id_ap")
    private int idAp;

    @SerializedName("id_right")
    private int idRight;

    @SerializedName("cod_client")
    private String codClient;

    /**
     * Kept as a raw int. Unlike global in AccesAsoc, no helper turns it into a boolean, so callers
     * compare the number themselves.
     */
    @SerializedName("fact_electronic")
    private int factElectronic;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("eticheta")
    private String eticheta;

    @SerializedName("ap")
    private String ap;

    /**
     * The field name (pagesText) differs from the key (pages_txt). Only the annotation ties them,
     * so the field can be renamed but the annotation value cannot.
     */
    @SerializedName("pages_txt_ro")
    private String pagesTextRo;

    @SerializedName("pages_txt_en")
    private String pagesTextEn;

    /**
     * The _ro and _en keys land in separate fields, and nothing here picks one of them, so each
     * caller decides which to read.
     */
    @SerializedName("other_txt_ro")
    private String otherTxtRo;

    @SerializedName("other_txt_en")
    private String otherTxtEn;

    public int getIdAp() {
        return idAp;
    }

    public void setIdAp(int idAp) {
        this.idAp = idAp;
    }

    public int getIdRight() {
        return idRight;
    }

    public void setIdRight(int idRight) {
        this.idRight = idRight;
    }

    public String getCodClient() {
        return codClient;
    }

    public void setCodClient(String codClient) {
        this.codClient = codClient;
    }

    public int getFactElectronic() {
        return factElectronic;
    }

    public void setFactElectronic(int factElectronic) {
        this.factElectronic = factElectronic;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getEticheta() {
        return eticheta;
    }

    public void setEticheta(String eticheta) {
        this.eticheta = eticheta;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getPagesTextRo() {
        return pagesTextRo;
    }

    public void setPagesTextRo(String pagesTextRo) {
        this.pagesTextRo = pagesTextRo;
    }

    public String getPagesTextEn() {
        return pagesTextEn;
    }

    public void setPagesTextEn(String pagesTextEn) {
        this.pagesTextEn = pagesTextEn;
    }

    public String getOtherTxtRo() {
        return otherTxtRo;
    }

    public void setOtherTxtRo(String otherTxtRo) {
        this.otherTxtRo = otherTxtRo;
    }

    public String getOtherTxtEn() {
        return otherTxtEn;
    }

    public void setOtherTxtEn(String otherTxtEn) {
        this.otherTxtEn = otherTxtEn;
    }
}
