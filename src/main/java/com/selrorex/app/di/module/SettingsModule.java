/*
 * Holds the starting Settings and wraps them in a new SettingsUseCase each time the provider is
 * called.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.settings.Settings;
import com.selrorex.model.settings.SettingsUseCase;

public final class SettingsModule {

    private final Settings settings;

    public SettingsModule(Settings settings) {
        this.settings = settings;
    }

    public ISettingsUseCase provideSettingsUseCase() {
        return new SettingsUseCase(settings);
    }
}
