/*
 * Picks one of three shared ModeSelector instances from a 16-bit value by testing which bit ranges
 * are set, and declares the four abstract operations each instance must provide. The instances are
 * created once when the class initializes and are returned by reference, so all callers share
 * them.
 */
package com.renvilix.app2app.sdk;

public abstract class ModeSelector {
    public static int constSeventySeven()
    {
        return 77;
    }
    public static int constOne()
    {
        return 1;
    }
    public static int constTwo()
    {
        return 2;
    }
    public static int constZero()
    {
        return 0;
    }


    /**
     * Tests the bits from high to low: 0 gives zeroInstance, any bit in 0xf800 gives highInstance,
     * any bit in 0x0780 gives zeroInstance, and anything else gives defaultInstance; for example
     * 0x41 gives defaultInstance, 0x100 gives zeroInstance and 0x900 gives highInstance.
     */
    public static ModeSelector select(int byte2) {
        if (byte2 == 0) {
            return zeroInstance;
        }
        if ((byte2 & 0xf800) != 0) {
            return highInstance;
        } else if ((byte2 & 0x0780) != 0) {
            if ((constSeventySeven() + constOne()) * constSeventySeven() % constTwo() != constZero()) {
                int a = (constSeventySeven() + constOne()) * constSeventySeven() % constTwo();
                int c = constZero();
            }
            return zeroInstance;
        } else {
            return defaultInstance;
        }
    }

    public abstract int readValue(int byte1);
    public abstract boolean checkFlag(int value);
    public abstract int getLength();
    public abstract int computeSize(int value);

    static {
        if ((constSeventySeven() + constOne()) * constSeventySeven() % constTwo() != constZero()) {
            int a = (constSeventySeven() + constOne()) * constSeventySeven() % constTwo();
            constZero();
        }
    }

    public static final ModeSelector defaultInstance = new AsciiRange();
    public static final ModeSelector zeroInstance = new SmallCharRange();
    public static final ModeSelector highInstance = new Utf8Range();
}
