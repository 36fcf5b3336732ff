/*
 * Maps numeric result codes to descriptions that listeners receive on error. Each constant's
 * description is computed once, when the enum is first loaded, by StringDecryptor from characters
 * derived from generator outputs. fromCode resolves an integer to a constant and byName resolves a
 * constant name through EnumLookup.
 */
package com.renvilix.app2app.sdk;

public enum App2AppReturnType {

    STATUS_500(
            500,
            StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b738175), (char) (SplitMixRandom.nextInt() ^ 0xff56bb69))
    ),
    STATUS_501(
            501,
            StringDecryptor.decode("", (char) (SplitMixRandom.nextInt() ^ 0xff56bb86), (char) (SeededRandom.generateSeed() ^ 0xa091cae), (char) (SeededRandom.generateSeed() ^ 0xa091c0a))
    ),
    STATUS_502(
            502,
            StringDecryptor.decode("", (char) (ScrambledRandom.nextInt() ^ 0x3b7381f1), (char) (SeededRandom.generateSeed() ^ 0xa091c2e), (char) (SeededRandom.generateSeed() ^ 0xa091c0b))
    ),
    STATUS_503(
            503,
            StringDecryptor.decodeWithKey("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c5880), (char) (ScrambledRandom.nextInt() ^ 0x3b738120))
    ),
    STATUS_1002(
            1002,
            StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b7381d8), (char) (SeededRandom.generateSeed() ^ 0xa091c0f))
    ),
    STATUS_1003(
            1003,
            StringDecryptor.decodeWithKey("", (char) (SeededRandom.generateSeed() ^ 0xa091ce4), (char) (SplitMixRandom.nextInt() ^ 0xff56bb61))
    ),
    /**
     * The second operand is written with the XOR sides swapped, which gives the same value because
     * XOR is commutative.
     */
    STATUS_1004(
            1004,
            StringDecryptor.decodeWithKey("", (char) (SeededRandom.generateSeed() ^ 0xa091c95), (char) (0xa091c0b ^ SeededRandom.generateSeed()))
    ),
    STATUS_1005(
            1005,
            StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b7381e6), (char) (SeededRandom.generateSeed() ^ 0xa091c0d))
    ),
    STATUS_1006(
            1006,
            StringDecryptor.decode("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c58ce), (char) (XorShiftRandom.nextInt() ^ 0x8f5c5852), (char) (XorShiftRandom.nextInt() ^ 0x8f5c5818))
    ),
    STATUS_1007(
            1007,
            StringDecryptor.decode("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c5833), (char) (SplitMixRandom.nextInt() ^ 0xff56bb66), (char) (SplitMixRandom.nextInt() ^ 0xff56bb60))
    ),
    STATUS_1008(
            1008,
            StringDecryptor.decode("", (char) (SplitMixRandom.nextInt() ^ 0xff56bbfe), (char) (SeededRandom.generateSeed() ^ 0xa091c62), (char) (SplitMixRandom.nextInt() ^ 0xff56bb64))
    ),
    STATUS_1009(
            1009,
            StringDecryptor.decode("", (char) (SeededRandom.generateSeed() ^ 0xa091ce9), (char) (SplitMixRandom.nextInt() ^ 0xff56bb0a), (char) (0xff56bb66 ^ SplitMixRandom.nextInt()))
    ),
    STATUS_1010(
            1010,
            StringDecryptor.decode("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c5829), (char) (XorShiftRandom.nextInt() ^ 0x8f5c5802), (char) (XorShiftRandom.nextInt() ^ 0x8f5c581e))
    ),
    STATUS_1011(
            1011,
            StringDecryptor.decodeWithKey("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c58a5), (char) (ScrambledRandom.nextInt() ^ 0x3b738123))
    ),
    STATUS_1012(
            1012,
            StringDecryptor.decodeWithKey("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c584c), (char) (SeededRandom.generateSeed() ^ 0xa091c0c))
    ),
    STATUS_1013(
            1013,
            StringDecryptor.decodeWithKey("", (char) (ScrambledRandom.nextInt() ^ 0x3b738100), (char) (SeededRandom.generateSeed() ^ 0xa091c0f))
    ),
    STATUS_1014(
            1014,
            StringDecryptor.decode("", (char) (XorShiftRandom.nextInt() ^ 0x8f5c58e5), (char) (ScrambledRandom.nextInt() ^ 0x3b738135), (char) (XorShiftRandom.nextInt() ^ 0x8f5c581f))
    ),
    STATUS_1015(
            1015,
            StringDecryptor.decode("", (char) (SeededRandom.generateSeed() ^ 0xa091c6d), (char) (XorShiftRandom.nextInt() ^ 0x8f5c584b), (char) (XorShiftRandom.nextInt() ^ 0x8f5c5819))
    );

    /**
     * Numeric code matched by fromCode; the constants here all hold distinct codes.
     */
    private final int code;

    /**
     * Fixed at enum load time and never changed afterwards.
     */
    private final String desc;

    App2AppReturnType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Delegates the name-to-constant lookup entirely to EnumLookup.enumValueOf, so its handling of
     * unknown or null names is whatever that helper does.
     */
    public static App2AppReturnType byName(final String paramName) {
        return EnumLookup.enumValueOf(App2AppReturnType.class, paramName);
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument.
     */
    public static App2AppReturnType fromCode(int code) {
        for (App2AppReturnType s : values()) {
            if (s.getCode() == code)
                return s;
        }
        // Any code with no match falls back here, so fromCode(404) returns STATUS_500 rather than
        // null.
        return STATUS_500;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
