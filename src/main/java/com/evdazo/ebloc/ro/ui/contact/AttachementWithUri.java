/*
 * Copies the guid, name, extension, size, upload id and progress of any TicketAttachment into a
 * new Attachement and keeps the Uri of its content beside them.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.net.Uri;

import com.evdazo.ebloc.ro.models.Attachement;

public class AttachementWithUri extends Attachement implements TicketAttachment {

    private final Uri uri;

    public AttachementWithUri(TicketAttachment model, Uri uri) {
        super();
        this.guid = model.getGuid();
        this.fileName = model.getFileName();
        this.fileExt = model.getFileExt();
        this.fileSize = model.getFileSize();
        this.uploadId = model.getUploadId();
        this.uploadProgress = model.getUploadProgress();
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }


}
