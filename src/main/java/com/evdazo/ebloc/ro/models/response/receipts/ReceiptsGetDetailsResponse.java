/*
 * Gson-mapped details of one receipt: its number, date and label, the payer and apartment address,
 * the association's name, fiscal code, address and bank account, the cashier, a numeric time and
 * the list of paid items.
 */
package com.evdazo.ebloc.ro.models.response.receipts;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.Debt;

import java.util.List;

public class ReceiptsGetDetailsResponse {

    //Server response fields
    @SerializedName("result")
    private String result;
    /**
     * Series and number arrive together as one string; nothing here splits them.
     */
    @SerializedName("chit_nr")
    private String receiptSeriesAndNr;
    @SerializedName("chit_data")
    private String date;
    @SerializedName("eticheta_long_lower_articol")
    private String labelLongLowerArticol;
    @SerializedName("platitor")
    private String payerName;
    @SerializedName("asoc_nume")
    private String associationName;
    @SerializedName("asoc_cui")
    private String fiscalCode;
    @SerializedName("asoc_adresa")
    private String associationAddress;
    @SerializedName("cont_iban")
    private String bankAccount;
    @SerializedName("cont_titlu")
    private String bankAccountTitle;
    @SerializedName("cont_banca")
    private String bankName;
    @SerializedName("casier")
    private String cashier;
    @SerializedName("adresa")
    private String apartmentAddress;
    /**
     * Numeric time kept as a long alongside the date text; nothing in this class relates the two.
     */
    @SerializedName("time")
    private long time;

    /**
     * Each paid item is a Debt; the list is null when its key is absent from the JSON.
     */
    @SerializedName("aDat")
    private List<Debt> paymentList;

    public String getResult() {
        return result;
    }

    public String getAssociationName() {
        return associationName;
    }

    public String getAssociationAddress() {
        return associationAddress;
    }

    public String getFiscalCode() {
        return fiscalCode;
    }

    public String getBankAccountTitle() {
        return bankAccountTitle;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getReceiptSeriesAndNr() {
        return receiptSeriesAndNr;
    }

    public String getDate() {
        return date;
    }

    public String getLabelLongLowerArticol() {
        return labelLongLowerArticol;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getApartmentAddress() {
        return apartmentAddress;
    }

    public String getCashier() {
        return cashier;
    }

    public long getTime() {
        return time;
    }

    public List<Debt> getPaymentList() {
        return paymentList;
    }


    /**
     * The only setter, letting code overwrite the result after parsing while every other field
     * keeps what Gson filled in.
     */
    public void setResult(String result) {
        this.result = result;
    }
}
