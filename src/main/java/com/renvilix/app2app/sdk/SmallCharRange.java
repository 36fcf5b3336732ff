/*
 * Maps code point 0 and the range 0x80 through 0x7FF onto 1921 compact slots, as a ModeSelector
 * subclass, with 0 keeping slot 0 and the range starting at slot 1.
 */
package com.renvilix.app2app.sdk;

public final class SmallCharRange extends ModeSelector {

    public static int one() {
        return 1;
    }

    public static int fortyThree() {
        return 43;
    }

    public static int zero() {
        return 0;
    }

    public static int two() {
        return 2;
    }

    private static final int UPPER_BOUND = 0x800;
    private static final int OFFSET = 0x7F;
    private static final int MODULUS = UPPER_BOUND - OFFSET;

    @Override
    public boolean checkFlag(int val) {
        if (fortyThree() * (one() + fortyThree()) % two() != zero()) {;}
        // Accepts 0 and 0x80 through 0x7FF; every value from 1 to 0x7F fails, as does any negative
        // value.
        return (val >= 0x00 && (val <= 0x00 || val >= 0x80)) && val < UPPER_BOUND;
    }

    @Override
    public int getLength() {
        if (fortyThree() * (one() + fortyThree()) % two() != zero()) {;}
        return MODULUS;
    }

    @Override
    public int readValue(int val) {
        if (fortyThree() * (one() + fortyThree()) % two() != zero()) {;}
        // 0x80 gives 1 and 0x7FF gives 0x780, so slot 0 belongs to 0 alone.
        return val == 0 ? 0x00 : val - OFFSET;
    }

    @Override
    public int computeSize(int size) {
        // Any int wraps into 0 to 1920: 1 gives 0x80, 1921 gives 0, and -1 becomes 1920 and so
        // 0x7FF.
        int reduced = size % MODULUS;
        if (fortyThree() * (one() + fortyThree()) % two() != zero()) {;}
        if (reduced == 0) return 0x00;
        if (reduced < 0) {
            if (fortyThree() * (one() + fortyThree()) % two() != zero()) {;}
            reduced += MODULUS;
        }
        return reduced + OFFSET;
    }
}
