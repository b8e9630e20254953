/*
 * Extends the main presenter with the free user's extras: the session countdown, the remove-timer
 * control, a banner ad and a premium request. create subscribes to the client's timer and destroy
 * unsubscribes, while attachView sets the first visibility and later timer values update it
 * through timerListener. Every view passed in must implement IMainFreeView, because each use casts
 * it to that type.
 */
package com.selrorex.presenter;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IViewRouter;
import com.selrorex.model.Observable;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.TimerConfig;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.view.IMainFreeView;
import com.selrorex.view.IMainTypeView;
import com.selrorex.view.IShareView;

public final class MainFreePresenter extends MainTypePresenter implements IMainFreePresenter {

    private final IAdsUseCase adsUseCase;
    private final IUserNoBillingUseCase userUseCase;
    private final TimerConfig timerConfig;

    private final Observable.Listener<Long> timerListener = new Observable.Listener<Long>() {
        @Override
        public void onChanged(Long millis) {
            // Timer values that arrive while no view is attached are dropped; the next attachView
            // sets the visibility again.
            if (null != view) {
                ((IMainFreeView) view).showTimer(null != millis);
                // A null value means the countdown stopped, so the timer is hidden and no time is
                // shown; a value such as 59000 shows the timer and is passed on.
                if (null != millis) {
                    ((IMainFreeView) view).onTimerTick(millis);
                }
            }
        }
    };

    public MainFreePresenter(IViewRouter router, IVpnStatePresenter vpnStatePresenter, IVpnClientUseCase clientUseCase,
            IApplicationUseCase applicationUseCase, IAdsUseCase adsUseCase, IUserNoBillingUseCase userUseCase,
            TimerConfig timerConfig) {
        super(router, vpnStatePresenter, clientUseCase, applicationUseCase);
        this.adsUseCase = adsUseCase;
        this.userUseCase = userUseCase;
        this.timerConfig = timerConfig;
    }

    @Override
    public void create() {
        // super.create registers the location listener; the timer subscription follows and is
        // undone in destroy.
        super.create();
        clientUseCase.addTimerListener(timerListener);
    }

    @Override
    public void attachView(IMainTypeView view) {
        super.attachView(view);
        final IMainFreeView freeView = (IMainFreeView) view;
        // The control shows whenever a flow is configured, whether or not the timer is enabled.
        freeView.showRemoveTimer(null != timerConfig.getFlow());
        // This sets only the first state; later visibility comes from the timer values.
        freeView.showTimer(timerConfig.isEnabled() && VpnState.CONNECTED == clientUseCase.getState());
        // The banner is fetched from the ads use case again on every attach.
        freeView.showBanner(adsUseCase.getBanner());
    }

    @Override
    public void destroy() {
        // Both listeners must be removed, or the use cases keep holding this presenter.
        super.destroy();
        clientUseCase.removeTimerListener(timerListener);
    }

    @Override
    public void resetTimer() {
        clientUseCase.resetTimer();
    }

    @Override
    public void removeTimer() {
        // REFERRER is the only flow; a null flow does nothing, matching the control that
        // attachView hides.
        if (RemoveTimerFlow.REFERRER == timerConfig.getFlow()) {
            router.openView(IShareView.class, null);
        }
    }

    @Override
    public void premiumAccount() {
        // Only reloads the user; any change of type reaches views through the user use case's
        // listeners, such as UserTypePresenter.
        userUseCase.load();
    }
}
