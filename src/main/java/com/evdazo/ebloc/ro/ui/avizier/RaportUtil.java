/*
 * Row data for UtileAdapter: DocumentAnunt's getters plus getIdRaport.
 */
package com.evdazo.ebloc.ro.ui.avizier;

public interface RaportUtil {
    String getExt();
    long getTime();
    String getTitlu();
    String getDescription();
    int getGlobal();
    String getGuid();
    int getIdRaport();
    int getType();
}
