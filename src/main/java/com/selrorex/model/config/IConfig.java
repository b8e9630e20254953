/*
 * Read-only view of the configuration; Config implements it and ConfigUseCase updates it behind
 * this interface.
 */
package com.selrorex.model.config;

import com.selrorex.model.application.ILocation;
import com.selrorex.model.client.TimerConfig;

public interface IConfig {

    String getUserServiceDomain();

    TimerConfig getTimerConfig();

    String getWhatIsMyIpUrl();

    long getFreeSessionDuration();

    ILocation[] getLocations();

    Config.VpnClientsConfig getVpnClientsConfig();
}
