package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;

/**
 * One entry of the aDatorii list in SolduriGetDataResponse: an unpaid invoice of the association.
 * Its document, if guid is not empty, is downloaded like an invoice attachment. Text fields start
 * at "", since the screens call isEmpty() on them.
 */
public class SoldDebt implements DownloadDoc {

    @SerializedName("numar")
    private String numar = "";

    @SerializedName("data")
    private String data = "";

    @SerializedName("data_scadenta")
    private String dataScadenta = "";

    @SerializedName("suma")
    private int suma;

    @SerializedName("furnizor")
    private String furnizor = "";

    @SerializedName("descriere")
    private String descriere = "";

    @SerializedName("guid")
    private String guid = "";

    /**
     * 0 attached, 1 scanned, 2 generated document.
     */
    @SerializedName("tip_doc")
    private int docTip;

    /**
     * Empty until the download fills it from the content type.
     */
    @SerializedName("ext")
    private String ext = "";

    public String getNumar() {
        return numar;
    }

    public String getData() {
        return data;
    }

    public String getDataScadenta() {
        return dataScadenta;
    }

    public int getSuma() {
        return suma;
    }

    public String getFurnizor() {
        return furnizor;
    }

    public String getDescriere() {
        return descriere;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    public int getDocTip() {
        return docTip;
    }

    @Override
    public String getTitlu() {
        // The title is the furnizor field, as for the invoices.
        return furnizor;
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public void setExt(String ext) {
        this.ext = ext;
    }
}
