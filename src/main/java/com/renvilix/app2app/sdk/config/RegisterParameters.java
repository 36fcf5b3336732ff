/*
 * Mutable holder of activation code, merchant ID and terminal ID, stored exactly as the setters
 * receive them.
 */
package com.renvilix.app2app.sdk.config;

/**
 * Business class for the parameters of Register command.
 */
public class RegisterParameters {
    /**
     * All three fields start null and stay null until their setter is called; nothing checks that
     * they are set.
     */
    private String activationCode;
    private String merchantId;
    private String terminalId;

    public String getActivationCode() {
        return activationCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
