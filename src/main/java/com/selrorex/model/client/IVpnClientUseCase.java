/*
 * Controls the tunnel: set addresses and a profile, then connect or disconnect, and listen to its
 * state and the session countdown.
 */
package com.selrorex.model.client;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnState;
import com.selrorex.model.Observable;

import java.io.InputStream;

public interface IVpnClientUseCase {

    VpnState getState();

    void setAddresses(String[] addresses);

    /**
     * The profile stream, port and protocol are handed to the tunnel client unchanged.
     */
    void setProfile(InputStream profile, String port, Protocol protocol);

    /**
     * 0 gives sessions no end.
     */
    void setSessionDuration(long millis);

    /**
     * Connect and disconnect do nothing when the tunnel is already up or down; an error counts as down.
     */
    void connect();

    void disconnect();

    /**
     * In VpnClientUseCase this restarts the countdown from the full duration, and only while
     * connected.
     */
    void resetTimer();

    void addListener(Observable.Listener<? super VpnState> listener);

    /**
     * Hears the milliseconds left each second while a session runs, and null when it stops.
     */
    void addTimerListener(Observable.Listener<? super Long> listener);

    void removeTimerListener(Observable.Listener<? super Long> listener);
}
