/*
 * Wraps a VpnClient, publishes its state as this observable's value, and runs a countdown on the
 * main thread while connected. onStateChanged drives everything: each state cancels any pending
 * tick and is republished, CONNECTED starts the countdown and any other state clears it. The tick
 * runnable reschedules itself about once a second and, at zero, disconnects the client and
 * publishes SessionEndedError. setSessionDuration takes effect at the next CONNECTED state or
 * resetTimer, and each tick reads it afresh.
 */
package com.selrorex.model.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnClient;
import com.android.lib_vpn.VpnState;
import com.selrorex.model.Observable;

import java.io.InputStream;

/**
 * The tunnel's state, and the session timer that closes the tunnel when it runs out.
 */
public final class VpnClientUseCase extends Observable<VpnState> implements IVpnClientUseCase, VpnClient.Listener {

    private static final long TICK = 1000;

    private final VpnClient client;
    private final Observable<Long> timer = new Observable<>(null);
    /**
     * Bound to the main looper, so ticks and timer listeners run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long sessionDuration;
    /**
     * Taken from elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
     * changes.
     */
    private long sessionStart;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: with a duration of 60000 and 59500 ms elapsed, left is 500, so the next
            // tick comes in 500 ms rather than 1000 and lands on the end.
            final long left = sessionDuration - (SystemClock.elapsedRealtime() - sessionStart);
            // A duration set to 0 during a session stops the countdown and tells timer listeners
            // null.
            if (0 == sessionDuration) {
                timer.set(null);
            } else if (left > 0) {
                timer.set(left);
                handler.postDelayed(this, Math.min(TICK, left));
            } else {
                // SessionEndedError is a VpnState.Error, so isDown becomes true and a later
                // connect goes through.
                client.disconnect();
                set(new SessionEndedError(sessionDuration));
            }
        }
    };

    public VpnClientUseCase(Context context) {
        // Starts DISCONNECTED so that the first connect passes the isDown check.
        super(VpnState.DISCONNECTED);
        client = new VpnClient(context, this);
    }

    @Override
    public VpnState getState() {
        return get();
    }

    @Override
    public void setAddresses(String[] addresses) {
        client.setAddresses(addresses);
    }

    @Override
    public void setProfile(InputStream profile, String port, Protocol protocol) {
        client.setProfile(profile, port, protocol);
    }

    @Override
    public void setSessionDuration(long millis) {
        sessionDuration = millis;
    }

    @Override
    public void connect() {
        // Any state other than DISCONNECTED or an Error, connecting included, makes a second
        // connect do nothing.
        if (isDown()) {
            client.connect();
        }
    }

    @Override
    public void disconnect() {
        if (!isDown()) {
            client.disconnect();
        }
    }

    @Override
    public void resetTimer() {
        // With no connected session there is nothing to restart; the next CONNECTED state starts a
        // fresh countdown anyway.
        if (VpnState.CONNECTED == get()) {
            startTimer();
        }
    }

    @Override
    public void addTimerListener(Observable.Listener<? super Long> listener) {
        timer.addListener(listener);
    }

    @Override
    public void removeTimerListener(Observable.Listener<? super Long> listener) {
        timer.removeListener(listener);
    }

    @Override
    public void onStateChanged(VpnState state) {
        // Cancelling first stops a tick from the old session from firing after the state has moved
        // on.
        handler.removeCallbacks(tick);
        set(state);
        if (VpnState.CONNECTED == state) {
            startTimer();
        } else if (null != timer.get()) {
            timer.set(null);
        }
    }

    private void startTimer() {
        // Cancelling before starting means a reset never leaves two tick chains running.
        handler.removeCallbacks(tick);
        // A zero or negative duration starts no countdown and schedules nothing.
        if (sessionDuration > 0) {
            sessionStart = SystemClock.elapsedRealtime();
            // Runs the first tick at once, so listeners get the full duration, such as 60000,
            // right away instead of a second later.
            tick.run();
        }
    }

    private boolean isDown() {
        return VpnState.DISCONNECTED == get() || get() instanceof VpnState.Error;
    }
}
