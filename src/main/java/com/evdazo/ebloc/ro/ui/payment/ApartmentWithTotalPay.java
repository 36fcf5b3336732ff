/*
 * Adds a total to pay and a count of unpaid months to Apartment.
 */
package com.evdazo.ebloc.ro.ui.payment;

public interface ApartmentWithTotalPay extends Apartment {

    int getTotalPay();

    int getMonthsNotPaid();
}
