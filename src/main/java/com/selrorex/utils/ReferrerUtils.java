/*
 * Builds the app's Google Play store link from its package name; the three-argument form appends
 * the device id, encrypted by the given ICrypt, as the referrer parameter.
 */
package com.selrorex.utils;

import android.content.Context;

import com.selrorex.crypt.ICrypt;

public final class ReferrerUtils {

    public static String getGooglePlayAppUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * A device with no id gives the plain store page.
     */
    public static String getGooglePlayAppUrl(Context context, ICrypt crypt, String deviceId) {
        return getGooglePlayAppUrl(context) + (null == deviceId ? "" : "&referrer=" + crypt.encrypt(deviceId));
    }
}
