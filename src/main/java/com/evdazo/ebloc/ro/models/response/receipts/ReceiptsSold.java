/*
 * Balance for one association, stored as an id and an integer amount, both changeable through
 * setters after Gson fills them.
 */
package com.evdazo.ebloc.ro.models.response.receipts;

import com.google.gson.annotations.SerializedName;

public class ReceiptsSold {

    @SerializedName("id_asoc")
    private int associationId;
    @SerializedName("sold")
    private int sold;

    public int getAssociationId() {
        return associationId;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }
}
