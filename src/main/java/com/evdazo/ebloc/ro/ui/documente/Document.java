/*
 * Common accessors for list items: title, description and item id.
 */
package com.evdazo.ebloc.ro.ui.documente;

public interface Document {
    String getTitlu();
    String getDescriere();
    String getItemId();
}
