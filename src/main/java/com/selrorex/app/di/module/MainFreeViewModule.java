/*
 * Module that builds the free-screen presenter from the router given at construction and from
 * shared use cases supplied by ApplicationComponent.
 */
package com.selrorex.app.di.module;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IMainFreePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.presenter.MainFreePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainFreeViewModule {

    private final IViewRouter router;

    public MainFreeViewModule(IViewRouter router) {
        this.router = router;
    }

    /**
     * Only the timer config is passed, read from getConfig() at injection time. The presenter
     * receives the timer object of the config current at that moment; a config loaded later is not
     * passed to it here.
     */
    @Provides
    IMainFreePresenter provideMainFreePresenter(IVpnStatePresenter vpnStatePresenter, IVpnClientUseCase clientUseCase,
            IApplicationUseCase applicationUseCase, IAdsUseCase adsUseCase, IUserNoBillingUseCase userUseCase,
            IConfigUseCase<IConfig> configUseCase) {
        return new MainFreePresenter(router, vpnStatePresenter, clientUseCase, applicationUseCase, adsUseCase,
                userUseCase, configUseCase.getConfig().getTimerConfig());
    }
}
