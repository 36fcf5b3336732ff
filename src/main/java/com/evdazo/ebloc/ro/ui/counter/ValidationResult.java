/*
 * Four outcomes a validation check can report for an entry.
 */
package com.evdazo.ebloc.ro.ui.counter;

public enum ValidationResult {
    INVALID,
    VALID,
    REQUIRES_CONFIRMATION,
    REQUIRES_IMAGE
}
