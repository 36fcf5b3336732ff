/*
 * Adds a delete-receipt flag to the base rights, true only when the value is 1.
 */
package com.evdazo.ebloc.ro.models.response.right;

import com.google.gson.annotations.SerializedName;

public class RightReceiptPage extends Right {
    @SerializedName("right_del")
    private int deleteReceiptRight;

    public boolean hasRightToDeleteReceipt(){return deleteReceiptRight==1;}
}
