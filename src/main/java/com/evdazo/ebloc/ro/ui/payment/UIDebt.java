/*
 * Wraps an ordinary Debt. Amount and selection pass straight through, so selections made in the UI
 * change the Debt. An optional advance of the same type, attached by UIPaymentsProvider, decides
 * whether the debt is covered in advance.
 */
package com.evdazo.ebloc.ro.ui.payment;

import com.evdazo.ebloc.ro.models.Debt;

public class UIDebt implements UIPayment {

    private Debt payment;
    /**
     * Null unless UIPaymentsProvider found an advance with the same type.
     */
    private Debt advance;

    public UIDebt(Debt payment) {
        this.payment = payment;
    }

    @Override
    public Debt debt() {
        return payment;
    }

    public void setAdvance(Debt advance) {
        this.advance = advance;
    }

    @Override
    public int getAmount() {
        return payment.getAmount();
    }

    @Override
    public int getAmountSelected() {
        return payment.getAmountSelected();
    }

    @Override
    public void setAmountSelected(int amountSelected) {
        payment.setAmountSelected(amountSelected);
    }

    @Override
    public String getMonth() {
        return payment.getMonth();
    }

    @Override
    public String getTitle() {
        return payment.getTitle();
    }

    @Override
    public int getType() {
        return payment.getType();
    }

    @Override
    public boolean isPaidInAdvance() {
        // The advance Debt stores a negative amount, so it is negated. Amount 100 with an advance
        // of -120 gives due -20, so true. With no advance, it is true only for an amount of 0.
        int advanceAmount = advance != null ? advance.getAmount() * -1 : 0;
        int due = getAmount() - advanceAmount;
        return due <= 0;
    }

    @Override
    public boolean isPaid() {
        // Requires exact equality, so an amount of 0 with nothing selected counts as paid.
        return getAmount() == getAmountSelected();
    }

    @Override
    public String describe() {
        return "Plata | Amount " + getAmount() + " | Selected " + getAmountSelected();
    }

    @Override
    public boolean isAdvance() {
        return false;
    }
}
