/*
 * Holds one entry of the aFonduri list in SolduriGetDataResponse as read by Gson, with plain
 * getters and setters over int and String fields.
 */
package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;

public class SoldFond {

    /**
     * The field keeps the key's underscore name. Its getter is getIdFond but its setter is
     * setId_fond, so a rename must touch both.
     */
    @SerializedName("id_fond")
    private int id_fond;

    @SerializedName("titlu")
    private String titlu;

    /**
     * An int code passed through unchanged. No helper converts it to a boolean.
     */
    @SerializedName("afisare_sold")
    private int afisareSold;

    /**
     * The amounts are plain ints with no scaling or unit conversion here, and a missing key leaves
     * 0. Any other reading of the number is up to the caller.
     */
    @SerializedName("sold_apartament")
    private int soldApartament;

    @SerializedName("sold_scara")
    private int soldScara;

    @SerializedName("sold_asociatie")
    private int soldAsociatie;

    public int getIdFond() {
        return id_fond;
    }

    public void setId_fond(int id_fond) {
        this.id_fond = id_fond;
    }

    public String getTitlu() {
        return titlu;
    }

    public void setTitlu(String titlu) {
        this.titlu = titlu;
    }

    public int getAfisareSold() {
        return afisareSold;
    }

    public void setAfisareSold(int afisareSold) {
        this.afisareSold = afisareSold;
    }

    public int getSoldApartament() {
        return soldApartament;
    }

    public void setSoldApartament(int soldApartament) {
        this.soldApartament = soldApartament;
    }

    public int getSoldScara() {
        return soldScara;
    }

    public void setSoldScara(int soldScara) {
        this.soldScara = soldScara;
    }

    public int getSoldAsociatie() {
        return soldAsociatie;
    }

    public void setSoldAsociatie(int soldAsociatie) {
        this.soldAsociatie = soldAsociatie;
    }
}
