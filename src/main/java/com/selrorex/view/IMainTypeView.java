/*
 * A VPN-state view that is also told when the location changes.
 */
package com.selrorex.view;

import com.selrorex.model.application.ILocation;

public interface IMainTypeView extends IVpnStateView {

    void onLocationChanged(ILocation location);
}
