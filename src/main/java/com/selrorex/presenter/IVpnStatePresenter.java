/*
 * Presenter that mirrors the VPN state onto its views.
 */
package com.selrorex.presenter;

import com.android.support.mvp.IPresenter;
import com.selrorex.view.IVpnStateView;

public interface IVpnStatePresenter extends IPresenter<IVpnStateView> {
}
