// Stand-in for the VPN tunnel library (a device service): one of its errors.
package com.android.lib_vpn.error;

import com.android.lib_vpn.VpnState;

public class AuthenticationError extends VpnState.Error {
}
