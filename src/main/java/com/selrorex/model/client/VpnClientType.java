/*
 * Lists the VPN client kinds and maps each to a human-readable label, with "Unknown" as the
 * fallback.
 */
package com.selrorex.model.client;

import android.support.annotation.NonNull;

public enum  VpnClientType {
    UNKNOWN,
    OPEN_VPN,
    IPSEC;

    public static String getLabel(@NonNull VpnClientType vpnClientType) {
        // UNKNOWN has no case below, so it keeps this default.
        String result = "Unknown";
        switch (vpnClientType) {
            case OPEN_VPN:
                result = "OpenVPN";
                break;
            case IPSEC:
                result = "IPsec";
                break;
        }
        return result;
    }
}
