/*
 * Gson target for a response that combines two int totals with three lists. The lists hold
 * BankAccount entries from aConturi, SoldDebt entries from aDatorii and SoldFond entries from
 * aFonduri. The getters and setters pass the fields through unchanged.
 */
package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SolduriGetDataResponse {

    /**
     * Unlike the other fields, result is protected, so subclasses and same-package code can reach
     * it without the getter.
     */
    @SerializedName("result")
    protected String result;

    @SerializedName("sold_global")
    private int soldGlobal;

    @SerializedName("sold_casa")
    private int soldCasa;

    /**
     * None of the three lists is initialized, so each stays null if its key is absent. An empty
     * JSON array gives an empty list.
     */
    @SerializedName("aConturi")
    private List<BankAccount> bankAccounts;

    @SerializedName("aDatorii")
    private List<SoldDebt> datorii;

    @SerializedName("aFonduri")
    private List<SoldFond> fonduri;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getSoldGlobal() {
        return soldGlobal;
    }

    public void setSoldGlobal(int soldGlobal) {
        this.soldGlobal = soldGlobal;
    }

    public int getSoldCasa() {
        return soldCasa;
    }

    public void setSoldCasa(int soldCasa) {
        this.soldCasa = soldCasa;
    }

    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public void setBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public List<SoldDebt> getDatorii() {
        return datorii;
    }

    public void setDatorii(List<SoldDebt> datorii) {
        this.datorii = datorii;
    }

    public List<SoldFond> getFonduri() {
        return fonduri;
    }

    public void setFonduri(List<SoldFond> fonduri) {
        this.fonduri = fonduri;
    }
}
