/*
 * Read-only view of an apartment's name, prefix, id, apartment and label.
 */
package com.evdazo.ebloc.ro.ui.payment;

public interface Apartment {

    String getName();

    String getPrefix();

    int getId();

    String getApartment();

    String getLabel();
}
