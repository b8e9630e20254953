/*
 * Gives the current user, reloads it from the server and reports changes.
 */
package com.selrorex.model.user;

import com.selrorex.model.Observable;

public interface IUserNoBillingUseCase {

    User getUser();

    void load();

    void addListener(Observable.Listener<? super User> listener);
}
