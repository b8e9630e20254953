/*
 * Fetches the user's type from the user service named in the current config, writes it into the
 * shared User and then republishes that User. load sends one request, and onResult runs on the
 * main thread through HttpUtils.
 */
package com.selrorex.model.user;

import android.net.Uri;

import com.selrorex.model.Observable;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserUseCase extends Observable<User> implements IUserNoBillingUseCase, HttpUtils.Callback {

    private final IConfigUseCase<IConfig> configUseCase;
    private final String applicationName;
    private final String deviceId;
    private final String androidId;
    private final String system;

    public UserUseCase(User user, IConfigUseCase<IConfig> configUseCase, String applicationName, String deviceId,
            String androidId, String system) {
        super(user);
        this.configUseCase = configUseCase;
        this.applicationName = applicationName;
        this.deviceId = deviceId;
        this.androidId = androidId;
        this.system = system;
    }

    @Override
    public User getUser() {
        return get();
    }

    @Override
    public void load() {
        // Reads the domain at call time, so a request follows the latest config; each query value
        // is URL-encoded.
        HttpUtils.get(this, configUseCase.getConfig().getUserServiceDomain() + "/user?app=" + Uri.encode(applicationName)
                + "&device=" + Uri.encode(deviceId) + "&android_id=" + Uri.encode(androidId)
                + "&system=" + Uri.encode(system));
    }

    @Override
    public void onResult(String body) {
        // A null body means the request failed; the user stays as it was.
        if (null == body) {
            return;
        }
        // valueOf accepts only the exact names FREE or PREMIUM; any other string raises
        // IllegalArgumentException rather than JSONException.
        try {
            get().type = UserType.valueOf(new JSONObject(body).getString("type"));
            set(get());
        } catch (JSONException e) {
            // A missing or non-string type is only logged, and the user and its listeners stay
            // unchanged.
            e.printStackTrace();
        }
    }
}
