/*
 * Gson model for one entry of the aFactChelt array, with amounts as ints, date strings, a
 * supplier, a description, a file guid and two delete-permission flags. It serves both Factura and
 * DownloadDoc. The supplier acts as the title, the paid sum as the paid value and the monthly
 * distribution as the distribution, and the file extension is fixed to pdf.
 */
package com.evdazo.ebloc.ro.models.response.facturi;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.facturi.Factura;

public class FactChelt implements Factura, DownloadDoc {
    @SerializedName("id")
    private int id;

    @SerializedName("tip")
    private int tip;

    /**
     * Amounts such as suma, suma_distrib_anterior, suma_platit and suma_distrib_luna are whole
     * ints, so a JSON number with a fraction or one outside the int range fails the Gson parse,
     * and a missing key reads as 0.
     */
    @SerializedName("suma")
    private int suma;

    @SerializedName("suma_distrib_anterior")
    private int sumaDistribAnterior;

    @SerializedName("introdus_anterior")
    private int introdusAnterior;

    @SerializedName("suma_platit")
    private int sumaPlatit;

    @SerializedName("suma_distrib_luna")
    private int sumaDistribLuna;

    @SerializedName("numar")
    private String numar;

    @SerializedName("data")
    private String data;

    @SerializedName("data_scadenta")
    private String dataScadenta;

    @SerializedName("furnizor")
    private String furnizor;

    @SerializedName("descriere")
    private String descriere;

    @SerializedName("guid")
    private String guid;

    @SerializedName("tip_doc")
    private int tipDoc;

    @SerializedName("can_del_fact")
    private int canDelFact;

    @SerializedName("can_del_attach")
    private int canDelAttach;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public int getSuma() {
        return suma;
    }

    public void setSuma(int suma) {
        this.suma = suma;
    }

    public int getSumaDistribAnterior() {
        return sumaDistribAnterior;
    }

    public void setSumaDistribAnterior(int sumaDistribAnterior) {
        this.sumaDistribAnterior = sumaDistribAnterior;
    }

    public int getIntrodusAnterior() {
        return introdusAnterior;
    }

    public void setIntrodusAnterior(int introdusAnterior) {
        this.introdusAnterior = introdusAnterior;
    }

    public int getSumaPlatit() {
        return sumaPlatit;
    }

    public void setSumaPlatit(int sumaPlatit) {
        this.sumaPlatit = sumaPlatit;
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

    public String getFurnizor() {
        return furnizor;
    }

    public void setFurnizor(String furnizor) {
        this.furnizor = furnizor;
    }

    public String getDescriere() {
        return descriere;
    }

    public void setDescriere(String descriere) {
        this.descriere = descriere;
    }

    public String getGuid() {
        return guid;
    }

    public boolean hasGuid() {
        // Returns true only when guid is non-null and has at least one character.
        return guid != null && !guid.isEmpty();
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getTipDoc() {
        return tipDoc;
    }

    public void setTipDoc(int tipDoc) {
        this.tipDoc = tipDoc;
    }

    public int getSumaDistribLuna() {
        return sumaDistribLuna;
    }

    public void setSumaDistribLuna(int sumaDistribLuna) {
        this.sumaDistribLuna = sumaDistribLuna;
    }

    @Override
    public String getTitlu() {
        // The supplier name from furnizor serves as the title Factura asks for, so a null furnizor
        // gives a null title.
        return furnizor;
    }

    @Override
    public int getValPlatita() {
        // Goes through getSumaPlatit, so it reports the suma_platit value.
        return getSumaPlatit();
    }

    @Override
    public int getDistributie() {
        // Uses suma_distrib_luna, not suma_distrib_anterior.
        return sumaDistribLuna;
    }

    @Override
    public String getExt() {
        // Always returns pdf, whatever tip_doc holds; setExt below does not change it.
        return "pdf";
    }

    @Override
    public void setExt(String _ext) {

    }

    @Override
    public boolean isDataValid() {
        // The date is valid only if the string is non-empty and contains no 1900 anywhere. An
        // empty string gives false, and so does any text with 1900 inside it, even inside a longer
        // number. A null data throws NullPointerException.
        return data.length() != 0 && data.indexOf("1900") == -1;
    }

    @Override
    public boolean isDataScadentaValid() {
        // Applies the same rule to dataScadenta, with the same requirement that it be non-null.
        return dataScadenta.length() != 0 && dataScadenta.indexOf("1900") == -1;
    }

    public int getCanDelFact() {
        return canDelFact;
    }

    public void setCanDelFact(int canDelFact) {
        this.canDelFact = canDelFact;
    }

    public int getCanDelAttach() {
        return canDelAttach;
    }

    public void setCanDelAttach(int canDelAttach) {
        this.canDelAttach = canDelAttach;
    }
}
