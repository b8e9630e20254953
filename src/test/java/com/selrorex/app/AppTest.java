/*
 * Robolectric tests that drive MainActivity end to end against the local HTTP server Backend,
 * which is reached by pointing the JVM's HTTP proxy properties at it. Results are read from
 * visible views, dialogs, intents the app starts, and the configuration lines VpnClient logs under
 * its tag. setUp starts one Backend that all tests share and sets the device id before the app is
 * created. Most tests launch the activity, often wait in launchLoaded until the user and the
 * locations have arrived, and then act through helpers that click and idle the main looper, so
 * that posted work runs before each assertion.
 */
package com.selrorex.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.android.lib_ads.AdView;
import com.android.lib_vpn.Protocol;
import com.android.lib_vpn.VpnClient;
import com.android.lib_vpn.VpnState;
import com.selrorex.app.view.MainActivity;
import com.selrorex.app.view.MainFreeFragment;
import com.selrorex.app.view.MainPremiumFragment;
import com.selrorex.app.view.SettingsActivity;
import com.selrorex.crypt.Crypt;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.user.UserType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * The app starts as its host starts it, lazily, so that a test can give the host a device id first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppTest {

    /**
     * The plain store link the app should produce; it holds only if the app's package name is this
     * id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=uk.unlimited.nb.vpn_force";
    /**
     * The tests rely on Crypt giving the same text for the same id each time, so this matches what
     * the app builds for device-1, the id setUp installs.
     */
    private static final String REFERRER = STORE + "&referrer=" + new Crypt().encrypt("device-1");
    /**
     * Static so that one server, started once, serves every test instance JUnit creates; it is
     * never stopped here, and devices marked premium stay premium for the rest of the run.
     */
    private static Backend backend;
    /**
     * Set by launch; every helper that reads views needs launch to have run first.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        if (null == backend) {
            // Port 0 lets the system pick a free port, which getPort then reports.
            backend = new Backend(0);
        }
        // Requests the app makes over plain HTTP go through this proxy to Backend, which tells the
        // endpoints apart by the Host header and path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
        // Runs before every test, so a test can still replace the id with device before the lazily
        // created app first reads it.
        device("device-1");
    }

    /**
     * The README's start command.
     */
    @Test
    public void start() {
        launch();
        // Dumps the visible text of the screen to standard output, which helps when the assertions
        // below fail.
        print(activity.getWindow().getDecorView());
        assertTrue(fragment() instanceof MainFreeFragment);
        assertEquals("Free VPN", text(R.id.toolbar_title));
        assertEquals("Select location", text(R.id.btn_location));
        assertEquals(app().getAppInfo(), ShadowLog.getLogsForTag("vpn_force_nb_logger").get(0).msg);
    }

    @Test
    public void launchLoadsTheConfig() {
        launchLoaded();
        assertEquals("http://domains.example/ip", app().getConfigUseCase().getConfig().getWhatIsMyIpUrl());
    }

    @Test
    public void startsWithTheBackendDown() throws Exception {
        // Nothing listens on port 1, so every request through the proxy fails.
        System.setProperty("http.proxyPort", "1");
        launch();
        // Gives requests running on other threads time to fail in real time; idle then runs
        // whatever they posted back to the main looper.
        Thread.sleep(500);
        idle();
        assertEquals(0, app().getApplicationUseCase().getLocations().length);
        assertEquals("Select location", text(R.id.btn_location));
    }

    @Test
    public void locationDialogPicksTheAddresses() {
        launchLoaded();
        click(R.id.btn_location);
        // Picks the first entry of the location list, which these tests expect to be Germany.
        dialog("dialog_location").getListView().performItemClick(null, 0, 0);
        assertEquals("Germany", text(R.id.btn_location));
        // (?s) lets .* span the multi-line profile; after it there must be four remote lines, the
        // chosen host first and then three more lowercase hosts, all on port 1195, each ending in
        // a newline, in the form VpnClient writes them.
        assertTrue(connect().matches("(?s).*\nremote cvn.de.vpn.example 1195(\nremote [a-z.]+ 1195){3}\n"));
    }

    @Test
    public void premiumDeviceGetsThePremiumScreen() {
        // This must happen before launch, because the app reads the id only when it is created.
        device("device-2");
        backend.markPremium("device-2");
        launch();
        // The accounts answer arrives asynchronously, so the screen swap is polled for rather than
        // checked once.
        waitFor(() -> fragment() instanceof MainPremiumFragment);
    }

    @Test
    public void toggleConnectsAndDisconnects() {
        launchLoaded();
        // Index 2 of the loaded locations is the one whose server is uk.vpn.example, as the
        // assertion on the tunnel shows.
        location(2);
        view(R.id.btn_connect).performClick();
        // Commits the dialog fragment without idling, so the dialog is checked while the tunnel is
        // still Connecting; idle below runs the CONNECTED step VpnClient posted.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog("dialog_connecting").isShowing());
        idle();
        assertTrue(tunnel().endsWith("verb 3\nproto udp\nremote uk.vpn.example 1195\n"));
        assertEquals(View.VISIBLE, view(R.id.layout_options).getVisibility());
        assertEquals(activity.getColor(R.color.main_status_bar_on), activity.getWindow().getStatusBarColor());
        final ShadowNotificationManager notifications = shadowOf(app().getSystemService(NotificationManager.class));
        assertEquals(R.drawable.ic_stat_status_icon, notifications.getAllNotifications().get(0).getSmallIcon().getResId());
        // A second connect through the use case must leave the state CONNECTED right away, with no
        // idling.
        app().getClientUseCase().connect();
        assertEquals(VpnState.CONNECTED, app().getClientUseCase().getState());
        click(R.id.btn_connect);
        // Turning the toggle off must also remove the status notification.
        assertEquals(0, notifications.size());
    }

    @Test
    public void errorsShowTheirMessages() {
        launchLoaded();
        // The errors are provoked in the order VpnClient checks them: no addresses, then no
        // connected network, then a null profile, so each step clears the previous cause before
        // the next is tested.
        assertEquals("Select a location first.", error());
        location(2);
        final ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        final NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes VpnClient report NoNetworkError.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("No network connection.", error());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A null profile makes VpnClient report AuthenticationError.
        app().getClientUseCase().setProfile(null, null, Protocol.UDP);
        assertEquals("The server is not available.", error());
        // Setting the protocol must give the client a real profile again; otherwise connect below
        // would fail, and drop would do nothing.
        app().getApplicationComponent().settingsUseCase().setProtocol(Protocol.UDP);
        connect();
        // drop acts only on a CONNECTED tunnel; the idle inside connect has already run the posted
        // CONNECTED step, so the tunnel is up when the private client field is read here.
        ReflectionHelpers.<VpnClient>getField(app().getClientUseCase(), "client").drop();
        idle();
        assertEquals(View.VISIBLE, view(R.id.tv_error).getVisibility());
    }

    @Test
    public void freeSessionCountsDownAndEnds() {
        launchLoaded();
        location(2);
        connect();
        // Moves the looper clock one second, so the 30-minute free session shows one second less.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:29:59", text(R.id.tv_session_timer));
        // Renewing resets the countdown to the full 30 minutes.
        click(R.id.btn_renew_timer);
        assertEquals("00:30:00", text(R.id.tv_session_timer));
        // Thirty more minutes runs the renewed session out to zero, which must end it, show the
        // message and uncheck the toggle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("Your free session of 30 minutes has ended.", text(R.id.tv_error));
        assertFalse(((Checkable) view(R.id.btn_connect)).isChecked());
    }

    @Test
    public void removeTimerSharesTheReferralLink() {
        launch();
        click(R.id.btn_remove_timer);
        // shared reads the text of the share intent, which must end with the referral link for
        // device-1.
        assertTrue(shared().endsWith(REFERRER));
    }

    @Test
    public void bannerIsInItsSlot() {
        launch();
        assertTrue(((ViewGroup) view(R.id.banner_content)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void premiumAccountAsksTheAccountsEndpointAgain() {
        // A fresh id, because the shared Backend keeps every marked device premium, and device-1
        // must stay free for the other tests.
        device("device-3");
        launchLoaded();
        location(2);
        connect();
        // Marked only after connecting as a free user, so that only the menu action below can
        // bring the premium answer.
        backend.markPremium("device-3");
        // Taken from the free screen before the fragment swap replaces it.
        final View toggle = view(R.id.btn_connect);
        menu(R.id.menu_premium_account);
        waitFor(() -> fragment() instanceof MainPremiumFragment);
        toggle.performClick();
        // An hour is well past the 30-minute free session, so staying CONNECTED shows that no free
        // timer ended the session.
        shadowOf(getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(VpnState.CONNECTED, app().getClientUseCase().getState());
    }

    @Test
    public void shareItemsShareTheStoreLink() {
        launch();
        menu(R.id.menu_share);
        assertEquals("I use this free VPN:\n\n" + REFERRER, shared());
        menu(R.id.menu_share_2);
        // Both share items must produce the same text and link.
        assertEquals("I use this free VPN:\n\n" + REFERRER, shared());
    }

    @Test
    public void whatIsMyIpOpensTheConfiguredUrl() {
        launchLoaded();
        menu(R.id.menu_what_is_my_ip);
        assertEquals("http://domains.example/ip", started().getDataString());
        location(2);
        connect();
        click(R.id.btn_what_is_my_ip);
        // After connecting, the button adds the connected server's host, encrypted by Crypt, as
        // the ip parameter to the configured URL.
        assertEquals("http://domains.example/ip?ip=" + new Crypt().encrypt("uk.vpn.example"), started().getDataString());
    }

    @Test
    public void encourageUsOpensTheStorePage() {
        launch();
        menu(R.id.menu_encourage_us);
        dialog("dialog_rate").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the store page is started before it is read.
        idle();
        assertEquals(STORE, started().getDataString());
    }

    @Test
    public void settingsChangeWhatTheTunnelGets() {
        launchLoaded();
        final SettingsActivity settings = settings();
        assertEquals("IPsec", ((TextView) settings.findViewById(R.id.rb_ipsec)).getText());
        // Choosing TCP must change both the proto line and the port: 1195 under UDP becomes 591
        // here.
        settings.findViewById(R.id.rb_tcp).performClick();
        location(2);
        assertTrue(connect().endsWith("proto tcp\nremote uk.vpn.example 591\n"));
    }

    @Test
    public void ipsecDownloadsItsCertificate() {
        launchLoaded();
        location(2);
        settings().findViewById(R.id.rb_ipsec).performClick();
        // The certificate arrives asynchronously, so the file's existence is polled until the
        // download has written it.
        waitFor(new File(app().getFilesDir(), "ipsec_certificate")::exists);
        // With IPsec selected, the logged configuration must begin with the certificate text, not
        // an OpenVPN-style profile.
        assertTrue(connect().startsWith("IPsec CA certificate"));
    }

    @Test
    public void publicCalls() {
        assertEquals("Unknown", VpnClientType.getLabel(VpnClientType.UNKNOWN));
        assertEquals("1.3.5-21", AppConfig.VERSION);
        // The app must have no port for a free user on IPsec over UDP.
        assertEquals(null, app().getVpnClientPort(UserType.FREE, VpnClientType.IPSEC, Protocol.UDP));
    }

    private static VpnApplication app() {
        // With lazy loading on, the first call here creates the application.
        return (VpnApplication) RuntimeEnvironment.getApplication();
    }

    private static void device(String deviceId) {
        // The app takes ANDROID_ID as its device id, as the referral link built from device-1
        // shows.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, deviceId);
    }

    private void launch() {
        // setup runs the activity through create, start and resume, so its views and first
        // fragment exist on return.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private void launchLoaded() {
        // A one-element array lets the lambda set the flag; the listener is added before launch,
        // so the first user update can't be missed.
        final boolean[] userLoaded = {false};
        app().getApplicationComponent().userUseCase().addListener(user -> userLoaded[0] = true);
        launch();
        // Both conditions are needed: location calls index into the list, and some assertions
        // depend on the user's type.
        waitFor(() -> userLoaded[0] && app().getApplicationUseCase().getLocations().length > 0);
    }

    private static void waitFor(BooleanSupplier condition) {
        // A real 10-second deadline; idling doesn't sleep, so this loop spins while background
        // threads finish.
        final long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails the test once the deadline passes, instead of looping forever.
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock; delayed tasks need
        // idleFor.
        shadowOf(getMainLooper()).idle();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Object fragment() {
        // The screen's main fragment sits in the R.id.content container, and its class tells free
        // from premium.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling after the click lets the handlers the click posted run before the caller looks at
        // the result.
        idle();
    }

    private void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private AlertDialog dialog(String tag) {
        // Throws if no fragment has this tag or its dialog isn't an AlertDialog, so the dialog
        // must be shown first.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private SettingsActivity settings() {
        menu(R.id.menu_settings);
        // The settings menu item must have started SettingsActivity as the next started intent;
        // that intent is then used to build the settings screen.
        return Robolectric.buildActivity(SettingsActivity.class, started()).setup().get();
    }

    private static void location(int index) {
        // Throws ArrayIndexOutOfBoundsException until the locations have loaded, which is why
        // callers use launchLoaded first.
        app().getApplicationUseCase().setLocation(app().getApplicationUseCase().getLocations()[index]);
    }

    private String connect() {
        click(R.id.btn_connect);
        // If this connect fails, VpnClient logs nothing new, so the returned text is the previous
        // configuration.
        return tunnel();
    }

    private String error() {
        click(R.id.btn_connect);
        // Clicks the toggle expecting the connect to fail, and returns the message shown.
        return text(R.id.tv_error);
    }

    private static String tunnel() {
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("VpnClient");
        // Takes the newest VpnClient line; with no line logged yet, get(-1) throws.
        return logs.get(logs.size() - 1).msg;
    }

    private static Intent started() {
        // Each call consumes one started intent, so consecutive calls return successive starts,
        // and null once none are left.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String shared() {
        // Expects a chooser-style intent that wraps the share intent in EXTRA_INTENT and carries
        // its text in EXTRA_TEXT.
        return started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void print(View view) {
        // Only visible text views are printed, and hidden groups are not descended into, so the
        // output follows what is on screen.
        if (view instanceof TextView && View.VISIBLE == view.getVisibility()) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        for (int i = 0; View.VISIBLE == view.getVisibility() && view instanceof ViewGroup
                && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
