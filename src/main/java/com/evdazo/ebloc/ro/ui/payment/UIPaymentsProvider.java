/*
 * Wraps the debts in their original order: a negative amount becomes a UIAdvance, anything else a
 * UIDebt. A second pass attaches to each debt the first advance of the same type.
 */
package com.evdazo.ebloc.ro.ui.payment;

import com.evdazo.ebloc.ro.models.Debt;

import java.util.ArrayList;
import java.util.List;

public class UIPaymentsProvider {

    public List<UIPayment> fromDebts(List<Debt> debts){
        List<UIPayment> payments = new ArrayList<>();
        for (Debt debt : debts){
            // An amount of zero falls into the ordinary-debt branch.
            if (debt.getAmount() < 0){
                payments.add(new UIAdvance(debt));
            } else {
                payments.add(new UIDebt(debt));
            }
        }

        for (UIPayment payment : payments){
            if (payment.isAdvance()) continue;

            // The first matching advance wins, and later advances of the same type are not linked.
            // Non-advance entries come from the first loop as UIDebt, which is why the cast below
            // holds.
            for (UIPayment adv : payments){
                if (adv.isAdvance() && adv.getType() == payment.getType()) {
                    UIDebt pay = (UIDebt)payment;
                    pay.setAdvance(adv.debt());
                    break;
                }
            }
        }
        return payments;
    }
}
