/*
 * Gson target for a documents listing: a result string, a folder id, an add-right flag, and the
 * folders and documents it returns. The setters let callers replace the result, the right or
 * either list after parsing.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.documente.AppDocument;
import com.evdazo.ebloc.ro.models.response.documente.AppDosar;

import java.util.ArrayList;
import java.util.List;

public class AppDocumenteGetDataResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("id_dosar")
    private int idDosar;

    @SerializedName("right_add")
    private int rightAdd;

    /**
     * Both lists start empty, so a reply without aDosare or aDocumente gives an empty list rather
     * than null. An explicit JSON null in the reply still replaces it with null.
     */
    @SerializedName("aDosare")
    private List<AppDosar> dosare = new ArrayList<>();

    @SerializedName("aDocumente")
    private List<AppDocument> documente = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getIdDosar() {
        return idDosar;
    }

    public int getRightAdd() {
        return rightAdd;
    }

    public void setRightAdd(int rightAdd) {
        this.rightAdd = rightAdd;
    }

    public List<AppDosar> getDosare() {
        return dosare;
    }

    public void setDosare(List<AppDosar> dosare) {
        this.dosare = dosare;
    }

    public List<AppDocument> getDocumente() {
        return documente;
    }

    public void setDocumente(List<AppDocument> documente) {
        this.documente = documente;
    }
}
