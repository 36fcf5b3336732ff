/*
 * Carries one file picked for upload together with its extension, source, rotation, resize flag
 * and the multipart part built from it, and lets later steps replace the file and Uri.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.net.Uri;

import java.io.File;

import okhttp3.MultipartBody;

public class DocumentToUpload {
    private File file;
    private Uri uri;
    /**
     * Null until setPart is called.
     */
    private MultipartBody.Part part;
    private final String ext;
    private int rotation;
    private boolean needsResize;
    private DocumentSource source;

    public DocumentToUpload(File file, Uri uri, String ext, DocumentSource source) {
        this.file = file;
        this.uri = uri;
        this.ext = ext;
        this.source = source;
    }

    /**
     * Depends on file being set; a null file throws here and in getSizeInBytes.
     */
    public String getFileName() {
        return file.getName();
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    /**
     * Read from the file on each call, so it follows any replacement made through setFile.
     */
    public long getSizeInBytes() {
        return file.length();
    }

    public String getFileExt() {
        return ext;
    }

    public Uri getUri() {
        return uri;
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }

    public File getFile() {
        return file;
    }

    /**
     * Case-sensitive exact match: "jpg" counts as an image but "JPG" or "gif" do not; a null ext
     * throws.
     */
    public boolean isImage() {
        return ext.equals("jpeg") || ext.equals("jpg") || ext.equals("png");
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isNeedsResize() {
        return needsResize;
    }

    public void setNeedsResize(boolean needsResize) {
        this.needsResize = needsResize;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public DocumentSource getSource() {
        return source;
    }

    public void setSource(DocumentSource source) {
        this.source = source;
    }
}
