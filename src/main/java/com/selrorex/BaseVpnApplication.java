/*
 * Base application that wires the shared use cases to each other once, then keeps the VPN client
 * in step with them. A subclass passes every use case into the protected onCreate. That method
 * stores five of them, registers listeners, creates the two presenters and applies the profile
 * once. onAppLaunched then starts the config and user loads, and their change events feed back
 * into applyVpnClientProfile. Client state changes drive the ongoing notification. A downloaded
 * IPsec certificate also triggers a new profile apply. onCreate must run before onAppLaunched or
 * any getter, because the fields stay null until then.
 */
package com.selrorex;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnState;
import com.selrorex.app.R;
import com.selrorex.model.Observable;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.settings.Settings;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Joins the use cases: the selected location gives the tunnel its addresses; the user type, settings and
 * config give it its profile, port and session length; while connected a status notification shows.
 */
public abstract class BaseVpnApplication<
        A,
        C extends IConfig,
        CU extends IConfigUseCase<C>,
        U extends IUserNoBillingUseCase
        > extends Application implements ApplicationDelegate {

    /**
     * One fixed ID lets cancel remove exactly the notification that notify posted, and repeated
     * notify calls replace it instead of stacking.
     */
    private static final int STATUS_NOTIFICATION_ID = 1;

    /**
     * These fields are assigned only in onCreate, so the getters and onAppLaunched depend on
     * onCreate having run first.
     */
    private IApplicationUseCase applicationUseCase;
    private CU configUseCase;
    private U userUseCase;
    private ISettingsUseCase settingsUseCase;
    private IVpnClientUseCase clientUseCase;

    /**
     * Must run once, before onAppLaunched. Listeners are registered before the presenters are
     * created and before the first profile apply, so any change fired from then on reaches the
     * client.
     */
    protected void onCreate(
            IBrowserPopupUseCase browserPopupUseCase,
            IAdsUseCase adsUseCase,
            A analyticsUseCase,
            IEventsUseCase eventsUseCase,
            IApplicationUseCase applicationUseCase,
            CU configUseCase,
            U userUseCase,
            ISettingsUseCase settingsUseCase,
            IVpnClientUseCase clientUseCase,
            IVpnStatePresenter vpnStatePresenter,
            IUserTypePresenter userTypePresenter) {
        this.applicationUseCase = applicationUseCase;
        this.configUseCase = configUseCase;
        this.userUseCase = userUseCase;
        this.settingsUseCase = settingsUseCase;
        this.clientUseCase = clientUseCase;

        // A null location is not ignored: setClientLocation turns it into an empty address list.
        applicationUseCase.addListener(new Observable.Listener<ILocation>() {
            @Override
            public void onChanged(ILocation location) {
                setClientLocation(location);
            }
        });
        // One listener serves config, user and settings, because each of them affects the profile,
        // port or session length. The value it receives is ignored, and the current state is read
        // again.
        final Observable.Listener<Object> profileListener = new Observable.Listener<Object>() {
            @Override
            public void onChanged(Object value) {
                applyVpnClientProfile();
            }
        };
        configUseCase.addListener(profileListener);
        userUseCase.addListener(profileListener);
        settingsUseCase.addListener(profileListener);
        // Only CONNECTED shows the notification; every other state cancels it.
        clientUseCase.addListener(new Observable.Listener<VpnState>() {
            @Override
            public void onChanged(VpnState state) {
                showStatusNotification(VpnState.CONNECTED == state);
            }
        });
        vpnStatePresenter.create();
        userTypePresenter.create();

        // Applies the profile from whatever state the use cases already hold, since no change
        // event may arrive before the first connect.
        applyVpnClientProfile();
        Log.i(getLoggerTag(), getAppInfo());
    }

    /**
     * Only starts the loads. Their results arrive through the listeners set in onCreate, which
     * apply the profile again.
     */
    @Override
    public void onAppLaunched() {
        configUseCase.load();
        userUseCase.load();
    }

    public CU getConfigUseCase() {
        return configUseCase;
    }

    public IVpnClientUseCase getClientUseCase() {
        return clientUseCase;
    }

    public IApplicationUseCase getApplicationUseCase() {
        return applicationUseCase;
    }

    /**
     * Activity that opens when the connected notification is tapped.
     */
    public abstract Class<? extends Activity> getMainActivity();

    protected abstract String getLoggerTag();

    public abstract String getAppInfo();

    /**
     * Profile stream selected by user type and client type, handed to clientUseCase.setProfile on
     * every apply.
     */
    protected abstract InputStream getVpnClientProfile(UserType userType, VpnClientType vpnClientType);

    /**
     * Port string for the user type, client type and protocol; the same protocol is also passed to
     * setProfile.
     */
    protected abstract String getVpnClientPort(UserType userType, VpnClientType vpnClientType, Protocol protocol);

    /**
     * Small icon resource used by the connected notification.
     */
    protected abstract int getVpnStatusIcon();

    /**
     * Gives at most one address: null yields an empty array, otherwise a one-element array holding
     * the location's address.
     */
    protected void setClientLocation(ILocation location) {
        clientUseCase.setAddresses(null == location ? new String[0] : new String[]{location.getAddress()});
    }

    /**
     * Fixed path in the app's private files directory; loadIPsecCertificate writes to it and
     * replaces any earlier contents.
     */
    protected File getIPsecCertificateFile() {
        return new File(getFilesDir(), "ipsec_certificate");
    }

    /**
     * Fetches url as text, saves it to file, then rebuilds the profile. Nothing is applied when
     * the body is null or the write fails.
     */
    protected void loadIPsecCertificate(String url, final File file) {
        HttpUtils.get(new HttpUtils.Callback() {
            @Override
            public void onResult(String body) {
                // A null body leaves the existing file untouched.
                if (null == body) {
                    return;
                }
                // Writes the body's UTF-8 bytes over the file; try-with-resources closes the
                // stream even when the write throws.
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(body.getBytes("UTF-8"));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning here means the profile is rebuilt only after a complete write.
                    return;
                }
                applyVpnClientProfile();
            }
        }, url);
    }

    /**
     * Rebuilds the client profile from the current user type, settings and config. It runs at
     * startup, on every config, user or settings change, and after a certificate download.
     */
    private void applyVpnClientProfile() {
        final UserType userType = userUseCase.getUser().getType();
        final Settings settings = settingsUseCase.getSettings();
        final C config = configUseCase.getConfig();
        clientUseCase.setProfile(
                getVpnClientProfile(userType, settings.getVpnClientType()),
                getVpnClientPort(userType, settings.getVpnClientType(), settings.getProtocol()),
                settings.getProtocol());
        // A session limit applies only to a FREE user while the timer is enabled. Example: a FREE
        // user with the timer on gets config.getFreeSessionDuration(); any other type, or the
        // timer off, gets 0.
        clientUseCase.setSessionDuration(UserType.FREE == userType && config.getTimerConfig().isEnabled()
                ? config.getFreeSessionDuration() : 0);
    }

    /**
     * Posts or cancels the single status notification.
     */
    private void showStatusNotification(boolean connected) {
        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (!connected) {
            manager.cancel(STATUS_NOTIFICATION_ID);
            return;
        }
        final Notification.Builder builder;
        // Android O and later require a channel. Creating one with the same "status" id again does
        // not duplicate it, so doing so on every connect is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("status",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "status");
        } else {
            builder = new Notification.Builder(this);
        }
        // Ongoing, so the user cannot swipe it away while connected, and tapping it opens
        // getMainActivity(). FLAG_IMMUTABLE stops whoever fires the PendingIntent from altering
        // it.
        manager.notify(STATUS_NOTIFICATION_ID, builder
                .setSmallIcon(getVpnStatusIcon())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.connected))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, getMainActivity()),
                        PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
