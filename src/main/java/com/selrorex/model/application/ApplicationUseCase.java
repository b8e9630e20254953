/*
 * Keeps the selected location as its observable value and reads the list of locations from the
 * current config each time it is asked.
 */
package com.selrorex.model.application;

import com.selrorex.model.Observable;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;

public final class ApplicationUseCase extends Observable<ILocation> implements IApplicationUseCase {

    private final IConfigUseCase<IConfig> configUseCase;

    public ApplicationUseCase(IConfigUseCase<IConfig> configUseCase) {
        // No location is selected until setLocation runs, so getLocation and listeners may see
        // null.
        super(null);
        this.configUseCase = configUseCase;
    }

    @Override
    public ILocation[] getLocations() {
        // Not cached: after the config reloads, the next call returns the new list.
        return configUseCase.getConfig().getLocations();
    }

    @Override
    public ILocation getLocation() {
        return get();
    }

    @Override
    public void setLocation(ILocation location) {
        set(location);
    }
}
