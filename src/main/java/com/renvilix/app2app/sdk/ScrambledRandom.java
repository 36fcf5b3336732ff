/*
 * Produces one int for use in the key characters of the SDK's strings. The state is sixteen public
 * static longs that are read and written by index through getState and setState. mixNext combines
 * the current and next state words with shifts and XORs, stores the result and returns it
 * multiplied by a constant. On its first call, nextInt runs mixNext ten times under a lock and
 * caches the last output, then returns the low 32 bits of that cached word from then on.
 */
package com.renvilix.app2app.sdk;

public class ScrambledRandom {

    public static long STATE_0 = -894589087051556659L;
    public static long STATE_1 = 2089352740483239077L;
    public static long STATE_2 = -538663219640734604L;
    public static long STATE_3 = -579110084248407115L;
    public static long STATE_4 = 2570898303199884491L;
    public static long STATE_5 = 4685389707009348121L;
    public static long STATE_6 = -7092452075117055871L;
    public static long STATE_7 = 896786949725534621L;
    public static long STATE_8 = -7135964396628025043L;
    /**
     * Index of the current state word; mixNext advances it and wraps it back to 0 after 15.
     */
    public static int stateIndex = (int) -0;
    public static long STATE_9 = 662366561441505428L;
    public static long STATE_10 = -5066127099323904933L;
    public static long STATE_11 = 7568246698176518923L;
    public static Object initLock = new Object();
    public static long STATE_12 = 3104853005901232615L;
    /**
     * Placeholder value that the first nextInt call overwrites before it is ever returned.
     */
    public static long cachedWord = (long) 16;
    public static long STATE_13 = 8977139730353500994L;
    public static long STATE_14 = -4632605428780825714L;
    /**
     * Once true, nextInt skips the lock and mixing and returns the cached word directly.
     */
    public static boolean initialized = false;
    public static long STATE_15 = 2161713948245710167L;

    static public int nextInt() {

        // Double-checked: the inner test stops a second thread that was waiting on the lock from
        // mixing again after the first thread has finished.
        if (!initialized) {
            synchronized (initLock) {
                if (!initialized) {
                    // Ten rounds starting from stateIndex 0 rewrite state words 1 through 10 and
                    // leave stateIndex at 10; only the tenth output is kept.
                    for (long seedCount = 0; seedCount < (long) 10; seedCount += (long) 1) {
                        cachedWord = mixNext();
                    }
                    initialized = true;
                }
            }
        }

        // The cast keeps only the low 32 bits, and because within this class only the first call
        // sets cachedWord, every call returns the same value.
        return (int) cachedWord;
    }


    /**
     * Indexes outside 0 to 15 fall to the default case and change nothing.
     */
    static public void setState(int idx, long val) {

        switch (idx) {
            case 15: {
                STATE_15 = val;
                break;
            }
            case 7: {
                STATE_7 = val;
                break;
            }
            case 0: {
                STATE_0 = val;
                break;
            }
            case 12: {
                STATE_12 = val;
                break;
            }
            case 8: {
                STATE_8 = val;
                break;
            }
            case 5: {
                STATE_5 = val;
                break;
            }
            case 6: {
                STATE_6 = val;
                break;
            }
            case 3: {
                STATE_3 = val;
                break;
            }
            case 1: {
                STATE_1 = val;
                break;
            }
            case 13: {
                STATE_13 = val;
                break;
            }
            case 10: {
                STATE_10 = val;
                break;
            }
            case 2: {
                STATE_2 = val;
                break;
            }
            case 4: {
                STATE_4 = val;
                break;
            }
            case 9: {
                STATE_9 = val;
                break;
            }
            case 14: {
                STATE_14 = val;
                break;
            }
            case 11: {
                STATE_11 = val;
                break;
            }
            default: {
                break;
            }
        }

    }


    /**
     * Maps an index to its state field; indexes outside 0 to 15 return 0 instead of failing.
     */
    static public long getState(int idx) {

        switch (idx) {
            case 15: {
                return STATE_15;
            }
            case 7: {
                return STATE_7;
            }
            case 0: {
                return STATE_0;
            }
            case 12: {
                return STATE_12;
            }
            case 8: {
                return STATE_8;
            }
            case 5: {
                return STATE_5;
            }
            case 6: {
                return STATE_6;
            }
            case 3: {
                return STATE_3;
            }
            case 1: {
                return STATE_1;
            }
            case 13: {
                return STATE_13;
            }
            case 10: {
                return STATE_10;
            }
            case 2: {
                return STATE_2;
            }
            case 4: {
                return STATE_4;
            }
            case 9: {
                return STATE_9;
            }
            case 14: {
                return STATE_14;
            }
            case 11: {
                return STATE_11;
            }
            default: {
                return (long) 0;
            }
        }

    }


    /**
     * Reads the current word, advances the index, and replaces the next word with a mix of both,
     * so each call rewrites exactly one state word.
     */
    static public long mixNext() {
        long pre = getState(stateIndex);
        // Masking with 15 keeps the index in 0 to 15; for example 15 + 1 = 16 becomes 0.
        stateIndex = (stateIndex + 1) & (15);
        long pre1 = getState(stateIndex);
        pre1 ^= (pre1 << (31));
        // The shift is signed (>>), so the sign bit is copied into the vacated high bits.
        pre1 ^= (pre1 >> (11));
        pre1 ^= pre;
        // The previous word is folded in twice, once directly and once shifted right by 30.
        pre1 ^= (pre >> (30));
        setState(stateIndex, pre1);
        // Rereads the word just stored and multiplies it with ordinary long overflow, so the
        // product wraps modulo 2^64.
        return (long) (getState(stateIndex) * (1181783497276652981L));
    }

}
