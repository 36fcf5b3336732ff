/*
 * Read-only view of an invoice: id, title, description, number, amount, paid value, dates with
 * validity flags, distribution.
 */
package com.evdazo.ebloc.ro.ui.facturi;

public interface Factura {

    int getId();
    String getTitlu();
    String getDescriere();
    String getNumar();
    String getData();
    int getSuma();
    int getValPlatita();
    String getDataScadenta();
    int getDistributie();

    boolean isDataValid();
    boolean isDataScadentaValid();
}
