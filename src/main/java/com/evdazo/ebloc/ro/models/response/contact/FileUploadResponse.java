/*
 * Gson model for the JSON answer to a file upload: a result string, a guid string, the size the
 * server reports under file_size_server and an int upload_id, each with a getter and a setter.
 */
package com.evdazo.ebloc.ro.models.response.contact;

import com.google.gson.annotations.SerializedName;

public class FileUploadResponse {
    @SerializedName("result")
    private String result;

    @SerializedName("guid")
    private String guid;

    /**
     * This is an int field, so a missing key reads as 0 and a size beyond the int range fails the
     * parse.
     */
    @SerializedName("file_size_server")
    private int fileSize;

    @SerializedName("upload_id")
    private int uploadId;

    //region Getters
    public String getResult() {
        return result;
    }

    public String getGuid() {
        return guid;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getUploadId() {
        return uploadId;
    }
    //endregion

    //region Setters
    public void setResult(String result) {
        this.result = result;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }
    //endregion
}
