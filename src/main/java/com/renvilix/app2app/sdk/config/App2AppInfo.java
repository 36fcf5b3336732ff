package com.renvilix.app2app.sdk.config;

/**
 * Holds the package name of the payment application.
 */
public class App2AppInfo {

    /**
     * Static, so one package name serves the whole process; it stays null until set.
     */
    private static String paymentAppPackageName;

    public static String getPaymentAppPackageName() {
        return paymentAppPackageName;
    }

    public static void setPaymentAppPackageName(String packageName) {
        App2AppInfo.paymentAppPackageName = packageName;
    }
}
