/*
 * Supplies fixed app configuration: a platform string, a version label, OpenVPN ports, and, per
 * instance, the domain list, account domain and timer settings built from the given flow.
 */
package com.selrorex.app;

import android.os.Build;
import android.support.annotation.NonNull;

import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.TimerConfig;
import com.selrorex.model.config.Config;

import java.util.Locale;

public final class AppConfig extends Config {

    public static final String SYSTEM = "android" + Build.VERSION.RELEASE;
    /**
     * Locale.ENGLISH keeps %d in ASCII digits on any device locale; with the BuildConfig values
     * the result is 1.3.5-21.
     */
    public static final String VERSION = String.format(Locale.ENGLISH, "%s-%d",
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE);

    public static final String PORT_OPEN_VPN_TCP = "591";
    public static final String PORT_OPEN_VPN_UDP = "1195";


    public AppConfig(@NonNull RemoveTimerFlow flow) {
        setDomains(new String[]{
                "http://domains.example",
        });
        setUserServiceDomain("http://accounts.example");
        setTimerConfig(new TimerConfig(true, flow));
    }
}
