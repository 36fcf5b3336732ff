/*
 * Extends the base rights with two flags, one for adding a receipt and one for editing its date
 * and number, each true only when the server sends exactly 1.
 */
package com.evdazo.ebloc.ro.models.response.right;

import com.google.gson.annotations.SerializedName;

public class RightAddReceiptPage extends Right {
    @SerializedName("right_add")
    private int rightAddReceipt;
    @SerializedName("right_data_numar")
    private int rightEditDateAndNumberForReceipt;

    public boolean hasRightAddReceipt() {
        return rightAddReceipt == 1;
    }

    public boolean hasRightEditDateAndNumberForReceipt() {
        return rightEditDateAndNumberForReceipt == 1;
    }
}
