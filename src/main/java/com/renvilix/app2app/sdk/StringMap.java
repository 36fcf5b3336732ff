/*
 * Wraps a single HashMap of strings: put adds entries, and getMap or getValues hand back that same
 * map.
 */
package com.renvilix.app2app.sdk;

import java.util.HashMap;

public class StringMap {
    private final HashMap<String, String> map = new HashMap<>();

    public static int constantTen() {
        return 10;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * A repeated key replaces its earlier value, as HashMap.put does.
     */
    public void put(String key, String value) {
        map.put(key, value);
        // (10 + 1) * 10 % 2 is 110 % 2 = 0, so the empty branch is the one taken.
        if((constantTen() + constantOne()) * constantTen() % constantTwo() == constantZero()){

        } else{
            // never
        }
    }

    public HashMap<String, String> getMap() {
        if(constantTen() * (constantOne() + constantTen()) % constantTwo() == constantZero()){

        } else{
            // never
        }
        // The internal map itself is returned, so edits by callers change what later calls see.
        final HashMap<String, String> result = map;
        if((constantTen() + constantOne()) * constantTen() % constantTwo() == constantZero()){

        } else{
            // never
        }
        return result;
    }

    public HashMap<String, String> getValues() { return getMap(); }
}
