/*
 * A VPN-state view that is also told when the user's type changes.
 */
package com.selrorex.view;

import com.selrorex.model.user.UserType;

public interface IMainView extends IVpnStateView {

    void onUserTypeChanged(UserType userType);
}
