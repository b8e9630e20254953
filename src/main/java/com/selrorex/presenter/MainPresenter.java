/*
 * Joins two child presenters for the main view, one for VPN state and one for the user type, and
 * passes every attach and detach to both. create and destroy are empty, so they neither start nor
 * stop the children's subscriptions.
 */
package com.selrorex.presenter;

import com.selrorex.view.IMainView;

public final class MainPresenter implements IMainPresenter {

    private final IVpnStatePresenter vpnStatePresenter;
    private final IUserTypePresenter userTypePresenter;

    public MainPresenter(IVpnStatePresenter vpnStatePresenter, IUserTypePresenter userTypePresenter) {
        this.vpnStatePresenter = vpnStatePresenter;
        this.userTypePresenter = userTypePresenter;
    }

    @Override
    public void create() {
    }

    @Override
    public void attachView(IMainView view) {
        vpnStatePresenter.attachView(view);
        userTypePresenter.attachView(view);
    }

    @Override
    public void detachView(IMainView view) {
        vpnStatePresenter.detachView(view);
        userTypePresenter.detachView(view);
    }

    @Override
    public void destroy() {
    }
}
