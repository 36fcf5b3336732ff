package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the aConturi list in SolduriGetDataResponse. Text fields start at "", since the
 * accounts list calls isEmpty() on them.
 */
public class BankAccount {

    @SerializedName("titlu")
    private String titlu = "";

    @SerializedName("iban")
    private String iban = "";

    @SerializedName("banca")
    private String banca = "";

    @SerializedName("sold")
    private int sold;

    public String getTitlu() {
        return titlu;
    }

    public String getIban() {
        return iban;
    }

    public String getBanca() {
        return banca;
    }

    public int getSold() {
        return sold;
    }
}
