/*
 * Holds the application context for the component and builds the application use case on top of
 * the shared config use case.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.crypt.ICrypt;
import com.selrorex.model.application.ApplicationUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;

public final class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context, ICrypt crypt) {
        this.context = context;
    }

    public Context provideContext() {
        return context;
    }

    /**
     * Returns a new ApplicationUseCase each call; DaggerApplicationComponent calls it once and
     * caches the result for everyone.
     */
    public IApplicationUseCase provideApplicationUseCase(IConfigUseCase<IConfig> configUseCase) {
        return new ApplicationUseCase(configUseCase);
    }
}
