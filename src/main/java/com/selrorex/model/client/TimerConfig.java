/*
 * Immutable pair: whether the session timer shows, and which remove-timer flow to offer, where
 * null offers none.
 */
package com.selrorex.model.client;

public final class TimerConfig {

    private final boolean enabled;
    private final RemoveTimerFlow flow;

    public TimerConfig(boolean enabled, RemoveTimerFlow flow) {
        this.enabled = enabled;
        this.flow = flow;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RemoveTimerFlow getFlow() {
        return flow;
    }
}
