/*
 * Maps integers onto the range 1 to 127 for ModeSelector: checkFlag tests membership, readValue
 * gives the offset from the range start, computeSize folds any int into the range, and getLength
 * reports the range's size.
 */
package com.renvilix.app2app.sdk;

@SuppressWarnings("unused")
public final class AsciiRange extends ModeSelector {
    private static final int MIN = 1;
    private static final int MAX = 127;
    private static final int ASCII_LIMIT = 128;

    public static int constantEleven() {
        return 11;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }
    /**
     * True only for 1 through 127, so 0, negatives and 128 upward return false.
     */
    @Override
    public boolean checkFlag(int value) {
        if(value >= MIN){
            if((constantEleven() + constantOne()) * constantEleven() % constantTwo() != constantZero()){
                // never
            }
            if(value < ASCII_LIMIT){
                return true;
            }
        }
        return false;
    }

    /**
     * The arithmetic term is (11 + 1) * 11 % 2 = 132 % 2 = 0, so this subtracts exactly MIN; code
     * 65 gives 64.
     */
    @Override
    public int readValue(int code) {
        if((constantEleven() + constantOne()) * constantEleven() % constantTwo() != constantZero()){
            // never
        }
        return code - (MIN - (constantEleven() + constantOne()) * constantEleven() % constantTwo() + constantZero());
    }

    /**
     * seed % 127 lies in -126..126, negatives are lifted by 127, and the final +1 shifts the
     * result into 1..127; seed -1 gives -1, then 126, then 127.
     */
    @Override
    public int computeSize(int seed) {
        final int availableRange = MAX;
        int scrambled = seed % availableRange;
        if(scrambled < constantZero()){
            if((constantEleven() + constantOne()) * constantEleven() % constantTwo() != constantZero()){
                // never
            }
            scrambled += availableRange;
        }
        return scrambled + (MIN - (constantEleven() + constantOne()) * constantEleven() % constantTwo() + constantZero());
    }

    /**
     * Returns 127 - 0 + 0 = 127, the count of values checkFlag accepts.
     */
    @Override
    public int getLength() {
        if((constantEleven() + constantOne()) * constantEleven() % constantTwo() != constantZero()){
            // never
        }
        if((constantEleven() + constantOne()) * constantEleven() % constantTwo() != constantZero()){
            // never
        }
        return MAX - (constantEleven() + constantOne()) * constantEleven() % constantTwo() + constantZero();
    }
}
