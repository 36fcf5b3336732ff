/*
 * Holds three process-wide flags, each true until set otherwise, that MessengerService reads to
 * decide whether the payment, gotoList and last-transaction requests include registerParameters;
 * onlyRegister ignores them, and a change applies to the next request built.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.pos;

public class StateClass {
    private static boolean registerPayment = true;
    private static boolean registerGotoList = true;
    /**
     * Governs the appLastTxn request built by getLastTrxApp.
     */
    private static boolean registerLastTxt = true;

    public static boolean isRegisterGotoList() {
        return registerGotoList;
    }

    public static void setRegisterGotoList(boolean registerGotoList) {
        StateClass.registerGotoList = registerGotoList;
    }

    public static boolean isRegisterPayment() {
        return registerPayment;
    }


    public static void setRegisterPayment(boolean registerPayment) {
        StateClass.registerPayment = registerPayment;
    }

    public static boolean isRegisterLastTxt() {
        return registerLastTxt;
    }


    public static void setRegisterLastTxt(boolean registerLastTxt) {
        StateClass.registerLastTxt = registerLastTxt;
    }
}
