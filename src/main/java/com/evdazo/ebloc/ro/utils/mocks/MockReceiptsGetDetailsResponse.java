/*
 * Gson model for a receipt-details reply. Each @SerializedName maps a JSON key to an English-named
 * public field. These cover the result status, the apartment and association addresses, the
 * association's name and fiscal code, the receipt date and number, the cashier, the bank account,
 * the payer and a list of Debt entries.
 */
package com.evdazo.ebloc.ro.utils.mocks;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.Debt;

import java.util.List;

public class MockReceiptsGetDetailsResponse {

    @SerializedName("result")
    public String result;
    @SerializedName("adresa")
    public String apartmentAddress;
    @SerializedName("asoc_adresa")
    public String associationAddress;
    @SerializedName("asoc_nume")
    public String associationName;
    @SerializedName("asoc_cui")
    public String fiscalCode;

    @SerializedName("chit_data")
    public String date;
    @SerializedName("chit_nr")
    public String receiptSeriesAndNr;
    @SerializedName("casier")
    public String cashier;
    /**
     * Read as an int, so the JSON value must fit a whole number.
     */
    @SerializedName("time")
    public int time;

    @SerializedName("cont_titlu")
    public String bankAccountTitle;
    @SerializedName("cont_iban")
    public String bankAccount;
    @SerializedName("cont_banca")
    public String bankName;

    @SerializedName("platitor")
    public String payerName;
    /**
     * Gson fills this from the JSON array under "aDat"; it stays null if the key is absent.
     */
    @SerializedName("aDat")
    public List<Debt> paymentList;


}
