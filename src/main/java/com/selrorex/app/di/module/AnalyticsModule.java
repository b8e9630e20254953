/*
 * Provides an analytics use case with no members; each call returns a new instance.
 */
package com.selrorex.app.di.module;

import com.selrorex.app.interactor.IFirebaseAnalyticsUseCase;

public final class AnalyticsModule {

    public AnalyticsModule(String deviceId) {
    }

    public IFirebaseAnalyticsUseCase provideAnalyticsUseCase() {
        return new IFirebaseAnalyticsUseCase() {
        };
    }
}
