/*
 * Holds one JSON entry read by Gson, including a nested list of AccesAp entries under key
 * aAccesAp, with getters and setters that pass values through unchanged. Two members go beyond
 * plain mapping: isUserGlobal derives a boolean from the int global, and hasWarnings has no
 * annotation and is set through its setter.
 */
package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccesAsoc {

    @SerializedName("id_asoc")
    private int idAsoc;

    @SerializedName("nume")
    private String name;

    @SerializedName("global")
    private int global;

    @SerializedName("id_right")
    private int idRight;

    @SerializedName("pages_txt_ro")
    private String pagesTextRo;

    @SerializedName("pages_txt_en")
    private String pagesTextEn;

    @SerializedName("other_txt_ro")
    private String otherTxtRo;

    @SerializedName("other_txt_en")
    private String otherTxtEn;

    /**
     * No default list is set, so this stays null when the key is absent, and callers that iterate
     * it need a null check.
     */
    @SerializedName("aAccesAp")
    private List<AccesAp> accesApList;

    /**
     * Without an annotation, Gson by default maps this field by its own name, hasWarnings. If that
     * key is absent it stays false until setHasWarnings is called.
     */
    private boolean hasWarnings;



    public int getIdAsoc() {
        return idAsoc;
    }

    public void setIdAsoc(int idAsoc) {
        this.idAsoc = idAsoc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGlobal() {
        return global;
    }

    public void setGlobal(int global) {
        this.global = global;
    }

    public int getIdRight() {
        return idRight;
    }

    public void setIdRight(int idRight) {
        this.idRight = idRight;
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

    public List<AccesAp> getAccesApList() {
        return accesApList;
    }

    public void setAccesApList(List<AccesAp> accesApList) {
        this.accesApList = accesApList;
    }

    /**
     * Only the exact value 1 gives true. A value of 0 or 2, or a missing key (which leaves 0),
     * gives false.
     */
    public boolean isUserGlobal() {
        return global == 1;
    }

    public boolean hasWarnings() {
        return hasWarnings;
    }

    public void setHasWarnings(boolean hasWarnings) {
        this.hasWarnings = hasWarnings;
    }
}
