/*
 * Mutable holder of display and behaviour settings, read and written through plain getters and
 * setters that store each value without checking it.
 */
package com.renvilix.app2app.sdk.config;

import com.renvilix.app2app.sdk.enums.App2AppWorkingMode;

public class ConfigParameters {
    /**
     * Defaults to STANDARD; the setter accepts any value, null included.
     */
    private App2AppWorkingMode workingMode = App2AppWorkingMode.STANDARD;
    /**
     * These flags start false, so each button stays off until its setter is called with true.
     */
    private boolean refundButtonEnabled;
    private boolean settlementButtonEnabled;
    private boolean historyButtonEnabled;
    private boolean voidButtonEnabled;
    private boolean settingsButtonEnabled;
    private boolean salesButtonEnabled;
    /**
     * The photo, drawer menu and tip screen flags share the same false default as the button
     * flags.
     */
    private boolean userPhotoEnabled;
    private boolean drawerMenuEnabled;
    private boolean tipScreenEnabled;
    /**
     * Boxed so that null can mean no timeout was given, which a caller can tell apart from an
     * explicit 0.
     */
    private Integer timeOut = null;
    /**
     * Starts at 0 when never set; the class gives the number no meaning of its own.
     */
    private int orientation;

    public int getOrientation() {
        return orientation;
    }

    /**
     * Any int is stored as given; no range is enforced here.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public Integer getTimeOut() {
        return timeOut;
    }

    /**
     * Passing null restores the unset state the field starts with.
     */
    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }

    public App2AppWorkingMode getWorkingMode() {
        return workingMode;
    }

    public void setWorkingMode(App2AppWorkingMode workingMode) {
        this.workingMode = workingMode;
    }

    public boolean isUserPhotoEnabled() {
        return userPhotoEnabled;
    }

    public boolean isDrawerMenuEnabled() {
        return drawerMenuEnabled;
    }

    public boolean isTipScreenEnabled() {
        return tipScreenEnabled;
    }

    public boolean isRefundButtonEnabled() {
        return refundButtonEnabled;
    }

    public boolean isSettlementButtonEnabled() {
        return settlementButtonEnabled;
    }

    public boolean isHistoryButtonEnabled() {
        return historyButtonEnabled;
    }

    public boolean isVoidButtonEnabled() {
        return voidButtonEnabled;
    }

    public boolean isSettingsButtonEnabled() {
        return settingsButtonEnabled;
    }

    public boolean isSalesButtonEnabled() {
        return salesButtonEnabled;
    }

    public void setUserPhotoEnabled(boolean userPhotoEnabled) {
        this.userPhotoEnabled = userPhotoEnabled;
    }

    public void setDrawerMenuEnabled(boolean drawerMenuEnabled) {
        this.drawerMenuEnabled = drawerMenuEnabled;
    }

    public void setTipScreenEnabled(boolean tipScreenEnabled) {
        this.tipScreenEnabled = tipScreenEnabled;
    }

    public void setRefundButtonEnabled(boolean refundButtonEnabled) {
        this.refundButtonEnabled = refundButtonEnabled;
    }

    public void setSettlementButtonEnabled(boolean settlementButtonEnabled) {
        this.settlementButtonEnabled = settlementButtonEnabled;
    }

    public void setHistoryButtonEnabled(boolean historyButtonEnabled) {
        this.historyButtonEnabled = historyButtonEnabled;
    }

    public void setVoidButtonEnabled(boolean voidButtonEnabled) {
        this.voidButtonEnabled = voidButtonEnabled;
    }

    public void setSettingsButtonEnabled(boolean settingsButtonEnabled) {
        this.settingsButtonEnabled = settingsButtonEnabled;
    }

    public void setSalesButtonEnabled(boolean salesButtonEnabled) {
        this.salesButtonEnabled = salesButtonEnabled;
    }
}
