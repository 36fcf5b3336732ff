/*
 * Row click callback; returning true makes the adapter show that row's download spinner.
 */
package com.evdazo.ebloc.ro.ui.avizier;

public interface OnAnuntClickListener {
    boolean onClick(DocumentAnunt anunt);
}
