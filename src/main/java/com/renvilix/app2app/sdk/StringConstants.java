/*
 * Computes four string constants once at class load, passing decode routines character arguments
 * made by XOR-ing generator outputs with fixed masks, so each string depends on those generators
 * yielding the same values on every run.
 */
package com.renvilix.app2app.sdk;

public class StringConstants {

    public static String valueA = StringDecryptor.decodeWithKey("",(char)(SeededRandom.generateSeed()^0xa091ccc),(char)(XorShiftRandom.nextInt()^0x8f5c581d));

    public static String valueB = StringDecryptor.decode("",(char)(SplitMixRandom.nextInt()^0xff56bb35),(char)(ScrambledRandom.nextInt()^0x3b738135),(char)(ScrambledRandom.nextInt()^0x3b738124));

    public static String valueC = StringDecryptor.decode("",(char)(SplitMixRandom.nextInt()^0xff56bb9c),(char)(SplitMixRandom.nextInt()^0xff56bb43),(char)(ScrambledRandom.nextInt()^0x3b738122));

    public static String valueD = StringDecryptor.decode("",(char)(XorShiftRandom.nextInt()^0x8f5c5869),(char)(XorShiftRandom.nextInt()^0x8f5c5824),(char)(XorShiftRandom.nextInt()^0x8f5c581a));
}
