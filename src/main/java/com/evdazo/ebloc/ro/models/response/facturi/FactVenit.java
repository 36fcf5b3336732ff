/*
 * Gson model for one entry of the aFactVenit array, which names a client instead of a supplier and
 * holds amounts collected and distributed instead of paid. It implements only Factura. The client
 * is the title, the collected sum is the paid value, suma_distrib is the distribution, and the
 * extension is fixed to pdf.
 */
package com.evdazo.ebloc.ro.models.response.facturi;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.facturi.Factura;

public class FactVenit implements Factura {
    @SerializedName("id")
    private int id;

    @SerializedName("suma")
    private int suma;

    @SerializedName("suma_incasat")
    private int sumaIncasat;

    @SerializedName("suma_distrib")
    private int sumaDistrib;

    @SerializedName("numar")
    private String numar;

    @SerializedName("data")
    private String data;

    @SerializedName("data_scadenta")
    private String dataScadenta;

    @SerializedName("client")
    private String client;

    @SerializedName("descriere")
    private String descriere;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSuma() {
        return suma;
    }

    public void setSuma(int suma) {
        this.suma = suma;
    }

    public int getSumaIncasat() {
        return sumaIncasat;
    }

    public void setSumaIncasat(int sumaIncasat) {
        this.sumaIncasat = sumaIncasat;
    }

    public int getSumaDistrib() {
        return sumaDistrib;
    }

    public void setSumaDistrib(int sumaDistrib) {
        this.sumaDistrib = sumaDistrib;
    }

    public String getNumar() {
        return numar;
    }

    public void setNumar(String numar) {
        this.numar = numar;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataScadenta() {
        return dataScadenta;
    }

    public void setDataScadenta(String dataScadenta) {
        this.dataScadenta = dataScadenta;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getDescriere() {
        return descriere;
    }

    public void setDescriere(String descriere) {
        this.descriere = descriere;
    }

    @Override
    public String getTitlu() {
        // A null client from the JSON gives a null title.
        return client;
    }

    @Override
    public int getValPlatita() {
        // Reports suma_incasat directly; a missing key gives 0.
        return sumaIncasat;
    }

    @Override
    public int getDistributie() {
        return sumaDistrib;
    }

    public String getExt() {
        // Returns the same fixed pdf as the other invoice types, and this class has no setter for
        // it.
        return "pdf";
    }

    @Override
    public boolean isDataValid() {
        // Empty text or any text containing 1900 counts as invalid; data must be non-null, since
        // length() is called on it first.
        return data.length() != 0 && data.indexOf("1900") == -1;
    }

    @Override
    public boolean isDataScadentaValid() {
        return dataScadenta.length() != 0 && dataScadenta.indexOf("1900") == -1;
    }

    public String getGuid() {
        // Returns null on every call, because this class has no guid field to read.
        return null;
    }
}
