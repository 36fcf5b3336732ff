/*
 * Plain data for a report printout: association name, fiscal code, date and a list of receipt
 * summaries, all starting empty.
 */
package com.evdazo.ebloc.ro.print;

import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSummary;

import java.util.ArrayList;
import java.util.List;

public class PrinterDataRaportZi {
    public String associationName = "";
    public String fiscalCode = "";
    public String date = "";
    public List<ReceiptsSummary> receipts = new ArrayList<>();
}
