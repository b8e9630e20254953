/*
 * Module that builds the premium-screen presenter from the router given at construction, the
 * shared VPN state presenter, and the client and application use cases.
 */
package com.selrorex.app.di.module;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.presenter.IMainTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.presenter.MainTypePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainPremiumViewModule {

    private final IViewRouter router;

    public MainPremiumViewModule(IViewRouter router) {
        this.router = router;
    }

    /**
     * Binds IMainTypePresenter, the type MainPremiumFragment fixes for MainTypeFragment. Unlike
     * the free module, it takes no ads, user or config use case.
     */
    @Provides
    IMainTypePresenter provideMainPremiumPresenter(IVpnStatePresenter vpnStatePresenter,
            IVpnClientUseCase clientUseCase, IApplicationUseCase applicationUseCase) {
        return new MainTypePresenter(router, vpnStatePresenter, clientUseCase, applicationUseCase);
    }
}
