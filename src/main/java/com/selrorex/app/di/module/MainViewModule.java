/*
 * Module that builds the main activity presenter from the shared VPN state and user type
 * presenters.
 */
package com.selrorex.app.di.module;

import com.selrorex.presenter.IMainPresenter;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.presenter.MainPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainViewModule {

    /**
     * A new MainPresenter is made on each injection, wrapping the same application-wide
     * presenters.
     */
    @Provides
    IMainPresenter provideMainPresenter(IVpnStatePresenter vpnStatePresenter, IUserTypePresenter userTypePresenter) {
        return new MainPresenter(vpnStatePresenter, userTypePresenter);
    }
}
