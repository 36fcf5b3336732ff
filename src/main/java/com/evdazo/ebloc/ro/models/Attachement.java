/*
 * Holds one ticket attachment as the TicketAttachment interface sees it. Gson fills the guid, file
 * name, extension and size from the JSON keys in the annotations, while upload progress and upload
 * id are local state that callers change through the setters. Each accessor reads or writes one
 * field directly with no checks, so null names or negative sizes pass through unchanged.
 */
package com.evdazo.ebloc.ro.models;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.contact.TicketAttachment;

public class Attachement implements TicketAttachment {


    @SerializedName("guid")
    protected String guid;
    @SerializedName("file_name")
    protected String fileName;
    @SerializedName("file_ext")
    protected String fileExt;
    @SerializedName("file_size")
    protected int fileSize;

    /**
     * Neither upload field has a SerializedName key. Both start at 0 and change only through
     * setUploadProgress and setUploadId.
     */
    protected float uploadProgress = 0f;
    protected int uploadId = 0;

    @Override
    public String getGuid() {
        return this.guid;
    }

    @Override
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getFileExt() {
        return this.fileExt;
    }

    @Override
    public int getFileSize() {
        return this.fileSize;
    }

    @Override
    public float getUploadProgress() {
        return uploadProgress;
    }

    @Override
    public void setUploadProgress(float uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    @Override
    public int getUploadId() {
        return this.uploadId;
    }

    @Override
    public void setUploadId(final int uploadId) {
        this.uploadId = uploadId;
    }


    @Override
    public void setGuid(final String guid) {
        this.guid = guid;
    }

    @Override
    public void setFileExt(final String fileExt) {
        this.fileExt = fileExt;

    }

    @Override
    public void setFileSize(final int fileSize) {
        this.fileSize = fileSize;
    }
}
