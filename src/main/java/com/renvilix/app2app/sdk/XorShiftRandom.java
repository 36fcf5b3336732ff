/*
 * Produces pseudo-random longs from a two-word xorshift-plus state; nextInt exposes only the tenth
 * output, computed once and reused on every later call.
 */
package com.renvilix.app2app.sdk;

public class XorShiftRandom {

    public static Object lock = new Object();

    public static boolean initialized = false;

    public static long seedA = -5840489616274054736L;
    public static long seedB = -6684803522282936775L;

    public static long cachedResult = 2L;


    public static long nextLong() {
        long y = seedB;
        long x = seedA;
        seedB = x; // Set current y to previous x
        final long x2 = y ^ (y << 23);
        final long y2 = (x2 >> 18) ^ (x2 ^ x) ^ (x >> 5);
        seedA = y2;
        // Returns the sum of the two pre-step state words, wrapping on overflow.
        return x + y;                          // Linear combination
    }

    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                // Checked again under the lock so the ten warm-up steps run once.
                if (!initialized) {
                    for (long i=0; i<10 ; i++) cachedResult=nextLong();
                    initialized = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the cached long.
        return (int)cachedResult;
    }
}
