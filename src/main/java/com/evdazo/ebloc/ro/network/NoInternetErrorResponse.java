/*
 * Holds a Runnable that, when run, repeats the request that ran out of retries.
 */
package com.evdazo.ebloc.ro.network;

public class NoInternetErrorResponse {
    public Runnable callback;

    public NoInternetErrorResponse(Runnable callback) {
        this.callback = callback;
    }
}
