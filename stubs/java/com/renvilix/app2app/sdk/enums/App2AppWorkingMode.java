// Stand-in for the POS app-to-app SDK's working mode enum (not in the sources, no registry serves it), written
// from its caller config.ConfigParameters.
package com.renvilix.app2app.sdk.enums;

public enum App2AppWorkingMode {
    STANDARD
}
