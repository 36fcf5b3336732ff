/*
 * Six constants; parse also accepts any alternate names registered for this enum in EnumLookup.
 */
package com.renvilix.app2app.sdk;

public enum Variant {
    VARIANT_ONE,
    VARIANT_TWO,
    VARIANT_THREE,
    VARIANT_FOUR,
    VARIANT_FIVE,
    VARIANT_SIX;

    public static Variant parse (String v) {
        return EnumLookup.enumValueOf (Variant.class, v);
    }
}
