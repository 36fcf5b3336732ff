/*
 * Metadata of a document being downloaded; setExt allows replacing its extension.
 */
package com.evdazo.ebloc.ro.ui.avizier;

public interface DownloadDoc {
    String getExt();
    String getGuid();
    String getTitlu();
    void setExt(String ext);
}
