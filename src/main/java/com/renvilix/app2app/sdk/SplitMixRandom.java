/*
 * Produces a fixed int by advancing a 64-bit seed ten times on first use; nextLong adds a constant
 * to seed and mixes the sum with shift-xor and multiply steps.
 */
package com.renvilix.app2app.sdk;

public class SplitMixRandom {
    public static boolean initialized = false;
    public static Object lock = new Object();
    public static long state = 1L;
    public static long seed = 4098393341239787298L;

    public static int nextInt() {
        // Double-checked locking runs the warm-up once, and after that every call returns the same
        // low 32 bits of state.
        if(!initialized){
            synchronized (lock) {
                if (!initialized) {
                    final int warmUpIterations = 10;
                    for(long i = 0; i < warmUpIterations; i += 1){
                        state = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        return (int) state;
    }

    public static long nextLong() {
        seed += -7046029254386353131L;
        long mutated = seed;
        mutated = (mutated ^ (mutated >> 30)) * -4658895280553007687L;
        mutated = (mutated ^ (mutated >> 27)) * -7723592293110705685L;
        mutated = (mutated ^ (mutated >> 31));
        return mutated;
    }
}
