/*
 * Three origins a DocumentToUpload can record as its source.
 */
package com.evdazo.ebloc.ro.ui.documente;

public enum DocumentSource {
    FILE_MANAGER,
    GALERY,
    CAMERA,
}
