package com.renvilix.app2app.sdk;

/**
 * Process-wide generator whose state lives in static fields shared by every caller.
 */
public class SeededRandom {

    public static long stateOne = 4528167191520504213L;
    public static long stateTwo = -4285192018159437953L;
    public static Object lock = new Object();

    public static boolean seeded = false;

    // cached seed generated from the initial seed
    public static long cachedSeed = 2;

    // algorithm: xoroshiro128
    public static long nextLong() {

        long stateOneCopy = stateOne;
        long stateTwoCopy = stateTwo;

        // update the states according to algorithm
        long result = stateOneCopy + stateTwoCopy;
        stateTwoCopy ^= stateOneCopy;

        stateOne = stateOneCopy = rotateLeft(stateOneCopy, 55) ^ stateTwoCopy ^ (stateTwoCopy << 14);
        stateTwo = stateOneCopy = rotateLeft(stateTwoCopy, 36);

        // return the result
        return result;
    }

    public static long rotateLeft(final long x, int k) {
        return (x << k) | (x >> (64 - k));
    }

    /**
     * Only the first call advances the generator: ten times under the lock, keeping the last
     * output. Later calls return that cached value cut to its low 32 bits and leave the state
     * untouched.
     */
    public static int generateSeed() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    long newSeed = cachedSeed;
                    // call RNG 10 times to generate "hard to guess" numbers from the original seed
                    for (long i = 0; i < 10; i++) {
                        newSeed = SeededRandom.nextLong();
                    }
                    cachedSeed = newSeed;
                    seeded = true;
                }
            }
        }
        // return the value produced by the tenth call
        return (int) cachedSeed;
    }

}
