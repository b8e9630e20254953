/*
 * Callbacks through which a view learns the tunnel's state: connected, disconnected, connecting
 * with a status text, or failed with an error.
 */
package com.selrorex.view;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IView;

public interface IVpnStateView extends IView {

    void onVpnConnected();

    void onVpnDisconnected();

    void onVpnConnecting(String status);

    void onVpnError(VpnState.Error error);
}
