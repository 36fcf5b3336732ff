/*
 * Gson-mapped receipt list reply with a result string, receipt summaries and per-association
 * balances; each list is null when its key is absent.
 */
package com.evdazo.ebloc.ro.models.response.receipts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceiptsGetListResponse {

    @SerializedName("result")
    private String result;
    @SerializedName("aChitante")
    private List<ReceiptsSummary> receiptsList;
    @SerializedName("aSoldCasa")
    private List<ReceiptsSold> soldList;

    public String getResult() {
        return result;
    }

    public List<ReceiptsSummary> getReceiptsList() {
        return receiptsList;
    }

    public List<ReceiptsSold> getSoldList() {
        return soldList;
    }

    /**
     * Lets a caller replace the result after parsing.
     */
    public void setResult(String result) {
        this.result = result;
    }
}
