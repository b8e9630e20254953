/*
 * Loads configuration from the server, writes it into the shared Config and republishes that same
 * instance to listeners. load builds one URL per domain and hands them to HttpUtils, which tries
 * them in order and calls onResult on the main thread with the first body, or null. onResult
 * parses the locations and three single fields; a null body or a JSON error notifies no one.
 */
package com.selrorex.model.config;

import android.net.Uri;

import com.selrorex.model.Observable;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.application.Location;
import com.selrorex.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUseCase extends Observable<IConfig> implements IConfigUseCase<IConfig>, HttpUtils.Callback {

    private final Config config;
    private final String applicationName;
    private final String deviceId;

    public ConfigUseCase(Config config, String applicationName, String deviceId) {
        // Starts with the given config as its value, so getConfig and listeners see the defaults
        // before any load.
        super(config);
        this.config = config;
        this.applicationName = applicationName;
        this.deviceId = deviceId;
    }

    @Override
    public IConfig getConfig() {
        return config;
    }

    @Override
    public void load() {
        // Example: domains {A, B} give A/config?app=..&device=.. and then the same path on B,
        // tried in that order.
        final String[] urls = new String[config.domains.length];
        for (int i = 0; i < urls.length; i++) {
            // Uri.encode escapes characters such as & = and space, so the name and id cannot break
            // the query.
            urls[i] = config.domains[i] + "/config?app=" + Uri.encode(applicationName)
                    + "&device=" + Uri.encode(deviceId);
        }
        HttpUtils.get(this, urls);
    }

    @Override
    public void onResult(String body) {
        // Null means every URL failed; the current config stays in force.
        if (null == body) {
            return;
        }
        try {
            final JSONObject json = new JSONObject(body);
            final JSONArray locations = json.getJSONArray("locations");
            final ILocation[] result = new ILocation[locations.length()];
            // Locations go into a fresh array first, so config.locations changes only if every
            // entry parses.
            for (int i = 0; i < result.length; i++) {
                result[i] = new Location(locations.getJSONObject(i).getString("name"),
                        locations.getJSONObject(i).getString("address"));
            }
            config.whatIsMyIpUrl = json.getString("what_is_my_ip_url");
            config.getVpnClientsConfig().getIPsecClientConfig().certificateUrl = json.getString("ipsec_certificate_url");
            config.freeSessionDuration = json.getLong("free_session_duration");
            // Setting the same instance still notifies every listener, because Observable does not
            // compare values.
            config.locations = result;
            set(config);
        } catch (JSONException e) {
            // Parse errors are only logged; fields assigned before the failing key keep their new
            // values, but no listener is told.
            e.printStackTrace();
        }
    }
}
