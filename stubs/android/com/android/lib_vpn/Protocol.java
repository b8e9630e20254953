// Stand-in for the VPN tunnel library (a device service): the transport.
package com.android.lib_vpn;

public enum Protocol {
    UDP,
    TCP
}
