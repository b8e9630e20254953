/*
 * Main screen presenter bound to IMainView, with no methods of its own.
 */
package com.selrorex.presenter;

import com.android.support.mvp.IPresenter;
import com.selrorex.view.IMainView;

public interface IMainPresenter extends IPresenter<IMainView> {
}
