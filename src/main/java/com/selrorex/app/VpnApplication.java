/*
 * Application object that builds the dependency graph at startup, then acts as view router and VPN
 * profile source for the shared base class. onCreate reads the Android ID, derives the share link
 * from it, builds the component from modules fed with that ID, the app name and AppConfig, and
 * injects itself. Injection delivers the use cases to onForceCreate and from there to the base
 * class's onCreate overload. Later callbacks reach the config, client and application use cases
 * through base-class getters, so they rely on that injection having run. One crypt instance serves
 * the share link, the application module and the IP-check URL.
 */
package com.selrorex.app;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.lib_vpn.Protocol;
import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.BaseVpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;
import com.selrorex.app.di.component.DaggerApplicationComponent;
import com.selrorex.app.di.module.AdsModule;
import com.selrorex.app.di.module.AnalyticsModule;
import com.selrorex.app.di.module.ApplicationModule;
import com.selrorex.app.di.module.BrowserPopupModule;
import com.selrorex.app.di.module.ClientModule;
import com.selrorex.app.di.module.ConfigModule;
import com.selrorex.app.di.module.EventsModule;
import com.selrorex.app.di.module.SettingsModule;
import com.selrorex.app.di.module.UserModule;
import com.selrorex.app.di.module.ViewModule;
import com.selrorex.app.interactor.IFirebaseAnalyticsUseCase;
import com.selrorex.app.view.MainActivity;
import com.selrorex.crypt.Crypt;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.application.IApplicationUseCase;
import com.selrorex.model.application.ILocation;
import com.selrorex.model.browser_popup.IBrowserPopupUseCase;
import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.config.IConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.model.events.IEventsUseCase;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.user.IUserNoBillingUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IUserTypePresenter;
import com.selrorex.presenter.IVpnStatePresenter;
import com.selrorex.utils.AppUtils;
import com.selrorex.utils.NavigationUtils;
import com.selrorex.utils.ReferrerUtils;
import com.selrorex.view.IShareView;
import com.selrorex.view.IWhatIsMyIpView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class VpnApplication extends BaseVpnApplication<
        IFirebaseAnalyticsUseCase,
        IConfig,
        IConfigUseCase<IConfig>,
        IUserNoBillingUseCase
        > implements IViewRouter {

    /**
     * Set once in onCreate; getApplicationComponent returns null if called before then.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Built from the device ID and crypt in onCreate, and appended to the shared text in openView.
     */
    @Nullable
    private String shareLink;
    private String deviceId;

    @Override
    public void onCreate() {
        super.onCreate();

        // Read before the component is built because the popup, analytics, config and user modules
        // all take it.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        shareLink = ReferrerUtils.getGooglePlayAppUrl(this, crypt, deviceId);

        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        // The config module gets an AppConfig whose timer uses the REFERRER flow, and the settings
        // module gets the VERSION label, so both values are fixed at startup.
        applicationComponent = DaggerApplicationComponent.builder()
                .browserPopupModule(new BrowserPopupModule(BuildConfig.APPLICATION_NAME, deviceId))
                .adsModule(new AdsModule(new AppAdsFactory()))
                .analyticsModule(new AnalyticsModule(deviceId))
                .eventsModule(new EventsModule())
                .applicationModule(new ApplicationModule(this, crypt))
                .configModule(new ConfigModule(
                        new AppConfig(RemoveTimerFlow.REFERRER),
                        BuildConfig.APPLICATION_NAME,
                        deviceId))
                .userModule(new UserModule(new User(),
                        BuildConfig.APPLICATION_NAME,
                        deviceId,
                        androidId,
                        AppConfig.SYSTEM))
                .settingsModule(new SettingsModule(new com.selrorex.model.settings.Settings(AppConfig.VERSION)))
                .clientModule(new ClientModule())
                .viewModule(new ViewModule())
                .build();

        // Injection calls the @Inject method onForceCreate with one instance of each use case and
        // presenter; the base-class getters used later depend on this step.
        applicationComponent.inject(this);
    }

    /**
     * Method injection target: takes the eleven dependencies and forwards them unchanged to the
     * base class's onCreate overload, so its argument order must keep matching that overload's
     * parameters.
     */
    @Inject
    protected void onForceCreate(
            IBrowserPopupUseCase browserPopupUseCase,
            IAdsUseCase adsUseCase,
            IFirebaseAnalyticsUseCase analyticsUseCase,
            IEventsUseCase eventsUseCase,
            IApplicationUseCase applicationUseCase,
            IConfigUseCase<IConfig> configUseCase,
            IUserNoBillingUseCase userUseCase,
            ISettingsUseCase settingsUseCase,
            IVpnClientUseCase clientUseCase,
            IVpnStatePresenter vpnStatePresenter,
            IUserTypePresenter userTypePresenter
    ) {
        onCreate(
                browserPopupUseCase,
                adsUseCase,
                analyticsUseCase,
                eventsUseCase,
                applicationUseCase,
                configUseCase,
                userUseCase,
                settingsUseCase,
                clientUseCase,
                vpnStatePresenter,
                userTypePresenter);
    }

    /**
     * Only two view types are handled; any other class does nothing, and the data bundle is never
     * read. Share sends the share_text resource, a blank line, then the link. The IP-check view
     * builds its URL from the configured base URL, the current client state and the chosen
     * location, passing crypt along, and opens it in a browser.
     */
    @Override
    public void openView(@NonNull Class<? extends IView> name, @Nullable Bundle data) {
        if (IShareView.class == name) {
            NavigationUtils.share(this, getString(R.string.share_text) + "\n\n" + shareLink);
        } else if (IWhatIsMyIpView.class == name) {
            final String whatIsMyIpUrl = NavigationUtils.getWhatIsMyIpUrl(
                    crypt,
                    getConfigUseCase().getConfig().getWhatIsMyIpUrl(),
                    getClientUseCase().getState(),
                    getApplicationUseCase().getLocation());
            NavigationUtils.openBrowser(this, whatIsMyIpUrl);
        }
    }

    @NonNull
    @Override
    public Class<? extends Activity> getMainActivity() {
        return MainActivity.class;
    }

    @NonNull
    public String getShareLink() {
        return shareLink;
    }

    @Override
    @Nullable
    protected String getLoggerTag() {
        // With the current app name this gives vpn_force_nb_logger.
        return BuildConfig.APPLICATION_NAME + "_logger";
    }

    /**
     * OpenVPN gets the bundled raw free profile for every user type. IPsec returns a stream on the
     * certificate file when it exists and opens; if the file is missing or opening throws
     * FileNotFoundException, loadIPsecCertificate receives the configured certificate URL and that
     * file, and this call returns null. Any other client type also gets null, and userType is
     * never consulted.
     */
    @Override
    @Nullable
    protected InputStream getVpnClientProfile(@NonNull UserType userType, @NonNull VpnClientType vpnClientType) {
        InputStream inputStream = null;
        if (VpnClientType.OPEN_VPN == vpnClientType) {
            inputStream = getResources().openRawResource(R.raw.free);
        } else if (VpnClientType.IPSEC.equals(vpnClientType)) {
            final File file = getIPsecCertificateFile();
            if (file.exists()) {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            loadIPsecCertificate(getConfigUseCase().getConfig().getVpnClientsConfig().getIPsecClientConfig()
                    .getCertificateUrl(), file);

        }
        return inputStream;
    }

    @Nullable
    @Override
    protected String getVpnClientPort(@NonNull UserType userType, @NonNull VpnClientType vpnClientType, @NonNull Protocol protocol) {
        // Example: OPEN_VPN with UDP gives 1195, OPEN_VPN with TCP or any other protocol gives
        // 591, and any other client type gives null.
        return VpnClientType.OPEN_VPN == vpnClientType ?
                Protocol.UDP == protocol ?
                        AppConfig.PORT_OPEN_VPN_UDP :
                        AppConfig.PORT_OPEN_VPN_TCP
                : null;
    }

    @Override
    protected int getVpnStatusIcon() {
        return R.drawable.ic_stat_status_icon;
    }

    //if address starts with cvn., put it first and the other addresses after it in random order
    @Override
    protected void setClientLocation(@Nullable ILocation location) {
        // A null location, or one whose address lacks the cvn. prefix, takes the base-class path.
        if (location != null && location.getAddress().startsWith("cvn.")) {
            final ILocation[] locations = getApplicationUseCase().getLocations();
            // Without a location list the base-class path is used even for cvn. addresses.
            if (locations != null) {
                final List<String> addresses = new ArrayList<>();
                for (ILocation l : locations) {
                    // Skips the chosen location by equals, so its address is placed once at the
                    // front; an entry with the same address that is not equal stays in the
                    // shuffled tail. Example: choosing cvn.a among cvn.a, b and c gives cvn.a
                    // followed by b and c in either order.
                    if (!l.equals(location)) {
                        addresses.add(l.getAddress());
                    }
                }
                Collections.shuffle(addresses);
                addresses.add(0, location.getAddress());
                getClientUseCase().setAddresses(addresses.toArray(new String[addresses.size()]));
                // Returns so the base-class handling is skipped once the addresses are set
                // directly.
                return;
            }
        }
        super.setClientLocation(location);
    }

    @NonNull
    @Override
    public String getAppInfo() {
        // Combines platform, device model, app name, version label and device ID into one string
        // via AppUtils.
        return AppUtils.getAppInfo(
                AppConfig.SYSTEM,
                Build.MODEL,
                BuildConfig.APPLICATION_NAME,
                AppConfig.VERSION,
                deviceId);
    }

    @NonNull
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Initialized at construction, before onCreate runs, so it is ready for the share link and the
     * application module despite sitting at the end of the class.
     */
    private ICrypt crypt = new Crypt();

}
