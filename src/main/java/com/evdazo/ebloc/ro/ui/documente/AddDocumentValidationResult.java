package com.evdazo.ebloc.ro.ui.documente;

/**
 * Outcome of checking the add-document and add-folder forms. error is a string resource id;
 * type tells which field failed (1 title, 2 description, 3 no attachment, 0 not set).
 */
public class AddDocumentValidationResult {

    private boolean valid;
    private int error;
    private int type;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
