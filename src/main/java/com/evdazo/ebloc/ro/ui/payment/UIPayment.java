/*
 * A common view over a Debt that lets the adapter treat ordinary debts and advances alike. UIDebt
 * and UIAdvance implement it.
 */
package com.evdazo.ebloc.ro.ui.payment;

import com.evdazo.ebloc.ro.models.Debt;

public interface UIPayment {

    Debt debt();

    int getAmount();

    int getAmountSelected();

    void setAmountSelected(int amount);

    String getMonth();

    String getTitle();

    int getType();

    boolean isAdvance();

    boolean isPaid();

    boolean isPaidInAdvance();

    String describe();
}
