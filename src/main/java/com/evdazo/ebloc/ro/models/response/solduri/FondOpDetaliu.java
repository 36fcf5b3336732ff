package com.evdazo.ebloc.ro.models.response.solduri;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;

/**
 * One detail line of a fund operation. When guid is not empty its document can be downloaded.
 * Text fields start at "", since the details list calls isEmpty() on them.
 */
public class FondOpDetaliu implements DownloadDoc {

    @SerializedName("numar")
    private String numar = "";

    @SerializedName("data")
    private String data = "";

    @SerializedName("descriere")
    private String descriere = "";

    @SerializedName("guid")
    private String guid = "";

    @SerializedName("titlu")
    private String titlu = "";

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

    public String getDescriere() {
        return descriere;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public String getTitlu() {
        // The title names the downloaded file; without one the document number is used.
        return titlu.isEmpty() ? numar : titlu;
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
