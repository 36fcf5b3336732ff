/*
 * Forwards app-to-app requests to the static methods of one of two messenger service classes,
 * chosen by a class-wide flag. Each request method except requestOnlyRegister first stamps the
 * request with its message type from Variant, then calls the matching service method. The listener
 * setters and getServiceClassName follow the same flag, so while it is unchanged every call goes
 * to the same service class. Checked RemoteException and JSONException from the services are
 * rethrown wrapped in RuntimeException.
 */
package com.renvilix.app2app.sdk;

import android.content.Context;
import android.os.RemoteException;

import com.renvilix.app2app.sdk.listener.App2AppEventListener;
import com.renvilix.app2app.sdk.request.App2AppRequest;
import com.renvilix.app2app.sdk.service.MessengerService;
import com.renvilix.app2app.sdk.service.MessengerServiceCompat;

import org.json.JSONException;

public class ServiceDispatcher {

    private final Context context;
    /**
     * Static, so it is shared by every ServiceDispatcher; all methods read it to pick
     * MessengerServiceCompat when true or MessengerService when false.
     */
    private static boolean useCompat = false;

    public ServiceDispatcher(Context context) {
        // Creating any dispatcher resets the shared flag to false, which also switches dispatchers
        // that already exist back to MessengerService.
        useCompat = false;
        this.context = context;
    }

    public void setEventListener(App2AppEventListener eventListener){
        if(useCompat)
            MessengerServiceCompat.setEventListener(eventListener);
        else
            MessengerService.setEventListener(eventListener);
    }

    public void setHandshakeListener(ReadyCallback readyCallback) {
        if (useCompat) {
            MessengerServiceCompat.setHandshakeListener(readyCallback);
        } else {
            MessengerService.setHandshakeListener(readyCallback);
        }
    }

    /**
     * Returns the canonical name of whichever service class the flag selects at the moment of the
     * call.
     */
    public String getServiceClassName() {
        Class<?> svcClass;
        if (useCompat) svcClass = MessengerServiceCompat.class;
        else svcClass = MessengerService.class;
        return svcClass.getCanonicalName();
    }

    /**
     * Unlike requestRegister, this sends through onlyRegister without setting a message type, so
     * the request keeps whatever type it already carries.
     */
    public void requestOnlyRegister(App2AppRequest request){
        try {
            if(useCompat) MessengerServiceCompat.onlyRegister(request);
            else MessengerService.onlyRegister(request);
        } catch (RemoteException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void requestPayment(App2AppRequest request){
        // Set before the service call so the request is sent with this type.
        request.setMessageType(Variant.VARIANT_ONE);
        try {
            if(useCompat) MessengerServiceCompat.sendPayment(request);
            else MessengerService.sendPayment(request);

        } catch (RemoteException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void requestLastTrx(App2AppRequest request){
        request.setMessageType(Variant.VARIANT_TWO);
        try {
            if(useCompat) MessengerServiceCompat.getLastTrx(request);
            else MessengerService.getLastTrx(request);

        } catch (RemoteException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void requestList(App2AppRequest request){
        request.setMessageType(Variant.VARIANT_THREE);
        try {
            if(useCompat) MessengerServiceCompat.gotoList(request);
            else MessengerService.gotoList(request);
        } catch (RemoteException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void requestRegister(App2AppRequest request){
        request.setMessageType(Variant.VARIANT_FOUR);
        try {
            if(useCompat) MessengerServiceCompat.onlyRegister(request);
            else MessengerService.onlyRegister(request);
        } catch (RemoteException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void requestManualSettlement(App2AppRequest request){
        request.setMessageType(Variant.VARIANT_FIVE);
        try {
            if(useCompat) MessengerServiceCompat.gotoManuelSettlement(request);
            else MessengerService.gotoManuelSettlement(request);
        } catch (RemoteException | JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
