/*
 * Maps integers onto the range 2048 to 65535 for ModeSelector: checkFlag tests membership,
 * readValue gives the offset from 2048, computeSize folds any int into the range, and getLength
 * reports its 63488 values.
 */
package com.renvilix.app2app.sdk;

@SuppressWarnings("unused")
public final class Utf8Range extends ModeSelector {
    private static final int LOWER_LIMIT = 2048;
    private static final int UPPER_LIMIT = 65536;
    private static final int SURROGATE_BASE = 63488;

    public static int constantEightySix() {
        return 86;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * Java's % keeps the dividend's sign, so adding a positive divisor once lifts a negative
     * remainder into 0..divisor-1; -1 with 63488 gives 63487.
     */
    private static int floorMod(int dividend, int divisor) {
        final int remainder = dividend % divisor;
        if((constantEightySix() + constantOne()) * constantEightySix() % constantTwo() != constantZero()){
            // never
        }
        if(remainder < constantZero()){
            return remainder + divisor;
        }
        return remainder;
    }
    /**
     * True only for 2048 through 65535; values below 2048, and 65536 and above, return false.
     */
    @Override
    public boolean checkFlag(int value) {
        if(value < LOWER_LIMIT){
            return false;
        }
        if(value < UPPER_LIMIT){
            if((constantEightySix() + constantOne()) * constantEightySix() % constantTwo() == constantZero()){
            }
            if(constantEightySix() * (constantOne() + constantEightySix()) % constantTwo() != constantZero()){
                // never
            }
            return true;
        }
        return false;
    }

    /**
     * Does no range check: 2050 gives 2, and values below 2048 give negative offsets.
     */
    @Override
    public int readValue(int value) {
        final int offset = value - LOWER_LIMIT;
        if(constantEightySix() * (constantOne() + constantEightySix()) % constantTwo() == constantZero()){
        }
        if((constantEightySix() + constantOne()) * constantEightySix() % constantTwo() == constantZero()){
        }
        return offset;
    }

    /**
     * floorMod yields 0..63487, and adding 2048 lands in 2048..65535; seed -1 gives 63487 then
     * 65535, and seed 63488 gives 0 then 2048.
     */
    @Override
    public int computeSize(int seed) {
        if(constantEightySix() * (constantOne() + constantEightySix()) % constantTwo() != constantZero()){
            // never
        }
        final int windowSize = SURROGATE_BASE;
        int window = floorMod(seed, windowSize);
        if((constantEightySix() + constantOne()) * constantEightySix() % constantTwo() == constantZero()){
        }
        return LOWER_LIMIT + window;
    }

    /**
     * 63488 equals 65536 - 2048, the count of values checkFlag accepts.
     */
    @Override
    public int getLength() {
        if(constantEightySix() * (constantOne() + constantEightySix()) % constantTwo() == constantZero()){
        }
        if((constantEightySix() + constantOne()) * constantEightySix() % constantTwo() == constantZero()){
        }
        return SURROGATE_BASE;
    }
}
