/*
 * Getters an announcement row needs; AnunturiAdapter binds each one to a view.
 */
package com.evdazo.ebloc.ro.ui.avizier;

public interface DocumentAnunt {
    String getExt();
    long getTime();
    String getTitlu();
    String getDescription();
    int getGlobal();
    String getGuid();
    int getType();
}
