/*
 * Keeps two process-wide static settings: a name decoded once when the class loads, and an enabled
 * flag that starts true until setEnabled changes it.
 */
package com.renvilix.app2app.sdk;

public class AppConfig {
    private static String name = StringDecryptor.decodeWithKey("", (char) (SplitMixRandom.nextInt() ^ 0xff56bb46), (char) (ScrambledRandom.nextInt() ^ 0x3b738123));
    private static boolean enabled = true;

    public static String getName() {
        return name;
    }

    public static void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
