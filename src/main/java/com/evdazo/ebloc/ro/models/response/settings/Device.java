/*
 * Device kinds with codes 1 to 8 in declaration order. Session.getDeviceType relies on that order.
 */
package com.evdazo.ebloc.ro.models.response.settings;

public enum Device {
    PC_LINUX(1), PC_MAC(2), PC_WIN(3), TABLET_ANDROID(4), TABLET_IPAD(5), PHONE_ANDROID(6), PHONE_IPHONE(7), UNKNOWN(8);

    public final int value;

    Device(int value) {
        this.value = value;
    }
}
