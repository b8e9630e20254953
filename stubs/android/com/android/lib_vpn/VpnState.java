// Stand-in for the VPN tunnel library (a device service): the states of a tunnel.
package com.android.lib_vpn;

public class VpnState {

    public static final VpnState CONNECTED = new VpnState();
    public static final VpnState DISCONNECTED = new VpnState();

    public static class Connecting extends VpnState {

        private final String status;

        public Connecting(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Error extends VpnState {
    }
}
