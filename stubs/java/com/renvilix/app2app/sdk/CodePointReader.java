// Stand-in for the string decoder's code point reader (not in the sources), written from its caller
// StringDecryptor: it walks a string's code points in order.
package com.renvilix.app2app.sdk;

public class CodePointReader {

    private final String text;
    private int index;

    public CodePointReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
