/*
 * Delivers the application's dependencies by method injection: it keeps eleven providers and, on
 * injectMembers, takes one value from each in a fixed order and passes them to
 * VpnApplication.onForceCreate. The constructor and the static create method only store providers;
 * nothing is fetched until injection runs. injectOnForceCreate makes the same call for a
 * caller-supplied instance and caller-supplied providers, without the explicit null guard. Whether
 * get returns a fresh or a shared object is decided by whatever supplies the providers.
 */
package com.selrorex.app;

import com.selrorex.app.interactor.IFirebaseAnalyticsUseCase;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnApplication_MembersInjector implements MembersInjector<VpnApplication> {

    /**
     * Final fields set once in the constructor; their order matches onForceCreate's parameters and
     * is the order in which each get is called.
     */
    private final Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider;
    private final Provider<IAdsUseCase> adsUseCaseProvider;
    private final Provider<IFirebaseAnalyticsUseCase> analyticsUseCaseProvider;
    private final Provider<IEventsUseCase> eventsUseCaseProvider;
    private final Provider<IApplicationUseCase> applicationUseCaseProvider;
    private final Provider<IConfigUseCase<IConfig>> configUseCaseProvider;
    private final Provider<IUserNoBillingUseCase> userUseCaseProvider;
    private final Provider<ISettingsUseCase> settingsUseCaseProvider;
    private final Provider<IVpnClientUseCase> clientUseCaseProvider;
    private final Provider<IVpnStatePresenter> vpnStatePresenterProvider;
    private final Provider<IUserTypePresenter> userTypePresenterProvider;

    /**
     * The asserts run only when the runtime has assertions enabled; otherwise a null provider is
     * stored and only fails, with a NullPointerException, on its get call during injection.
     */
    public VpnApplication_MembersInjector(
            Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
            Provider<IAdsUseCase> adsUseCaseProvider,
            Provider<IFirebaseAnalyticsUseCase> analyticsUseCaseProvider,
            Provider<IEventsUseCase> eventsUseCaseProvider,
            Provider<IApplicationUseCase> applicationUseCaseProvider,
            Provider<IConfigUseCase<IConfig>> configUseCaseProvider,
            Provider<IUserNoBillingUseCase> userUseCaseProvider,
            Provider<ISettingsUseCase> settingsUseCaseProvider,
            Provider<IVpnClientUseCase> clientUseCaseProvider,
            Provider<IVpnStatePresenter> vpnStatePresenterProvider,
            Provider<IUserTypePresenter> userTypePresenterProvider) {
        assert browserPopupUseCaseProvider != null;
        this.browserPopupUseCaseProvider = browserPopupUseCaseProvider;
        assert adsUseCaseProvider != null;
        this.adsUseCaseProvider = adsUseCaseProvider;
        assert analyticsUseCaseProvider != null;
        this.analyticsUseCaseProvider = analyticsUseCaseProvider;
        assert eventsUseCaseProvider != null;
        this.eventsUseCaseProvider = eventsUseCaseProvider;
        assert applicationUseCaseProvider != null;
        this.applicationUseCaseProvider = applicationUseCaseProvider;
        assert configUseCaseProvider != null;
        this.configUseCaseProvider = configUseCaseProvider;
        assert userUseCaseProvider != null;
        this.userUseCaseProvider = userUseCaseProvider;
        assert settingsUseCaseProvider != null;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        assert clientUseCaseProvider != null;
        this.clientUseCaseProvider = clientUseCaseProvider;
        assert vpnStatePresenterProvider != null;
        this.vpnStatePresenterProvider = vpnStatePresenterProvider;
        assert userTypePresenterProvider != null;
        this.userTypePresenterProvider = userTypePresenterProvider;
    }

    /**
     * Static factory that only forwards to the constructor, keeping the same parameter order.
     */
    public static MembersInjector<VpnApplication> create(
            Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
            Provider<IAdsUseCase> adsUseCaseProvider,
            Provider<IFirebaseAnalyticsUseCase> analyticsUseCaseProvider,
            Provider<IEventsUseCase> eventsUseCaseProvider,
            Provider<IApplicationUseCase> applicationUseCaseProvider,
            Provider<IConfigUseCase<IConfig>> configUseCaseProvider,
            Provider<IUserNoBillingUseCase> userUseCaseProvider,
            Provider<ISettingsUseCase> settingsUseCaseProvider,
            Provider<IVpnClientUseCase> clientUseCaseProvider,
            Provider<IVpnStatePresenter> vpnStatePresenterProvider,
            Provider<IUserTypePresenter> userTypePresenterProvider) {
        return new VpnApplication_MembersInjector(
                browserPopupUseCaseProvider,
                adsUseCaseProvider,
                analyticsUseCaseProvider,
                eventsUseCaseProvider,
                applicationUseCaseProvider,
                configUseCaseProvider,
                userUseCaseProvider,
                settingsUseCaseProvider,
                clientUseCaseProvider,
                vpnStatePresenterProvider,
                userTypePresenterProvider);
    }

    @Override
    public void injectMembers(VpnApplication instance) {
        // The null check runs before any provider is queried, so a null instance fails without
        // creating any dependency.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Arguments are evaluated left to right, so providers are called from the browser popup
        // first to the user type presenter last, and any side effects of creating a dependency
        // happen in that order. If any get throws, onForceCreate is not called.
        instance.onForceCreate(
            browserPopupUseCaseProvider.get(),
            adsUseCaseProvider.get(),
            analyticsUseCaseProvider.get(),
            eventsUseCaseProvider.get(),
            applicationUseCaseProvider.get(),
            configUseCaseProvider.get(),
            userUseCaseProvider.get(),
            settingsUseCaseProvider.get(),
            clientUseCaseProvider.get(),
            vpnStatePresenterProvider.get(),
            userTypePresenterProvider.get());
    }

    /**
     * Uses the caller's providers in the same order as injectMembers. There is no explicit null
     * check; with a null instance Java still evaluates all eleven get calls before the invocation
     * throws a NullPointerException.
     */
    public static void injectOnForceCreate(
            VpnApplication instance,
            Provider<IBrowserPopupUseCase> browserPopupUseCaseProvider,
            Provider<IAdsUseCase> adsUseCaseProvider,
            Provider<IFirebaseAnalyticsUseCase> analyticsUseCaseProvider,
            Provider<IEventsUseCase> eventsUseCaseProvider,
            Provider<IApplicationUseCase> applicationUseCaseProvider,
            Provider<IConfigUseCase<IConfig>> configUseCaseProvider,
            Provider<IUserNoBillingUseCase> userUseCaseProvider,
            Provider<ISettingsUseCase> settingsUseCaseProvider,
            Provider<IVpnClientUseCase> clientUseCaseProvider,
            Provider<IVpnStatePresenter> vpnStatePresenterProvider,
            Provider<IUserTypePresenter> userTypePresenterProvider) {
        instance.onForceCreate(
            browserPopupUseCaseProvider.get(),
            adsUseCaseProvider.get(),
            analyticsUseCaseProvider.get(),
            eventsUseCaseProvider.get(),
            applicationUseCaseProvider.get(),
            configUseCaseProvider.get(),
            userUseCaseProvider.get(),
            settingsUseCaseProvider.get(),
            clientUseCaseProvider.get(),
            vpnStatePresenterProvider.get(),
            userTypePresenterProvider.get());
    }
}
