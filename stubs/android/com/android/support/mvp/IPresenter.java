// Stand-in for the MVP support library: the life cycle that every presenter shares.
package com.android.support.mvp;

public interface IPresenter<V extends IView> {

    void create();

    void attachView(V view);

    void detachView(V view);

    void destroy();
}
