/*
 * Application-wide object graph. inject fills a VpnApplication's members, and the accessors hand
 * the same instances to dependent view components such as MainViewComponent.
 */
package com.selrorex.app.di.component;

import com.selrorex.app.VpnApplication;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;

/**
 * DaggerApplicationComponent builds it by hand from the plain modules that VpnApplication gives it.
 */
public interface ApplicationComponent {

    void inject(VpnApplication application);

    IAdsUseCase adsUseCase();

    IApplicationUseCase applicationUseCase();

    /**
     * Config is fixed to IConfig, so dependent components and the application share one config use
     * case.
     */
    IConfigUseCase<IConfig> configUseCase();

    IUserNoBillingUseCase userUseCase();

    ISettingsUseCase settingsUseCase();

    IVpnClientUseCase clientUseCase();

    IVpnStatePresenter vpnStatePresenter();

    IUserTypePresenter userTypePresenter();
}
