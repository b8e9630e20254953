// Stand-in for the VPN tunnel library (a device service that can't run here): it builds and logs the
// tunnel's configuration and goes through a tunnel's states, without opening one.
package com.android.lib_vpn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.lib_vpn.error.AuthenticationError;
import com.android.lib_vpn.error.EmptyAddressError;
import com.android.lib_vpn.error.NoConnectionError;
import com.android.lib_vpn.error.NoNetworkError;

import java.io.InputStream;
import java.util.Scanner;

public final class VpnClient {

    public interface Listener {

        void onStateChanged(VpnState state);
    }

    private final Context context;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable connected = new Runnable() {
        @Override
        public void run() {
            setState(VpnState.CONNECTED);
        }
    };

    private VpnState state = VpnState.DISCONNECTED;
    private String profile;
    private String port;
    private Protocol protocol;
    private String[] addresses = {};

    public VpnClient(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads and closes the profile; with a null one the tunnel has none.
     */
    public void setProfile(InputStream profile, String port, Protocol protocol) {
        this.profile = null;
        if (null != profile) {
            try (Scanner scanner = new Scanner(profile, "UTF-8").useDelimiter("\\A")) {
                this.profile = scanner.hasNext() ? scanner.next() : "";
            }
        }
        this.port = port;
        this.protocol = protocol;
    }

    public void setAddresses(String[] addresses) {
        this.addresses = addresses;
    }

    public void connect() {
        final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (0 == addresses.length) {
            setState(new EmptyAddressError());
        } else if (null == network || !network.isConnected()) {
            setState(new NoNetworkError());
        } else if (null == profile) {
            setState(new AuthenticationError());
        } else {
            final StringBuilder builder = new StringBuilder(profile)
                    .append(Protocol.UDP == protocol ? "proto udp\n" : "proto tcp\n");
            for (String address : addresses) {
                builder.append("remote ").append(address).append(null == port ? "" : " " + port).append('\n');
            }
            Log.i("VpnClient", builder.toString());
            setState(new VpnState.Connecting("Connecting"));
            handler.post(connected);
        }
    }

    public void disconnect() {
        handler.removeCallbacks(connected);
        setState(VpnState.DISCONNECTED);
    }

    /**
     * The connected tunnel goes down.
     */
    public void drop() {
        if (VpnState.CONNECTED == state) {
            setState(new NoConnectionError());
        }
    }

    private void setState(VpnState state) {
        this.state = state;
        listener.onStateChanged(state);
    }
}
