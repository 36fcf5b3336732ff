/*
 * Holds the MAPS_RECEIVE permission name as a string constant for reference.
 */
package com.evdazo.ebloc.ro;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE = "com.example.permission.MAPS_RECEIVE";
    }
}
