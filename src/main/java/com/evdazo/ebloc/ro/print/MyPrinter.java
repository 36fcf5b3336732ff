/*
 * Holds a printer name and MAC address, stored upper-cased; a null argument makes the constructor
 * throw NullPointerException.
 */
package com.evdazo.ebloc.ro.print;

public class MyPrinter {
    private String name;
    private String mac;

    public MyPrinter(String name, String mac) {
        this.name = name.toUpperCase();
        this.mac = mac.toUpperCase();
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
