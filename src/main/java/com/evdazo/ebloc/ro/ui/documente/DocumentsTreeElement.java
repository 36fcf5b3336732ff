/*
 * Pairs a folder with the server response listing its contents, as one level of the documents
 * tree; DocumentsRepository hands out the current element, and DosarAddActivity uses its folder id
 * as the parent of a new folder.
 */
package com.evdazo.ebloc.ro.ui.documente;

import com.evdazo.ebloc.ro.models.response.AppDocumenteGetDataResponse;
import com.evdazo.ebloc.ro.models.response.documente.AppDosar;

public class DocumentsTreeElement {
    private AppDosar dosar;
    private AppDocumenteGetDataResponse response;

    public DocumentsTreeElement(AppDosar dosar, AppDocumenteGetDataResponse response) {
        this.dosar = dosar;
        this.response = response;
    }

    public AppDosar getDosar() {
        return dosar;
    }

    public void setDosar(AppDosar dosar) {
        this.dosar = dosar;
    }

    public AppDocumenteGetDataResponse getResponse() {
        return response;
    }

    public void setResponse(AppDocumenteGetDataResponse response) {
        this.response = response;
    }
}
