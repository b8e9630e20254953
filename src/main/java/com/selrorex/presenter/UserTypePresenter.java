/*
 * Shows the user's type on the main view: attachView pushes the current type at once, and later
 * changes from the user use case are forwarded while a view is attached.
 */
package com.selrorex.presenter;

import com.selrorex.model.Observable;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.view.IMainView;

public final class UserTypePresenter implements IUserTypePresenter, Observable.Listener<User> {

    private final IUserNoBillingUseCase userUseCase;
    private IMainView view;

    public UserTypePresenter(IUserNoBillingUseCase userUseCase) {
        this.userUseCase = userUseCase;
    }

    @Override
    public void create() {
        userUseCase.addListener(this);
    }

    @Override
    public void attachView(IMainView view) {
        this.view = view;
        // Shows the current type at once, FREE until a load succeeds.
        view.onUserTypeChanged(userUseCase.getUser().getType());
    }

    @Override
    public void detachView(IMainView view) {
        this.view = null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onChanged(User user) {
        // Changes made while detached are dropped; the next attachView reads the current type.
        if (null != view) {
            view.onUserTypeChanged(user.getType());
        }
    }
}
