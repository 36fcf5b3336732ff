/*
 * Accessors for an attachment's name, size, extension, identifiers and upload progress. The
 * new-message adapter reads the size as bytes and the progress as 0 to 100, with -1 meaning the
 * upload failed.
 */
package com.evdazo.ebloc.ro.ui.contact;

public interface TicketAttachment {
    public String getFileName();

    public void setFileName(String fileName);

    public int getFileSize();

    public void setFileSize(int fileSize);

    public String getFileExt();

    public void setFileExt(String fileExt);

    public String getGuid();

    public void setGuid(String guid);

    public int getUploadId();

    public void setUploadId(int uploadId);

    public float getUploadProgress();

    public void setUploadProgress(float uploadProgress);
}
