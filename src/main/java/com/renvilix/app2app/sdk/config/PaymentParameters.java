/*
 * Mutable holder of the amount, order ID, transaction ID and transaction type for a payment, each
 * kept as text.
 */
package com.renvilix.app2app.sdk.config;

public class PaymentParameters {

    /**
     * Stored as a String with no parsing, so its format is up to the code that sets and reads it;
     * every field stays null until set.
     */
    private String amount;
    private String orderId;
    private String transactionId;
    private String transactionType;

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
