/*
 * Callback the dispatcher invokes once the payment app's handshake is complete.
 */
package com.renvilix.app2app.sdk;

public interface ReadyCallback {
    void onReady();
}
