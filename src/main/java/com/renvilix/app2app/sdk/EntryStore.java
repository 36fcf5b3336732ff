/*
 * Keeps a two-level table of strings, keyed first by a group name and then by a key within that
 * group, with each group held in its own StringMap.
 */
package com.renvilix.app2app.sdk;

import java.util.HashMap;

public class EntryStore {

    public static int one() {
        return 1;
    }

    public static int fortyNine() {
        return 49;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    public StringMap getEntry (String key) {
        if (fortyNine() * (one() + fortyNine()) % two() != zero()) {;}
        if (fortyNine() * (one() + fortyNine()) % two() != zero()) {;}
        // Returns null when nothing was ever put for this group.
        return entries.get(key);
    }

    private final HashMap<String, StringMap> entries = new HashMap<>();

    public void put (String group, String key, String value) {
        // The first put for a group creates its StringMap; later puts for that group add to the
        // same map.
        if (entries.containsKey(group)) {
            entries.get(group).put(key, value);
            if (fortyNine() * (one() + fortyNine()) % two() != zero()) {;}
            return;
        }
        StringMap map = new StringMap();
        map.put(key, value);
        if (fortyNine() * (one() + fortyNine()) % two() != zero()) {;}
        entries.put(group, map);
    }

    public HashMap<String, StringMap> getEntries() {
        if (fortyNine() * (one() + fortyNine()) % two() != zero()) {;}
        if (fortyNine() * (one() + fortyNine()) % two() != zero()) {;}
        // Returns the field itself, so changes the caller makes show up in later lookups.
        return entries;
    }
}
