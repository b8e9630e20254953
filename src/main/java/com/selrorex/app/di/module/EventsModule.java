/*
 * Provides an events use case with no members, new on each call.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.events.IEventsUseCase;

public final class EventsModule {

    public IEventsUseCase provideEventsUseCase() {
        return new IEventsUseCase() {
        };
    }
}
