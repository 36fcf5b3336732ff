/*
 * Wraps a Debt with a negative amount as an advance row. The amount is shown as positive,
 * selection changes are ignored, and the advance flags are fixed. The selected amount is still
 * read from the Debt.
 */
package com.evdazo.ebloc.ro.ui.payment;

import com.evdazo.ebloc.ro.models.Debt;

public class UIAdvance implements UIPayment{

    private Debt payment;

    public UIAdvance(Debt payment) {
        this.payment = payment;
    }

    @Override
    public Debt debt() {
        return payment;
    }

    @Override
    public int getAmount() {
        // Flips the sign, so a stored -30 is shown as 30.
        return payment.getAmount() * -1;
    }

    @Override
    public int getAmountSelected() {
        return payment.getAmountSelected();
    }

    /**
     * The wrapped Debt keeps whatever selection it already had, and getAmountSelected still
     * reports it.
     */
    @Override
    public void setAmountSelected(int amountSelected) {
        // advance amount cannot be changed
    }

    @Override
    public String getMonth() {
        return payment.getMonth();
    }

    @Override
    public String getTitle() {
        // Prefixes the underlying title with a fixed word, and the row shows the result as its
        // title.
        return "Avans " + payment.getTitle();
    }

    @Override
    public int getType() {
        return payment.getType();
    }

    @Override
    public String describe() {
        return "Avans | Amount " + getAmount();
    }

    @Override
    public boolean isAdvance() {
        return true;
    }

    /**
     * Always false, so the adapter's row-state logic never treats an advance as paid.
     */
    @Override
    public boolean isPaid() {
        return false;
    }

    @Override
    public boolean isPaidInAdvance() {
        return true;
    }
}
