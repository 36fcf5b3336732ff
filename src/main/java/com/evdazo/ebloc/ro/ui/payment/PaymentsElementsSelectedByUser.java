/*
 * Holds the user's current payment choices: which apartments are selected, the amount entered to
 * pay, and the chosen card. Each selection call replaces the whole apartment list. Totals are
 * computed by walking every selected apartment's debts and counting only debts with a positive
 * amount. The per-debt selected amounts are stored on the Debt objects themselves, so
 * clearSelectedAmounts changes the shared apartment data, not this holder.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.util.Log;

import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.ui.settings.myCards.CreditCard;

import java.util.ArrayList;
import java.util.List;

public class PaymentsElementsSelectedByUser {

    /**
     * This object owns the list and changes it in place. getSelectedApartments returns this same
     * instance, so callers see later selections and any changes they make land here.
     */
    private List<ApartmentInfoPlateste> selectedApartments = new ArrayList<>();
    /**
     * Set only through setAmountToPay and never derived from the debts.
     */
    private int amountToPay = 0;
    private CreditCard selectedCard = null;

    public void selectApartment(ApartmentInfoPlateste elem) {
        // Clearing first turns this into a single selection: afterwards the list holds exactly one
        // element.
        selectedApartments.clear();
        selectedApartments.add(elem);
    }

    public void selectApartments(List<ApartmentInfoPlateste> selected) {
        selectedApartments.clear();
        // Copies the elements, so later changes to the caller's list do not affect the selection.
        // An empty list leaves nothing selected and is only logged.
        selectedApartments.addAll(selected);
        if (selected.size() == 0) {
            Log.d("E-BLOC.RO: PAYMENTS", "select 0 apartments");
        }
    }

    public List<ApartmentInfoPlateste> getSelectedApartments() {
        return selectedApartments;
    }

    /**
     * Adds up the amounts the user chose, skipping debts whose amount is zero or negative. For
     * example, debts (amount 100, selected 40) and (amount -20) give 40.
     */
    public int getTotalSelectedAmount() {
        int tot = 0;
        for (ApartmentInfoPlateste elem : getSelectedApartments())
            for (Debt debit : elem.getDebts()) {
                if (debit.getAmount() > 0) {
                    tot += debit.getAmountSelected();
                }
            }
        return tot;
    }

    /**
     * Returns a new list holding only the apartments whose pay-right value is exactly 1.
     */
    public List<ApartmentInfoPlateste> getApartmentsWithPayRights() {
        List<ApartmentInfoPlateste> apartmentList = new ArrayList<>();
        for (ApartmentInfoPlateste elem : selectedApartments) {
            if (elem.getRightPay() == 1) {
                apartmentList.add(elem);
            }
        }
        return apartmentList;
    }

    public int getAmountToPay() {
        return this.amountToPay;
    }

    public void setAmountToPay(int amountToPay) {
        this.amountToPay = amountToPay;
    }

    /**
     * Adds up the full positive debt amounts whatever was selected, so amounts 100 and -20 give
     * 100. PostDataProvider compares this with the entered amount.
     */
    public int totalAmountPayable() {
        int totalAmount = 0;
        for (ApartmentInfoPlateste elem : selectedApartments)
            for (Debt debit : elem.getDebts()) {
                if (debit.getAmount() > 0) {
                    totalAmount += debit.getAmount();
                }
            }
        return totalAmount;
    }

    /**
     * hasMany, hasAny and onlyOne all read the same list size: more than one, at least one, and
     * exactly one.
     */
    public boolean hasMany() {
        return selectedApartments.size() > 1;
    }

    public boolean hasAny() {
        return selectedApartments.size() > 0;
    }

    public boolean onlyOne() {
        return selectedApartments.size() == 1;
    }

    /**
     * Returns true at the first apartment whose pay-right value is 1, and false on an empty
     * selection.
     */
    public boolean canPayForAnyApartment() {
        for (ApartmentInfoPlateste plateste : selectedApartments) {
            if (plateste.getRightPay() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first non-empty block message in selection order, or an empty string if there is
     * none.
     */
    public String getBlockMessage() {
        for (ApartmentInfoPlateste plateste : selectedApartments) {
            if (plateste.getBlockMessage().length() != 0) {
                return plateste.getBlockMessage();
            }
        }
        return "";
    }

    /**
     * Resets every debt of every selected apartment to a selected amount of zero and keeps the
     * apartments selected.
     */
    public void clearSelectedAmounts() {
        for (ApartmentInfoPlateste elem : selectedApartments)
            for (Debt debit : elem.getDebts()) {
                debit.setAmountSelected(0);
            }
    }

    public void clearSelectedApartments() {
        this.selectedApartments.clear();
    }

    public CreditCard getSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(CreditCard card) {
        selectedCard = card;
    }

    /**
     * Has the same effect as setSelectedCard(null).
     */
    public void removeSelectedCard() {
        selectedCard = null;
    }
}
