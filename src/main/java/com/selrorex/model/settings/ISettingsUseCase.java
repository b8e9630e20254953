/*
 * Reads the Settings, changes the client type or protocol, and lets callers hear about each
 * change.
 */
package com.selrorex.model.settings;

import com.android.lib_vpn.Protocol;
import com.selrorex.model.Observable;
import com.selrorex.model.client.VpnClientType;

public interface ISettingsUseCase {

    Settings getSettings();

    void setVpnClientType(VpnClientType vpnClientType);

    void setProtocol(Protocol protocol);

    void addListener(Observable.Listener<? super Settings> listener);
}
