/*
 * Turns encoded strings back into text at run time. A caller passes the encoded text, one or two
 * character keys and a selector key, and the selector picks a decoder from a list of ten two-key
 * or eight three-key decoders. initTables fills both lists once, on the first lookup, and shuffles
 * them with a Random seeded from seed, so which decoder a selector reaches depends on the seed at
 * that moment. Each decoder shifts every character's alphabet ordinal by an amount built from the
 * keys, the position and sometimes keyTable. Results are interned, and any exception yields an
 * empty string.
 */
package com.renvilix.app2app.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes obfuscated strings. Each string is decoded by one of a seeded,
 * shuffled list of decoders that shift every character by a key-derived amount.
 */
public class StringDecryptor {

    /**
     * Holds 46 chars once initTables has run and is null before then; the table decoders index it
     * with position modulo its length, so entries repeat every 46 positions.
     */
    private static char[] keyTable;
    /**
     * Ten two-key decoders, selected by index in lookupTwoKey; their order after shuffling, not
     * their add order, decides which index reaches which decoder.
     */
    private static List<TwoKeyDecoder> twoKeyDecoders;
    private static List<ThreeKeyDecoder> threeKeyDecoders;
    /**
     * Seeds both shuffles; it stays at 0x15 (21) unless setSeed changes it before the first
     * lookup.
     */
    private static int seed = 0x15;
    /**
     * True means the lists still need building; initTables clears it, so only the first call
     * builds them. Setting it back to true makes the next lookup rebuild and reshuffle both lists.
     */
    public static boolean initialized = true;

    public static int constSeventy() { return 70; }
    /**
     * These fixed-value helpers stand in for the literals 0, 1 and 2 in the decoders, for instance
     * as the start index and step of each loop.
     */
    public static int constZero() { return 0; }
    public static int constOne() { return 1; }
    public static int constTwo() { return 2; }
    /**
     * Synchronized so two threads making their first lookup at once cannot both build the lists;
     * the flag is checked and cleared inside the lock.
     */
    private static synchronized void initTables(){
        if (!initialized) return;
        initialized = false;

        keyTable = new char[46]; // key table placeholder

        // The capacities match the counts added below: ten two-key decoders and eight three-key
        // decoders.
        twoKeyDecoders = new ArrayList<>(10);
        threeKeyDecoders = new ArrayList<>(8);
        // The add order and the seed together fix each decoder's final index, so reordering these
        // lines changes which decoder a given selector reaches and makes already-encoded strings
        // decode differently.
        twoKeyDecoders.add(new SubKeyIndexDecoder());
        twoKeyDecoders.add(new SubDoubleKeyDecoder());
        twoKeyDecoders.add(new SubTripleKeyDecoder());
        twoKeyDecoders.add(new AddKeyIndexDecoder());
        twoKeyDecoders.add(new AddDoubleKeyDecoder());
        twoKeyDecoders.add(new AddTripleKeyDecoder());
        twoKeyDecoders.add(new AddXorKeyDecoder());
        twoKeyDecoders.add(new SubXorIndexDecoder());
        twoKeyDecoders.add(new SubXorTableDecoder());
        twoKeyDecoders.add(new AddXorTableDecoder());

        // Same rule for the three-key list: its add order feeds the shuffle below, and the
        // selector k2 indexes the shuffled result.
        threeKeyDecoders.add(new SubAddKeysDecoder());
        threeKeyDecoders.add(new AddSubKeysDecoder());
        threeKeyDecoders.add(new SubKeysDecoder());
        threeKeyDecoders.add(new AddKeysDecoder());
        threeKeyDecoders.add(new TableXorAddDecoder());
        threeKeyDecoders.add(new TableSubIndexDecoder());
        threeKeyDecoders.add(new TableSubXorDecoder());
        threeKeyDecoders.add(new TableAddXorDecoder());

        // Each shuffle gets its own Random built from the same seed, so for a given seed both list
        // orders come out the same on every run.
        Collections.shuffle(twoKeyDecoders, new Random(seed));
        Collections.shuffle(threeKeyDecoders, new Random(seed));
    }

    /**
     * Clamps the seed to 0..0x80: 200 becomes 0, -5 becomes 0, and 128 is kept. It only changes
     * decoding if called before the first lookup, because initTables shuffles only once.
     */
    public static void setSeed(int s) {
        if (s > 0x80) s = 0;
        if (s < constZero()) s = constZero();
        seed = s;
    }

    /**
     * k2 picks one of the eight three-key decoders by its shuffled index, and k0 and k1 become
     * that decoder's two keys. The result is interned, so equal decoded strings share one pooled
     * instance.
     */
    public static String decode(String text, char k0, char k1, char k2) {
        String hireplaceOpRes = lookupThreeKey(text, k0, k1, k2);
        String stringResult = hireplaceOpRes.intern();
        return stringResult;
    }

    /**
     * Returns the shared array itself, so writes through it change what the table decoders
     * compute; it is null until the first lookup.
     */
    public static char[] getKeyTable() {
        return keyTable;
    }

    /**
     * k1 picks one of the ten two-key decoders and k0 is that decoder's only key; for example, k1
     * = 3 uses whichever decoder the shuffle put at index 3.
     */
    public static String decodeWithKey(String text, char k0, char k1) {
        String stringResult = lookupTwoKey(text, k0, k1).intern();
        return stringResult;
    }



    /**
     * Two-Key Logic (1 Char Key + 1 Decoder Key)
     */
    private static String lookupTwoKey(String text, char k0, char k1) {
        // Builds the lists on first use, so keyTable and both lists are in place before any
        // decoder reads them.
        initTables();
        try {
            // The char selector widens to int for the index, so selectors of 10 or more raise
            // IndexOutOfBoundsException, which the catch below absorbs.
            return twoKeyDecoders.get(k1).decode(text, k0);
        } catch (Exception e) {
            // unknown decoder index or undecodable input
        }
        // Reached after any exception: a selector out of range, or anything CharAlphabet or the
        // String constructor throws for input that cannot be mapped. Callers get an empty string
        // instead of an error.
        return "";
    }

    /**
     * Three-Key Logic (2 Char Keys + 1 Decoder Key)
     */
    private static String lookupThreeKey(String text, char k0, char k1, char k2) {
        initTables();
        try {
            // Selectors of 8 or more fall out of range here and end in the empty-string return.
            return threeKeyDecoders.get(k2).decode(text, k0, k1);
        } catch (Exception e) {
            // unknown decoder index or undecodable input
        }
        return "";
    }

    // --- Decoders ---
    public abstract static class TwoKeyDecoder { public abstract String decode(String t, char k1); }
    /**
     * Base types for the two decoder families; each implementation holds no fields, so the single
     * instance of each in a list is reused for every call.
     */
    public abstract static class ThreeKeyDecoder { public abstract String decode(String t, char k1, char k2); }

    /**
     * Subtracts key plus position from each ordinal: with k1 = 3, the character at position 2 is
     * shifted down by 5, so ordinal 10 becomes 5.
     */
    public static class SubKeyIndexDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            // Sized by the input's char count, with one slot filled per value the reader returns;
            // new String(int[], int, int) then reads the first l entries as Unicode code points.
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                // The shift applies to the ordinal within the character's own alphabet, not to the
                // raw code point, and charOf maps the shifted ordinal back into that alphabet.
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                // l serves as both the output index and the position term of the shift, so the
                // shift grows by one per character.
                buf[l] = m.charOf(val - (l + k1)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    /**
     * Mirror of SubKeyIndexDecoder: adds key plus position, so k1 = 3 at position 2 raises the
     * ordinal by 5.
     */
    public static class AddKeyIndexDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                buf[l] = m.charOf(val + (l + k1)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    /**
     * The shift is twice the key plus position: k1 = 4 at position 1 subtracts 9.
     */
    public static class SubDoubleKeyDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                buf[l] = m.charOf(val - (k1 + l + k1)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    /**
     * Adds twice the key plus position: k1 = 4 at position 1 adds 9.
     */
    public static class AddDoubleKeyDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                buf[l] = m.charOf(val + (k1 + l + k1)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    /**
     * The shift is three times the key plus position: k1 = 2 subtracts 6 at position 0 and 7 at
     * position 1.
     */
    public static class SubTripleKeyDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                buf[l] = m.charOf(val - ((k1 + k1) + k1 + l)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    /**
     * Adds three times the key plus position, mirroring SubTripleKeyDecoder.
     */
    public static class AddTripleKeyDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                buf[l] = m.charOf(val + ((k1 + k1) + k1 + l)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    /**
     * Adds key XOR position: k1 = 5 adds 6 at position 3 and 1 at position 4, so the shift does
     * not rise steadily as in the additive decoders.
     */
    public static class AddXorKeyDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                buf[l] = m.charOf(val + (k1 ^ l)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    public static class SubXorIndexDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                // Same XOR as AddXorKeyDecoder but subtracted; swapping the operands of XOR gives
                // the same value.
                buf[l] = m.charOf(val - (l ^ k1)); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    public static class SubXorTableDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                // XORs the keyTable entry at position modulo 46 with key plus position and
                // subtracts the result. This relies on initTables having built keyTable; a direct
                // call before any lookup finds it null and throws NullPointerException.
                buf[l] = m.charOf(val - (getKeyTable()[l % getKeyTable().length] ^ (k1 + l))); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    public static class AddXorTableDecoder extends TwoKeyDecoder {
        @Override public String decode(String t, char k1) {
            int[] buf = new int[t.length()];
            CodePointReader r = new CodePointReader(t);
            int l = constZero();
            while (r.hasNext()) {
                int v = r.next(); CharAlphabet m = CharAlphabet.forChar(v); int val = m.ordinalOf(v);
                // Like SubXorTableDecoder but adds, and the XOR operand uses twice the key: k1 = 3
                // at position 2 gives the table entry XOR 8.
                buf[l] = m.charOf(val + (getKeyTable()[l % getKeyTable().length] ^ (k1 + k1 + l))); l += constOne();
            }
            return new String(buf, 0, l);
        }
    }

    public static class SubAddKeysDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                // Subtracts k1 plus position and then adds k2, so the net shift is k2 - k1 -
                // position: with k1 = 5 and k2 = 7, position 1 adds 1.
                buf[length] = alphabet.charOf(rawValue - (k1 + length) + k2);
                length += constOne();
            }
            return new String(buf, 0, length);
        }
    }

    public static class AddSubKeysDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                // Mirror of SubAddKeysDecoder, with a net shift of k1 + position - k2.
                buf[length] = alphabet.charOf(rawValue + (k1 + length) - k2);
                length += constOne();
            }
            String res = new String(buf, 0, length);
            if ((constFortyNine() + constOne()) * constFortyNine() % constTwo() != constZero()) {
                int opResult = (constFortyNine() + constOne()) * constFortyNine() % constTwo();
                constZero();
            }
            return res;
        }
        public static int constFortyNine() { return 49; }
    }

    public static class SubKeysDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                // Subtracts both keys plus position: with k1 = 2 and k2 = 3, position 4 subtracts
                // 9.
                buf[length] = alphabet.charOf(rawValue - (k1 + k2 + length));
                length += constOne();
            }
            return new String(buf, 0, length);
        }
    }

    public static class AddKeysDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                // Adds both keys plus position, mirroring SubKeysDecoder.
                buf[length] = alphabet.charOf(rawValue + (k1 + k2 + length));
                length += constOne();
            }
            return new String(buf, 0, length);
        }
    }

    public static class TableXorAddDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                // Reads no table: position times k2, then XOR k1. With k1 = 1 and k2 = 3, position
                // 2 adds 6 ^ 1 = 7, and position 0 always adds k1 itself.
                buf[length] = alphabet.charOf(rawValue + ((length * k2) ^ k1));
                length += constOne();
            }
            return new String(buf, 0, length);
        }
    }

    public static class TableSubXorDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                // Subtracts the table entry at position modulo 46 XOR (position times k2 plus k1),
                // so keyTable must already be built.
                buf[length] = alphabet.charOf(rawValue - (getKeyTable()[length % getKeyTable().length] ^ (length * k2 + k1)));
                int res = constNineteen() * (constOne() + constNineteen()) % constTwo();
                length += constOne();
                int res2 = (constNineteen() + constOne()) * constNineteen() % constTwo();
                constZero();
            }
            return new String(buf, 0, length);
        }
        public static int constNineteen() { return 19; }
    }

    public static class TableAddXorDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                // Adds the table entry XOR (twice k1 plus position times k2): with k1 = 2 and k2 =
                // 3, position 1 uses the entry XOR 7.
                buf[length] = alphabet.charOf(rawValue + (getKeyTable()[length % getKeyTable().length] ^ (k1 + k1 + length * k2)));
                length += constOne();
                int res = (constTwentyNine() + constOne()) * constTwentyNine() % constTwo();
                constZero();
                int res2 = (constTwentyNine() + constOne()) * constTwentyNine() % constTwo();
                constZero();
            }
            return new String(buf, 0, length);
        }
        public static int constTwentyNine() { return 29; }
    }

    public static class TableSubIndexDecoder extends ThreeKeyDecoder {
        @Override public String decode(String text, char k1, char k2) {
            int[] buf = new int[text.length()];
            int unused = constTwentySeven() * (constOne() + constTwentySeven()) % constTwo();
            CodePointReader reader = new CodePointReader(text);
            int length = constZero();
            while (reader.hasNext()) {
                int curr = reader.next();
                CharAlphabet alphabet = CharAlphabet.forChar(curr);
                int rawValue = alphabet.ordinalOf(curr);
                int res3 = (constTwentySeven() + constOne()) * constTwentySeven() % constTwo();
                constZero();
                // Reads no table: subtracts k1 XOR (position times k2). With k1 = 6 and k2 = 2,
                // position 1 subtracts 6 ^ 2 = 4.
                buf[length] = alphabet.charOf(rawValue - (k1 ^ (length * k2)));
                length += constOne();
            }
            return new String(buf, 0, length);
        }
        public static int constTwentySeven() { return 27; }
    }

}
