/*
 * Holds the receipt filter choices and the last loaded receipts as mutable state: a flag limiting
 * results to the current user, month and day strings where empty means nothing chosen, the receipt
 * list, and two integer counters. Callers read and change it through getters and setters, and the
 * clear methods restore defaults at different scopes.
 */
package com.evdazo.ebloc.ro.ui.receipts;

import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSummary;

import java.util.ArrayList;
import java.util.List;

public class ReceiptDataSelectedByUser {

    private boolean showOnlyForCurrentUser = true;
    private String month = "";
    private String day = "";
    private List<ReceiptsSummary> receipts = new ArrayList<>();
    private int total;
    private int sold;

    /**
     * Resets the filter and list to their initial values; total and sold keep whatever they last
     * held.
     */
    public void clear(){
        showOnlyForCurrentUser = true;
        month = "";
        day = "";
        // A new list is assigned rather than emptying the old one, so a list handed out earlier by
        // getReceipts keeps its items.
        receipts = new ArrayList<>();
    }

    /**
     * Maps the flag to an integer for a request value: true gives 1, false gives 0.
     */
    public int getShowOnlyForCurrentUserApiValue(){
        if(showOnlyForCurrentUser){
            return 1;
        }

        return 0;
    }

    public boolean isShowOnlyForCurrentUser() {
        return showOnlyForCurrentUser;
    }

    public void setShowOnlyForCurrentUser(boolean showOnlyForCurrentUser) {
        this.showOnlyForCurrentUser = showOnlyForCurrentUser;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Also empties the day, unlike clearDay, which leaves the month in place.
     */
    public void clearMonth(){
        this.month = "";
        this.day = "";

    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void clearDay(){
        this.day = "";
    }

    public List<ReceiptsSummary> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<ReceiptsSummary> receipts) {
        this.receipts = receipts;
    }

    public void clearReceipts(){
        receipts = new ArrayList<>();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }
}
