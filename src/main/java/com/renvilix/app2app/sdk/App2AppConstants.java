/*
 * Holds SDK settings: three strings built once at class initialization by StringDecryptor from
 * characters made by XORing generator outputs with constants, plus a fixed integer and flag.
 */
package com.renvilix.app2app.sdk;

public final class App2AppConstants {

    public static final String SETTING_TEXT = StringDecryptor.decode("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c587c), (char) (SeededRandom.generateSeed() ^ 0xa091c9d), (char) (XorShiftRandom.nextInt() ^ 0x8f5c581e));
    public static final String SETTING_LABEL = StringDecryptor.decodeWithKey("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c5844), (char) (SplitMixRandom.nextInt() ^ 0xff56bb67));
    /**
     * Both characters come from ScrambledRandom.nextInt, which returns one cached value after its
     * first call, so the two differ only through their XOR constants.
     */
    public static final String SETTING_KEY = StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b738170), (char) (ScrambledRandom.nextInt() ^ 0x3b738127));
    public static final int SETTING_INT = 5;
    public static final boolean SETTING_FLAG = false;

}
