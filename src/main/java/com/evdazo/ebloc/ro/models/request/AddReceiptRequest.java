/*
 * Request body for adding a receipt: session id, association and apartment ids, receipt number and
 * date, total amount, and the debts it covers. Each field is written under the Gson key in its
 * annotation. Only the amount and the debt list can change after construction.
 */
package com.evdazo.ebloc.ro.models.request;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.Debt;

import java.util.List;

public class AddReceiptRequest {

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("id_asoc")
    private int associationId;

    @SerializedName("id_ap")
    private int apartmentId;

    @SerializedName("numar")
    private String receiptNumber;

    @SerializedName("data")
    private String receiptDate;

    @SerializedName("suma")
    private int amount;

    /**
     * The list is kept as passed. Each Debt is written with all its own Gson fields, including
     * both suma and suma_selectata, so the debts' state at serialization time is what gets sent.
     */
    @SerializedName("aDat")
    private List<Debt> debtRequestList;


    public AddReceiptRequest(String sessionId, int associationId, int apartmentId, String receiptNumber, String receiptDate, int amount, List<Debt> debtRequestList) {
        this.sessionId = sessionId;
        this.associationId = associationId;
        this.apartmentId = apartmentId;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
        this.amount = amount;
        this.debtRequestList = debtRequestList;
    }

    public int getIdAssociation() {
        return associationId;
    }

    public int getIdApartment() {
        return apartmentId;
    }

    public void setDebtRequestList(List<Debt> debtRequestList) {
        this.debtRequestList = debtRequestList;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<Debt> getDebtRequestList() {
        return debtRequestList;
    }

    public int getAmount() {
        return amount;
    }

    public String getSessionId() {
        return sessionId;
    }
}
