/*
 * Mutable configuration holder whose defaults stand until ConfigUseCase fills it from the server:
 * no domains, no locations, the timer off with no flow, and a free session length of zero.
 * Package-private fields let ConfigUseCase, in the same package, write loaded values directly,
 * while other readers go through the IConfig getters.
 */
package com.selrorex.model.config;

import com.selrorex.model.application.ILocation;
import com.selrorex.model.client.TimerConfig;

public class Config implements IConfig {

    /**
     * Empty by default, so ConfigUseCase.load builds no URLs until setDomains runs, and the
     * request ends with a null body.
     */
    String[] domains = {};
    private String userServiceDomain;
    /**
     * Disabled with a null flow, so MainFreePresenter.attachView hides both the timer and the
     * remove-timer control until a real TimerConfig is set.
     */
    private TimerConfig timerConfig = new TimerConfig(false, null);
    String whatIsMyIpUrl;
    long freeSessionDuration;
    ILocation[] locations = {};
    /**
     * Created once and final; ConfigUseCase writes into its nested IPsec config instead of
     * replacing it.
     */
    private final VpnClientsConfig vpnClientsConfig = new VpnClientsConfig();

    public void setDomains(String[] domains) {
        this.domains = domains;
    }

    public void setUserServiceDomain(String userServiceDomain) {
        this.userServiceDomain = userServiceDomain;
    }

    public void setTimerConfig(TimerConfig timerConfig) {
        this.timerConfig = timerConfig;
    }

    @Override
    public String getUserServiceDomain() {
        return userServiceDomain;
    }

    @Override
    public TimerConfig getTimerConfig() {
        return timerConfig;
    }

    @Override
    public String getWhatIsMyIpUrl() {
        return whatIsMyIpUrl;
    }

    @Override
    public long getFreeSessionDuration() {
        return freeSessionDuration;
    }

    @Override
    public ILocation[] getLocations() {
        return locations;
    }

    @Override
    public VpnClientsConfig getVpnClientsConfig() {
        return vpnClientsConfig;
    }

    /**
     * Groups the per-client settings; only the IPsec one exists.
     */
    public static final class VpnClientsConfig {

        private final IPsecClientConfig ipsecClientConfig = new IPsecClientConfig();

        public IPsecClientConfig getIPsecClientConfig() {
            return ipsecClientConfig;
        }
    }

    public static final class IPsecClientConfig {

        /**
         * Null until a config load sets it from ipsec_certificate_url.
         */
        String certificateUrl;

        public String getCertificateUrl() {
            return certificateUrl;
        }
    }
}
