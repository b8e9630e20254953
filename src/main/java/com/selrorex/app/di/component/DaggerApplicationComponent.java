/*
 * Builds the application-wide graph eagerly from plain module objects and keeps one instance of
 * each shared use case and presenter. The constructor calls the module providers in dependency
 * order. inject hands those instances to VpnApplication_MembersInjector, and the accessors return
 * the same instances to dependent view components. The browser popup, analytics and events use
 * cases are not cached: each inject call asks their modules for new ones.
 */
package com.selrorex.app.di.component;

import android.content.Context;

import com.selrorex.app.VpnApplication;
import com.selrorex.app.VpnApplication_MembersInjector;
import com.selrorex.app.di.module.AdsModule;
import com.selrorex.app.di.module.AnalyticsModule;
import com.selrorex.app.di.module.ApplicationModule;
import com.selrorex.app.di.module.BrowserPopupModule;
import com.selrorex.app.di.module.ClientModule;
import com.selrorex.app.di.module.ConfigModule;
import com.selrorex.app.di.module.EventsModule;
import com.selrorex.app.di.module.SettingsModule;
import com.selrorex.app.di.module.UserModule;
import com.selrorex.app.di.module.ViewModule;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;

import dagger.internal.InstanceFactory;

/**
 * Written by hand in the form of a Dagger component; the application is injected through
 * VpnApplication_MembersInjector.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Kept so that inject can reach the three modules whose products are created on each call.
     */
    private final Builder builder;
    private final IAdsUseCase adsUseCase;
    private final IConfigUseCase<IConfig> configUseCase;
    private final IApplicationUseCase applicationUseCase;
    private final IUserNoBillingUseCase userUseCase;
    private final ISettingsUseCase settingsUseCase;
    private final IVpnClientUseCase clientUseCase;
    private final IVpnStatePresenter vpnStatePresenter;
    private final IUserTypePresenter userTypePresenter;

    /**
     * Order matters. The context comes first. configUseCase is built before the application and
     * user use cases that take it. clientUseCase and userUseCase are built before the presenters
     * made from them.
     */
    private DaggerApplicationComponent(Builder builder) {
        this.builder = builder;
        final Context context = builder.applicationModule.provideContext();
        adsUseCase = builder.adsModule.provideAdsUseCase(context);
        configUseCase = builder.configModule.provideConfigUseCase();
        applicationUseCase = builder.applicationModule.provideApplicationUseCase(configUseCase);
        userUseCase = builder.userModule.provideUserUseCase(configUseCase);
        settingsUseCase = builder.settingsModule.provideSettingsUseCase();
        clientUseCase = builder.clientModule.provideClientUseCase(context);
        vpnStatePresenter = builder.viewModule.provideVpnStatePresenter(clientUseCase);
        userTypePresenter = builder.viewModule.provideUserTypePresenter(userUseCase);
    }

    /**
     * Entry point: chain the module setters, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnApplication application) {
        VpnApplication_MembersInjector.create(
                InstanceFactory.create(builder.browserPopupModule.provideBrowserPopupUseCase()),
                InstanceFactory.create(adsUseCase),
                InstanceFactory.create(builder.analyticsModule.provideAnalyticsUseCase()),
                InstanceFactory.create(builder.eventsModule.provideEventsUseCase()),
                InstanceFactory.create(applicationUseCase),
                InstanceFactory.create(configUseCase),
                InstanceFactory.create(userUseCase),
                InstanceFactory.create(settingsUseCase),
                InstanceFactory.create(clientUseCase),
                InstanceFactory.create(vpnStatePresenter),
                InstanceFactory.create(userTypePresenter))
                .injectMembers(application);
    }

    /**
     * Accessors return the instances cached in the constructor, so every dependent component sees
     * the same objects.
     */
    @Override public IAdsUseCase adsUseCase() { return adsUseCase; }
    @Override public IApplicationUseCase applicationUseCase() { return applicationUseCase; }
    @Override public IConfigUseCase<IConfig> configUseCase() { return configUseCase; }
    @Override public IUserNoBillingUseCase userUseCase() { return userUseCase; }
    @Override public ISettingsUseCase settingsUseCase() { return settingsUseCase; }
    @Override public IVpnClientUseCase clientUseCase() { return clientUseCase; }
    @Override public IVpnStatePresenter vpnStatePresenter() { return vpnStatePresenter; }
    @Override public IUserTypePresenter userTypePresenter() { return userTypePresenter; }

    /**
     * Plain setter-chain builder that validates nothing. All ten modules must be set: an unset one
     * surfaces as a NullPointerException in the constructor or in inject.
     */
    public static final class Builder {

        private BrowserPopupModule browserPopupModule;
        private AdsModule adsModule;
        private AnalyticsModule analyticsModule;
        private EventsModule eventsModule;
        private ApplicationModule applicationModule;
        private ConfigModule configModule;
        private UserModule userModule;
        private SettingsModule settingsModule;
        private ClientModule clientModule;
        private ViewModule viewModule;

        /**
         * Each setter overwrites any earlier module and returns this for chaining.
         */
        public Builder browserPopupModule(BrowserPopupModule browserPopupModule) { this.browserPopupModule = browserPopupModule; return this; }
        public Builder adsModule(AdsModule adsModule) { this.adsModule = adsModule; return this; }
        public Builder analyticsModule(AnalyticsModule analyticsModule) { this.analyticsModule = analyticsModule; return this; }
        public Builder eventsModule(EventsModule eventsModule) { this.eventsModule = eventsModule; return this; }
        public Builder applicationModule(ApplicationModule applicationModule) { this.applicationModule = applicationModule; return this; }
        public Builder configModule(ConfigModule configModule) { this.configModule = configModule; return this; }
        public Builder userModule(UserModule userModule) { this.userModule = userModule; return this; }
        public Builder settingsModule(SettingsModule settingsModule) { this.settingsModule = settingsModule; return this; }
        public Builder clientModule(ClientModule clientModule) { this.clientModule = clientModule; return this; }
        public Builder viewModule(ViewModule viewModule) { this.viewModule = viewModule; return this; }

        /**
         * Each build creates a new component with its own use case instances, so components from
         * separate builds share no use case.
         */
        public ApplicationComponent build() {
            return new DaggerApplicationComponent(this);
        }
    }
}
