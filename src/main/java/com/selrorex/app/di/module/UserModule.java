/*
 * Holds the starting user plus the application name and device identifiers, and builds the user
 * use case on top of the shared config use case.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserUseCase;

public final class UserModule {

    private final User user;
    private final String applicationName;
    private final String deviceId;
    private final String androidId;
    private final String system;

    public UserModule(User user, String applicationName, String deviceId, String androidId, String system) {
        this.user = user;
        this.applicationName = applicationName;
        this.deviceId = deviceId;
        this.androidId = androidId;
        this.system = system;
    }

    /**
     * Takes the config use case, so the user use case must be built after it.
     * DaggerApplicationComponent passes the same instance it caches and exposes.
     */
    public IUserNoBillingUseCase provideUserUseCase(IConfigUseCase<IConfig> configUseCase) {
        return new UserUseCase(user, configUseCase, applicationName, deviceId, androidId, system);
    }
}
