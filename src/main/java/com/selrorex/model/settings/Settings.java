/*
 * Holds the app version and the chosen client type and protocol, which default to OpenVPN over UDP
 * until SettingsUseCase changes them.
 */
package com.selrorex.model.settings;

import com.android.lib_vpn.Protocol;
import com.selrorex.model.client.VpnClientType;

public final class Settings {

    private final String version;
    /**
     * Package-private so that SettingsUseCase can write it in place.
     */
    VpnClientType vpnClientType = VpnClientType.OPEN_VPN;
    Protocol protocol = Protocol.UDP;

    public Settings(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public VpnClientType getVpnClientType() {
        return vpnClientType;
    }

    public Protocol getProtocol() {
        return protocol;
    }
}
