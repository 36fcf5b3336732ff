// Stand-in for the POS app-to-app SDK's MessengerService (not in the sources, no registry serves it), written from its
// caller ServiceDispatcher. The real one talks to an outside POS payment app; here no POS app is present, so every
// request reports onError(STATUS_502) to the event listener, and the handshake listener is kept but never called.
package com.renvilix.app2app.sdk.service;

import android.os.RemoteException;

import com.renvilix.app2app.sdk.App2AppReturnType;
import com.renvilix.app2app.sdk.ReadyCallback;
import com.renvilix.app2app.sdk.listener.App2AppEventListener;
import com.renvilix.app2app.sdk.request.App2AppRequest;

import org.json.JSONException;

public class MessengerService {

    private static App2AppEventListener eventListener;
    private static ReadyCallback handshakeListener;

    public static void setEventListener(App2AppEventListener listener) {
        eventListener = listener;
    }

    public static void setHandshakeListener(ReadyCallback listener) {
        handshakeListener = listener;
    }

    public static void sendPayment(App2AppRequest request) throws RemoteException, JSONException {
        noPosApp();
    }

    public static void onlyRegister(App2AppRequest request) throws RemoteException, JSONException {
        noPosApp();
    }

    public static void getLastTrx(App2AppRequest request) throws RemoteException, JSONException {
        noPosApp();
    }

    public static void gotoList(App2AppRequest request) throws RemoteException, JSONException {
        noPosApp();
    }

    public static void gotoManuelSettlement(App2AppRequest request) throws RemoteException, JSONException {
        noPosApp();
    }

    private static void noPosApp() {
        if (eventListener != null) {
            eventListener.onError(App2AppReturnType.STATUS_502);
        }
    }
}
