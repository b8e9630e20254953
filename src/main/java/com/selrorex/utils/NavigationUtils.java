/*
 * Starts system activities to share text or open a URL, and builds the IP-check URL. Both intents
 * carry FLAG_ACTIVITY_NEW_TASK so that a context which is not an activity can start them.
 */
package com.selrorex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.lib_vpn.VpnState;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.application.ILocation;

public final class NavigationUtils {

    public static void share(Context context, String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null title makes createChooser show the system chooser with no custom title.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String getWhatIsMyIpUrl(ICrypt crypt, String url, VpnState state, ILocation location) {
        // Adds an encrypted ip parameter only when connected and a location is selected, otherwise
        // returns the URL unchanged; for example, U with address X becomes U?ip= followed by
        // encrypt(X), or uses & if U already has a query.
        return VpnState.CONNECTED == state && null != location
                ? Uri.parse(url).buildUpon().appendQueryParameter("ip", crypt.encrypt(location.getAddress())).toString()
                : url;
    }
}
