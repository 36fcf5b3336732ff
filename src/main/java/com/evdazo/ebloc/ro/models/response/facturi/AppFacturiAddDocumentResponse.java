package com.evdazo.ebloc.ro.models.response.facturi;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to attaching documents to an invoice. Only "result" is read.
 */
public class AppFacturiAddDocumentResponse {
    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
