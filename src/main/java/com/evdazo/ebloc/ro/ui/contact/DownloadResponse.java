/*
 * Pairs the body of an attachment download with the Attachement it belongs to, so DownloadService
 * can name the saved file and report progress and results for that attachment.
 */
package com.evdazo.ebloc.ro.ui.contact;

import com.evdazo.ebloc.ro.models.Attachement;

import okhttp3.ResponseBody;

public class DownloadResponse {

    private final ResponseBody downloadResponseBody;
    private final Attachement attachement;

    public DownloadResponse(ResponseBody downloadResponseBody, Attachement attachement) {
        this.downloadResponseBody = downloadResponseBody;
        this.attachement = attachement;
    }

    public ResponseBody getDownloadResponseBody() {
        return downloadResponseBody;
    }

    public Attachement getAttachement() {
        return attachement;
    }
}
