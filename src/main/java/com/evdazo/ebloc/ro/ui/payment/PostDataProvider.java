/*
 * Builds the body of the payment POST from the repository's current selection. The body
 * concatenates key=value fields: a debug flag, the session, the association id and the entered
 * total. It then adds one field per debt with a positive selected amount. When exactly one
 * apartment is selected, an extra field carries any amount entered beyond that apartment's debts.
 */
package com.evdazo.ebloc.ro.ui.payment;

import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;

public class PostDataProvider {

    /**
     * Builds the data sent via HTTP POST for a payment
     * @param paymentsRepository - current repository of payments
     * @param sessionId - user session string
     * @return - the bytes to send
     */
    public byte[] postParameters(PaymentsRepository paymentsRepository, String sessionId) {
        PaymentsElementsSelectedByUser paymentsElementsSelected = paymentsRepository.getPaymentElementsSelectedByUser();
        // The body starts with the debug field so that every later field can begin with "&".
        String debug = "debug=0";
        String session = "&session_id=" + sessionId;
        String associationId = "&id_asoc=" + paymentsRepository.getCurrentAssociation().getId();
        String totalAmount = "&suma=" + paymentsElementsSelected.getAmountToPay();
        String debts = "";
        for (ApartmentInfoPlateste apartment : paymentsElementsSelected.getSelectedApartments()) {
            for (Debt debt : apartment.getDebts()) {
                // Only debts with a selected amount above zero are sent. The key joins the
                // apartment id and the debt id: apartment 7, debt 12, selected 50 gives
                // &datorie_7_12=50.
                if (debt.getAmountSelected() > 0) {
                    String debtId = "&datorie_" + apartment.getId() + "_" + debt.getDebtId() + "=" + debt.getAmountSelected();
                    debts += debtId;
                }
            }
        }
        int advance = getAdvance(paymentsElementsSelected);
        // getAdvance is positive only when exactly one apartment is selected, so get(0) exists
        // here. The surplus is sent under debt id 0.
        if (advance > 0) {
            String advancePayment = "&datorie_" + paymentsElementsSelected.getSelectedApartments().get(0).getId() + "_0" + "=" + advance;
            debts += advancePayment;
        }

        String postFields = debug + session + associationId + totalAmount + debts;
        // getBytes() without arguments encodes with the platform default charset.
        return postFields.getBytes();
    }

    /**
     * For example, an entered amount of 150 against 100 payable gives 50. With several apartments
     * selected, or an entered amount no larger than the payable total, it gives 0.
     */
    private int getAdvance(PaymentsElementsSelectedByUser paymentsElementsSelected) {
        if (paymentsElementsSelected.onlyOne()) {
            int totalAmount = paymentsElementsSelected.getAmountToPay();
            int totalDebt = paymentsElementsSelected.totalAmountPayable();
            if (totalAmount > totalDebt) {
                return totalAmount - totalDebt;
            }
        }
        return 0;
    }
}
