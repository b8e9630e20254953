/*
 * Base presenter for the main screen: passes connect and disconnect to the VPN client use case,
 * opens the share, IP and rate views through the router, and keeps the view's location current.
 * create must run before a location change for that change to be heard; attachView shows the
 * current location and hands the view to the shared VPN state presenter, and detachView undoes
 * both. Subclasses reach the router, the client use case and the view through protected fields.
 */
package com.selrorex.presenter;

import com.android.support.mvp.IViewRouter;
import com.selrorex.model.Observable;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.view.IMainTypeView;
import com.selrorex.view.IRateView;
import com.selrorex.view.IShareView;
import com.selrorex.view.IWhatIsMyIpView;

public class MainTypePresenter implements IMainTypePresenter, Observable.Listener<ILocation> {

    protected final IViewRouter router;
    protected final IVpnClientUseCase clientUseCase;
    private final IVpnStatePresenter vpnStatePresenter;
    private final IApplicationUseCase applicationUseCase;
    /**
     * Null while detached; the listener checks it before calling the view.
     */
    protected IMainTypeView view;

    public MainTypePresenter(IViewRouter router, IVpnStatePresenter vpnStatePresenter,
            IVpnClientUseCase clientUseCase, IApplicationUseCase applicationUseCase) {
        this.router = router;
        this.vpnStatePresenter = vpnStatePresenter;
        this.clientUseCase = clientUseCase;
        this.applicationUseCase = applicationUseCase;
    }

    @Override
    public void create() {
        // Registered once for the presenter's life rather than per view, so changes made while
        // detached are dropped and attachView catches up.
        applicationUseCase.addListener(this);
    }

    @Override
    public void attachView(IMainTypeView view) {
        this.view = view;
        // The state presenter shows the current VPN state to the view at once.
        vpnStatePresenter.attachView(view);
        // The current location may still be null if none has been chosen.
        view.onLocationChanged(applicationUseCase.getLocation());
    }

    @Override
    public void detachView(IMainTypeView view) {
        // Without this, the state presenter would keep calling the old view.
        vpnStatePresenter.detachView(view);
        this.view = null;
    }

    @Override
    public void destroy() {
        applicationUseCase.removeListener(this);
    }

    @Override
    public void onChanged(ILocation location) {
        if (null != view) {
            view.onLocationChanged(location);
        }
    }

    @Override
    public void connect() {
        clientUseCase.connect();
    }

    @Override
    public void disconnect() {
        clientUseCase.disconnect();
    }

    @Override
    public void share() {
        // Views are named by interface and the router opens the matching one; RateDialog, for
        // example, implements IRateView.
        router.openView(IShareView.class, null);
    }

    @Override
    public void whatIsMyIp() {
        router.openView(IWhatIsMyIpView.class, null);
    }

    @Override
    public void encourageUs() {
        router.openView(IRateView.class, null);
    }
}
