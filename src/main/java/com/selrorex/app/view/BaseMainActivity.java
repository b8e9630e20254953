/*
 * Hosts the main VPN screen: it injects its presenter, inflates the layout with a toolbar, and
 * ties the presenter's lifetime to the activity's create and destroy and its view attachment to
 * start and stop. The presenter drives it through the IMainView callbacks. These recolour the
 * toolbar, status bar, window and recent-apps entry for the connected or disconnected state. They
 * also show or dismiss a connecting dialog and swap the content fragment between free and premium.
 * As an IViewRouter it opens the rate and location dialogs and the settings screen itself, and
 * forwards any other view request to the application when that is a router too.
 */
package com.selrorex.app.view;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lib_vpn.VpnState;
import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.selrorex.ApplicationDelegate;
import com.selrorex.app.R;
import com.selrorex.app.di.component.DaggerMainViewComponent;
import com.selrorex.app.di.module.MainViewModule;
import com.selrorex.model.user.UserType;
import com.selrorex.presenter.IMainPresenter;
import com.selrorex.view.ILocationView;
import com.selrorex.view.IMainView;
import com.selrorex.view.IRateView;
import com.selrorex.view.ISettingsView;

import javax.inject.Inject;

public abstract class BaseMainActivity extends BaseActivity implements IMainView, IViewRouter
{

    /**
     * Each dialog tag is used for both showing and dismissing, so the connecting dialog shown in
     * onVpnConnecting is the one the connected and disconnected handlers dismiss.
     */
    private static final String TAG_DIALOG_RATE = "dialog_rate";
    private static final String TAG_DIALOG_LOCATION = "dialog_location";
    private static final String TAG_DIALOG_CONNECTING = "dialog_connecting";
    /**
     * Free and premium fragments share one tag, so a user-type change replaces whichever of them
     * is in the content container.
     */
    private static final String TAG_FRAGMENT_MAIN = "fragment_main";

    @Inject
    protected IMainPresenter presenter;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection must finish before presenter.create() on the next step, since presenter is
        // null until then.
        DaggerMainViewComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .mainViewModule(new MainViewModule())
                .build()
                .inject(this);

        presenter.create();

        // The layout must be set before ButterKnife.bind, and bind must run before
        // setSupportActionBar, because toolbar is null until bound.
        setContentView(R.layout.view_main);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Only a launch with ACTION_MAIN, such as one from the launcher, counts as an app launch;
        // other intents that open this activity skip the notification.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && getApplication() instanceof ApplicationDelegate) {
            ((ApplicationDelegate) getApplication()).onAppLaunched();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        presenter.detachView(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onVpnConnected()
    {
        setTheme(R.style.Theme_FreeVpn_Main_On);
        setStatusBarColor(R.color.main_status_bar_on);
        setToolbarColor(R.color.main_toolbar_on);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_overflow_on));
        getWindow().setBackgroundDrawableResource(R.color.main_window_on);

        ConnectingDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_CONNECTING);
    }

    @Override
    public void onVpnDisconnected()
    {
        setTheme(R.style.Theme_FreeVpn_Main_Off);
        setStatusBarColor(R.color.main_status_bar_off);
        setToolbarColor(R.color.main_toolbar_off);
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_overflow_off));
        getWindow().setBackgroundDrawableResource(R.color.main_window_off);

        ConnectingDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_CONNECTING);
    }

    @Override
    public void onVpnConnecting(@NonNull String status)
    {
        ConnectingDialog.show(getSupportFragmentManager(), TAG_DIALOG_CONNECTING, ConnectingDialog.class);
    }

    @Override
    public void onVpnError(@NonNull VpnState.Error error)
    {
        // An error gets the same disconnected styling, which also dismisses any connecting dialog
        // still showing.
        onVpnDisconnected();
    }

    @Override
    public void onUserTypeChanged(@NonNull UserType userType)
    {
        if (UserType.PREMIUM == userType) {
            replaceFragment(R.id.content, TAG_FRAGMENT_MAIN, MainPremiumFragment.class);
        }
        else {
            replaceFragment(R.id.content, TAG_FRAGMENT_MAIN, MainFreeFragment.class);
        }
    }

    @Override
    public void openView(@NonNull Class<? extends IView> viewId, @Nullable Bundle data)
    {
        // Rate and location open as dialogs and settings as an activity; any other view id goes to
        // the application when it implements IViewRouter and is otherwise ignored.
        if (IRateView.class == viewId) {
            RateDialog.show(getSupportFragmentManager(), TAG_DIALOG_RATE, RateDialog.class);
        }
        else if (ILocationView.class == viewId) {
            LocationDialog.show(getSupportFragmentManager(), TAG_DIALOG_LOCATION, LocationDialog.class);
        }
        else if (ISettingsView.class == viewId) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        else if (getApplication() instanceof IViewRouter) {
            ((IViewRouter) getApplication()).openView(viewId, data);
        }
    }

    private void setToolbarColor(@ColorRes int colorRes)
    {
        toolbar.setBackgroundResource(colorRes);

        // Task descriptions exist from API 21; on older devices only the toolbar background
        // changes. The colour resource is resolved to an ARGB int for the task description, while
        // the toolbar takes the resource id directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTaskDescription(new ActivityManager.TaskDescription(
                    getString(R.string.app_name),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                    ContextCompat.getColor(this, colorRes)));
        }
    }

}
