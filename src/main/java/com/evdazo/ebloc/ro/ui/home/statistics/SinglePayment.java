/*
 * Holds a payment description and an integer amount in public, mutable fields.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

public class SinglePayment {

    public int amount;
    public String descriere;

    public SinglePayment(String descriere, int amount) {
        this.descriere = descriere;
        this.amount = amount;
    }
}
