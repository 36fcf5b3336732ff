// Stand-in for the string decoder's character alphabet (not in the sources), written from its caller
// StringDecryptor. It reconstructs no alphabet: every code point is its own ordinal (identity both ways).
package com.renvilix.app2app.sdk;

public class CharAlphabet {

    private static final CharAlphabet IDENTITY = new CharAlphabet();

    public static CharAlphabet forChar(int codePoint) {
        return IDENTITY;
    }

    public int ordinalOf(int codePoint) {
        return codePoint;
    }

    public int charOf(int ordinal) {
        return ordinal;
    }
}
