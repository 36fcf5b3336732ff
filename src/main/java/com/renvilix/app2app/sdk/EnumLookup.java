/*
 * Resolves enum constants by name, falling back to a table of alternate names when the given name
 * is not a declared constant. The static block fills that table at class load, building every
 * group, name and value string from character arguments through appendChar. enumValueOf consults
 * the table only after a direct Enum.valueOf fails.
 */
package com.renvilix.app2app.sdk;

public class EnumLookup {

    /**
     * Static initializers run in textual order, so this field must stay above the static block;
     * placed below it, register would find it still null.
     */
    private static final EntryStore registry = new EntryStore();

    static {
        // Each call stores one entry: the first string is the group, matched against an enum
        // class's binary name; the second is a name a caller may pass; the third is the constant
        // name it maps to.
        register (appendChar("",83,-1,8), appendChar("",231,144,5), appendChar("",215,135,7));
        register (appendChar("",157,-1,6), appendChar("",254,-1,4), appendChar("",239,-1,0));
        if (thirty() * (one() + thirty()) % two() != zero()) {;}
        register (appendChar("",158,-1,0), appendChar("",192,-1,6), appendChar("",211,22,6));
        register (appendChar("",46,163,0), appendChar("",159,7,4), appendChar("",226,23,7));
        register (appendChar("",52,36,2), appendChar("",184,-1,5), appendChar("",81,-1,7));
        register (appendChar("",38,-1,4), appendChar("",248,175,7), appendChar("",102,4,4));
        register (appendChar("",137,119,0), appendChar("",138,26,0), appendChar("",246,-1,5));
        register (appendChar("",97,-1,3), appendChar("",201,-1,9), appendChar("",65,57,4));
        if (thirty() * (one() + thirty()) % two() != zero()) {;}
        register (appendChar("",136,92,0), appendChar("",156,19,1), appendChar("",164,-1,6));
        register (appendChar("",34,-1,5), appendChar("",181,-1,5), appendChar("",39,-1,5));
        register (appendChar("",132,240,0), appendChar("",59,-1,1), appendChar("",116,153,7));
        register (appendChar("",112,-1,8), appendChar("",44,176,2), appendChar("",122,-1,4));
        register (appendChar("",161,102,3), appendChar("",37,132,4), appendChar("",127,-1,8));
        register (appendChar("",173,61,1), appendChar("",124,-1,4), appendChar("",94,97,7));
        register (appendChar("",189,155,2), appendChar("",64,79,4), appendChar("",210,-1,5));
        if (thirty() * (one() + thirty()) % two() != zero()) {;}
        register (appendChar("",11,254,5), appendChar("",35,198,3), appendChar("",25,-1,2));
        register (appendChar("",249,24,4), appendChar("",230,-1,2), appendChar("",121,77,5));
        if (thirty() * (one() + thirty()) % two() != zero()) {;}
        register (appendChar("",155,-1,3), appendChar("",58,11,6), appendChar("",129,21,1));
        register (appendChar("",33,197,2), appendChar("",52,-1,2), appendChar("",51,-1,6));
        register (appendChar("",127,-1,8), appendChar("",78,113,1), appendChar("",228,-1,7));
        register (appendChar("",82,-1,8), appendChar("",242,36,4), appendChar("",251,-1,8));
        register (appendChar("",37,213,7), appendChar("",2,-1,9), appendChar("",139,-1,9));
        register (appendChar("",72,64,5), appendChar("",14,-1,2), appendChar("",206,-1,5));
        register (appendChar("",218,5,4), appendChar("",149,246,5), appendChar("",203,-1,3));
    }

    public static int two() {
        return 2;
    }

    public static int thirty() {
        return 30;
    }

    public static int one() {
        return 1;
    }

    public static int zero() {
        return 0;
    }

    /**
     * A subtraction of -1 selects the two-character decodeWithKey form; any other value is passed
     * to decode as a third character. Each int is narrowed to a 16-bit char first.
     */
    public static String appendChar(String source, int charCode, int subtraction, int index) {
        if (subtraction == -1) {
            if ((thirty() + one()) * thirty() % two() != zero()) {;}
            return StringDecryptor.decodeWithKey(source, (char)charCode, (char)index);
        }
        return StringDecryptor.decode(source, (char)charCode, (char)subtraction, (char)index);
    }

    private static void register (String key, String name, String value) {
        if ((thirty() + one()) * thirty() % two() != zero()) {;}
        registry.put(key, name, value);
    }

    /**
     * A name that already matches a declared constant returns here without touching the table.
     */
    public static <T extends Enum<T>> T enumValueOf(Class<T> enumType, String name) {
        try {
            return Enum.valueOf(enumType, name);
        } catch (IllegalArgumentException e) {
            if ((thirty() + one()) * thirty() % two() != zero()) {;}
            // The enum's binary name picks the group, and the passed name picks the mapped
            // constant name inside it.
            String obfuscatedName = (String) registry.getEntry(enumType.getName()).getValues().get(name);
            if (obfuscatedName == null) {
                if ((thirty() + one()) * thirty() % two() != zero()) {;}
                // Rethrowing the original exception reports the name the caller actually passed.
                throw e;
            }
            // If the mapped name is not a constant either, this call throws its own
            // IllegalArgumentException.
            return Enum.valueOf(enumType, obfuscatedName);
        }
    }
}
