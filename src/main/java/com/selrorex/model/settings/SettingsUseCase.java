/*
 * Changes the single Settings instance in place and republishes it, so listeners always receive
 * the same object.
 */
package com.selrorex.model.settings;

import com.android.lib_vpn.Protocol;
import com.selrorex.model.Observable;
import com.selrorex.model.client.VpnClientType;

public final class SettingsUseCase extends Observable<Settings> implements ISettingsUseCase {

    public SettingsUseCase(Settings settings) {
        super(settings);
    }

    @Override
    public Settings getSettings() {
        return get();
    }

    /**
     * Changes the value and then calls set(get()): Observable notifies on every set, so listeners
     * fire even though the reference is unchanged, and even when the chosen value was already
     * selected.
     */
    @Override
    public void setVpnClientType(VpnClientType vpnClientType) {
        get().vpnClientType = vpnClientType;
        set(get());
    }

    @Override
    public void setProtocol(Protocol protocol) {
        get().protocol = protocol;
        set(get());
    }
}
