// Stand-in for the POS app-to-app SDK's event listener (not in the sources, no registry serves it), written
// from its callers App2AppService, the service stand-ins and ui.addReceipt.selectDebt.SelectDebtActivity.
package com.renvilix.app2app.sdk.listener;

import com.renvilix.app2app.sdk.App2AppReturnType;

public interface App2AppEventListener {
    void onError(App2AppReturnType returnType);

    void onInfo(App2AppReturnType returnType);

    void onSuccess(String response);
}
