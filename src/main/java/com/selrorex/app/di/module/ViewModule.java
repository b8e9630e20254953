/*
 * Builds the two application-wide presenters: the VPN state presenter on the client use case and
 * the user type presenter on the user use case.
 */
package com.selrorex.app.di.module;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.presenter.UserTypePresenter;
import com.selrorex.presenter.VpnStatePresenter;

public final class ViewModule {

    /**
     * Each call makes a new presenter; DaggerApplicationComponent calls each provider once and
     * shares the result with the view components.
     */
    public IVpnStatePresenter provideVpnStatePresenter(IVpnClientUseCase clientUseCase) {
        return new VpnStatePresenter(clientUseCase);
    }

    public IUserTypePresenter provideUserTypePresenter(IUserNoBillingUseCase userUseCase) {
        return new UserTypePresenter(userUseCase);
    }
}
