/*
 * Lists the locations, holds the selected one and lets callers listen for changes to that
 * selection.
 */
package com.selrorex.model.application;

import com.selrorex.model.Observable;

public interface IApplicationUseCase {

    ILocation[] getLocations();

    ILocation getLocation();

    void setLocation(ILocation location);

    void addListener(Observable.Listener<? super ILocation> listener);

    void removeListener(Observable.Listener<? super ILocation> listener);
}
