/*
 * Names each tab the main screen can show as a pager page.
 */
package com.evdazo.ebloc.ro.ui.mainScreen;

public enum MainTabs {
    HOME,
    COUNTERS,
    PAYMENTS,
    CONTACT,
    INFO,
    ADD_RECEIPTS,
    RECEIPTS,
    PAYMENT_HISTORY,
    AVIZIER,
    FACTURI,
    DOCUMENTE,
    SOLDURI,
    LOG
}
