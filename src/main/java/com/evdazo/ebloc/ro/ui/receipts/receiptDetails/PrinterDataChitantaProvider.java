/*
 * Builds the data for printing a receipt by copying fields from a receipt details response into a
 * new PrinterDataChitanta. Association name, bank account title, bank name and receipt series are
 * upper-cased and then passed through replaceRomanianCharacters. The article label and payer name
 * get only the replacement, and the other fields are copied as they are. The paid amount is summed
 * from the payment list, which is also attached unchanged.
 */
package com.evdazo.ebloc.ro.ui.receipts.receiptDetails;

import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetDetailsResponse;
import com.evdazo.ebloc.ro.print.PrinterDataChitanta;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

public class PrinterDataChitantaProvider {

    public PrinterDataChitanta fromReceiptDetails(ReceiptsGetDetailsResponse response){

        PrinterDataChitanta result = new PrinterDataChitanta();
        // Upper-casing runs before the replacement, so the replacement sees upper-case letters.
        // The getter result is dereferenced, so this value and the other three upper-cased ones
        // must be non-null.
        result.associationName = FormattingUtils.replaceRomanianCharacters(response.getAssociationName().toUpperCase());
        result.associationAddress = response.getAssociationAddress();
        result.fiscalCode = response.getFiscalCode();
        result.bankAccountTitle = FormattingUtils.replaceRomanianCharacters(response.getBankAccountTitle().toUpperCase());
        result.bankAccount = response.getBankAccount();
        result.bankName = FormattingUtils.replaceRomanianCharacters(response.getBankName().toUpperCase());
        result.receiptSeriesAndNr = FormattingUtils.replaceRomanianCharacters(response.getReceiptSeriesAndNr().toUpperCase());
        result.date = response.getDate();
        result.labelLongLowerArticol = FormattingUtils.replaceRomanianCharacters(response.getLabelLongLowerArticol());
        result.payerName = FormattingUtils.replaceRomanianCharacters(response.getPayerName());
        result.apartmentAddress = response.getApartmentAddress();
        result.paidAmount = getPaidAmount(response);
        // The same list instance goes into the print data, so the printed items and the summed
        // amount come from the same entries.
        result.paymentList = response.getPaymentList();

        return result;
    }

    /**
     * Adds up the amount of each payment entry, and an empty list gives 0. For payments of 100 and
     * 50 the result is 150. The sum is an int, so totals past Integer.MAX_VALUE wrap around.
     */
    private int getPaidAmount(ReceiptsGetDetailsResponse response){
        int paidAmount = 0;
        for(Debt d : response.getPaymentList()){
            paidAmount += d.getAmount();
        }

        return paidAmount;
    }

}
