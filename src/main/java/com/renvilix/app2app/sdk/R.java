package com.renvilix.app2app.sdk;

public final class R {

    private R() {
    }

}
