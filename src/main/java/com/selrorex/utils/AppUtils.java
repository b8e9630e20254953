/*
 * Builds a one-line description of the app and device.
 */
package com.selrorex.utils;

import java.util.Locale;

public final class AppUtils {

    public static String getAppInfo(String system, String model, String applicationName,
            String version, String deviceId) {
        // Example: ("Android 9", "M", "App", "1.0", "d1") gives "App 1.0 on Android 9, M, device
        // d1".
        return String.format(Locale.ENGLISH, "%s %s on %s, %s, device %s",
                applicationName, version, system, model, deviceId);
    }
}
