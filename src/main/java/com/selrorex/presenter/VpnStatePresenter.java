/*
 * Mirrors the VPN client's state onto every attached view, sorting each state into a connected,
 * connecting, error or disconnected callback. It keeps a list of views because both MainPresenter
 * and MainTypePresenter attach their views to it.
 */
package com.selrorex.presenter;

import com.android.lib_vpn.VpnState;
import com.selrorex.model.Observable;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.view.IVpnStateView;

import java.util.ArrayList;
import java.util.List;

public final class VpnStatePresenter implements IVpnStatePresenter, Observable.Listener<VpnState> {

    private final IVpnClientUseCase clientUseCase;
    private final List<IVpnStateView> views = new ArrayList<>();

    public VpnStatePresenter(IVpnClientUseCase clientUseCase) {
        this.clientUseCase = clientUseCase;
    }

    @Override
    public void create() {
        clientUseCase.addListener(this);
    }

    @Override
    public void attachView(IVpnStateView view) {
        views.add(view);
        // A new view gets the current state at once instead of waiting for the next change.
        show(view, clientUseCase.getState());
    }

    @Override
    public void detachView(IVpnStateView view) {
        views.remove(view);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onChanged(VpnState state) {
        // The copy lets a view detach during its callback without breaking the loop.
        for (IVpnStateView view : new ArrayList<>(views)) {
            show(view, state);
        }
    }

    private static void show(IVpnStateView view, VpnState state) {
        // CONNECTED and Connecting are tested before Error, and every other state, DISCONNECTED
        // included, is shown as disconnected.
        if (VpnState.CONNECTED == state) {
            view.onVpnConnected();
        } else if (state instanceof VpnState.Connecting) {
            view.onVpnConnecting(((VpnState.Connecting) state).getStatus());
        } else if (state instanceof VpnState.Error) {
            // SessionEndedError arrives here as well, so a view can read getDuration from it.
            view.onVpnError((VpnState.Error) state);
        } else {
            view.onVpnDisconnected();
        }
    }
}
