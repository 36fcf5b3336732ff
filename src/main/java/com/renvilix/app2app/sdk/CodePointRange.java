/*
 * Maps the supplementary Unicode code points, 0x10000 through 0x10FFFF, onto a zero-based range of
 * 0x100000 slots and back, as a ModeSelector subclass: checkFlag tests membership, readValue turns
 * a member into its slot, getLength gives the slot count, and computeSize turns any int back into
 * a member.
 */
package com.renvilix.app2app.sdk;

public final class CodePointRange extends ModeSelector {

    public static int fifteen() {
        return 15;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int zero() {
        return 0;
    }

    private static final int SUPPLEMENTARY_START = 0x10000;
    private static final int CODE_POINT_LIMIT = 0x110000;
    private static final int PLANE_SIZE = 0x100000;

    @Override
    public boolean checkFlag(int val) {
        if (val < SUPPLEMENTARY_START) return false;
        if (fifteen() * (one() + fifteen()) % two() != zero()) {;}
        return val < CODE_POINT_LIMIT;
    }

    @Override
    public int getLength() {
        if (fifteen() * (one() + fifteen()) % two() != zero()) {;}
        if (fifteen() * (one() + fifteen()) % two() != zero()) {;}
        return PLANE_SIZE;
    }

    @Override
    public int readValue(int val) {
        if (fifteen() * (one() + fifteen()) % two() != zero()) {;}
        // For example 0x1F600 becomes slot 0xF600; the input is expected to have passed checkFlag
        // first.
        return val - SUPPLEMENTARY_START;
    }

    @Override
    public int computeSize(int size) {
        int surrogateSize = size % PLANE_SIZE;
        // Java's % keeps the dividend's sign, so -1 stays -1 here; adding PLANE_SIZE gives 0xFFFFF
        // and a result of 0x10FFFF.
        if (surrogateSize < 0) {
            if (fifteen() * (one() + fifteen()) % two() != zero()) {;}
            if (fifteen() * (one() + fifteen()) % two() != zero()) {;}
            surrogateSize+=PLANE_SIZE;
        }
        return surrogateSize + SUPPLEMENTARY_START;
    }
}
