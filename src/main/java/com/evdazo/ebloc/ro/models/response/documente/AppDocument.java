package com.evdazo.ebloc.ro.models.response.documente;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.documente.Document;

/**
 * File entry of a folder. Its id is kept as text and is what AppDocumenteDelItem receives as
 * id_item; the guid is what AppDownloadDocumenteDoc receives.
 */
public class AppDocument implements Document, DownloadDoc {
    @SerializedName("id")
    private String id = "";

    @SerializedName("titlu")
    private String titlu = "";

    @SerializedName("descriere")
    private String descriere = "";

    @SerializedName("guid")
    private String guid = "";

    /**
     * File extension without the dot, e.g. "pdf". It may be replaced after download from the
     * content type when it is empty.
     */
    @SerializedName("ext")
    private String ext = "";

    @SerializedName("time")
    private long time;

    /**
     * Upload type: 1 scanned, 2 generated, other values attached (see FileTypes).
     */
    @SerializedName("tip")
    private int tip;

    @Override
    public String getTitlu() {
        return titlu;
    }

    @Override
    public String getDescriere() {
        return descriere;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getTime() {
        return time;
    }

    public int getTip() {
        return tip;
    }

    //region Document Interface
    @Override
    public String getItemId() {
        return id;
    }
    //endregion
}
