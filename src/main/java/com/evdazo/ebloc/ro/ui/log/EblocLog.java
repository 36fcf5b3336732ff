/*
 * Read-only log entry fields used for list rows and id-based paging.
 */
package com.evdazo.ebloc.ro.ui.log;

public interface EblocLog {
    String getTitlu();

    String getUserName();

    String getDescription();

    long getTime();

    String getIp();

    int getId();
}
