/*
 * Adds the free user's timer controls and premium request to the main screen presenter.
 */
package com.selrorex.presenter;

public interface IMainFreePresenter extends IMainTypePresenter {

    void resetTimer();

    void removeTimer();

    void premiumAccount();
}
