/*
 * Pairs a downloaded OkHttp body with the DownloadDoc it was fetched for, so its receiver also
 * gets that document's guid, title and extension.
 */
package com.evdazo.ebloc.ro.ui.avizier;

import okhttp3.ResponseBody;

public class DocumentDownloadResponse {

    private final ResponseBody file;
    private final DownloadDoc doc;

    public DocumentDownloadResponse(ResponseBody file, DownloadDoc doc) {
        this.file = file;
        this.doc = doc;
    }

    public ResponseBody getFile() {
        return file;
    }

    public DownloadDoc getDoc() {
        return doc;
    }
}
