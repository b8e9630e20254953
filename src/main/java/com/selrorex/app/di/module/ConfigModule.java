/*
 * Keeps a starting Config together with the application name and device ID, and turns them into
 * the config use case on request.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.config.Config;
import com.selrorex.model.config.ConfigUseCase;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;

public final class ConfigModule {

    private final Config config;
    private final String applicationName;
    private final String deviceId;

    public ConfigModule(Config config, String applicationName, String deviceId) {
        this.config = config;
        this.applicationName = applicationName;
        this.deviceId = deviceId;
    }

    /**
     * Returns a new ConfigUseCase per call. DaggerApplicationComponent calls it before the
     * application and user providers, because both take it.
     */
    public IConfigUseCase<IConfig> provideConfigUseCase() {
        return new ConfigUseCase(config, applicationName, deviceId);
    }
}
