/*
 * Actions from the main screen that every user type supports, each passed to the VPN client or to
 * the view router.
 */
package com.selrorex.presenter;

import com.android.support.mvp.IPresenter;
import com.selrorex.view.IMainTypeView;

public interface IMainTypePresenter extends IPresenter<IMainTypeView> {

    void connect();

    void disconnect();

    void share();

    void whatIsMyIp();

    void encourageUs();
}
