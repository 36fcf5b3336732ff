/*
 * A single callback with no arguments and no result, passed where code needs an action to run
 * later.
 */
package com.evdazo.ebloc.ro.ui.base;

public interface BasicCallbackInterface {
    @SuppressWarnings("EmptyMethod")
    void action();
}
