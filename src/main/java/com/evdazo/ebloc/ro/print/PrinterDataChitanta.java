/*
 * Plain data for one printed receipt: association and bank details, receipt number, date, payer,
 * apartment, the paid amount as an int and the debts paid. Strings and the list start empty and
 * the amount at zero, not null.
 */
package com.evdazo.ebloc.ro.print;

import com.evdazo.ebloc.ro.models.Debt;

import java.util.ArrayList;
import java.util.List;

public class PrinterDataChitanta {
    public String associationName = "";
    public String associationAddress = "";
    public String fiscalCode = "";
    public String bankAccountTitle = "";
    public String bankAccount = "";
    public String bankName = "";
    public String receiptSeriesAndNr = "";
    public String date = "";
    public String labelLongLowerArticol = "";
    public String payerName = "";
    public String apartmentAddress = "";
    public int paidAmount = 0;
    public List<Debt> paymentList = new ArrayList<>();
}
