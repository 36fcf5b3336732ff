/*
 * Click callback for a list item. The returned boolean is true only when a download starts.
 */
package com.evdazo.ebloc.ro.ui.documente;

public interface OnDocumentClick {
    boolean onClick(Document doc);
}
