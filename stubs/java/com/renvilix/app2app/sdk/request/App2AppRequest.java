// Stand-in for the POS app-to-app SDK's request (not in the sources, no registry serves it), written from its
// callers ServiceDispatcher and ui.addReceipt.selectDebt.SelectDebtActivity: it holds what the caller sets.
package com.renvilix.app2app.sdk.request;

import com.renvilix.app2app.sdk.Variant;
import com.renvilix.app2app.sdk.config.ConfigParameters;
import com.renvilix.app2app.sdk.config.PaymentParameters;
import com.renvilix.app2app.sdk.config.RegisterParameters;

import java.util.Map;

public class App2AppRequest {

    private Variant messageType;
    private ConfigParameters configParameters;
    private PaymentParameters paymentParameters;
    private RegisterParameters registerParameters;
    private Map<String, String> customMessage;

    public void setMessageType(Variant messageType) {
        this.messageType = messageType;
    }

    public void setConfigParameters(ConfigParameters configParameters) {
        this.configParameters = configParameters;
    }

    public void setPaymentParameters(PaymentParameters paymentParameters) {
        this.paymentParameters = paymentParameters;
    }

    public void setRegisterParameters(RegisterParameters registerParameters) {
        this.registerParameters = registerParameters;
    }

    public void setCustomMessage(Map<String, String> customMessage) {
        this.customMessage = customMessage;
    }
}
