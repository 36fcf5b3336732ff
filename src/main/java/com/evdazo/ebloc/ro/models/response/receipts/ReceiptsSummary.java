/*
 * Gson-mapped summary of one receipt: association and receipt ids, amount, date, number, label,
 * apartment, prefix and name, plus an association name that can be set after parsing.
 */
package com.evdazo.ebloc.ro.models.response.receipts;

import com.google.gson.annotations.SerializedName;

public class ReceiptsSummary {

    /**
     * Has no SerializedName, so Gson fills it only from a key spelled exactly like the field;
     * otherwise it stays null until setAssociationName is called.
     */
    private String associationName;

    //Server response fields
    @SerializedName("id_asoc")
    private int associationId;
    @SerializedName("id_chit")
    private int receiptId;
    @SerializedName("suma")
    private int amount;
    @SerializedName("data")
    private String date;
    @SerializedName("numar")
    private String receiptNumber;
    @SerializedName("eticheta")
    private String label;
    @SerializedName("ap")
    private String apartment;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("nume")
    private String name;

    public String getAssociationName() {
        return associationName;
    }

    public void setAssociationName(String associationName) {
        this.associationName = associationName;
    }

    public int getAssociationId() {
        return associationId;
    }

    public int getReceiptId() {
        return receiptId;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getLabel() {
        return label;
    }

    public String getApartment() {
        return apartment;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Null and the empty string both count as having no prefix.
     */
    public boolean hasPrefix() {
        return prefix != null && !prefix.isEmpty();
    }

    public String getName() {
        return name;
    }
}
