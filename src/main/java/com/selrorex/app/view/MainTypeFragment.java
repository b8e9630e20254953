/*
 * Shared base for the free and premium main-screen fragments: it shows the connect toggle,
 * location button, error text and options panel, and renders the connection state and selected
 * location the presenter reports. The presenter type is a parameter and must be injected by the
 * subclass before onCreate, which calls presenter.create(); attachment follows onStart and onStop,
 * and destruction follows onDestroy. View fields are bound in onViewCreated and unbound in
 * onDestroyView, so they are only valid between those two. User actions go to the presenter, and
 * location or settings requests go to the host activity cast to IViewRouter.
 */
package com.selrorex.app.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.lib_vpn.VpnState;
import com.android.lib_vpn.error.AuthenticationError;
import com.android.lib_vpn.error.EmptyAddressError;
import com.android.lib_vpn.error.NoConnectionError;
import com.android.lib_vpn.error.NoNetworkError;
import com.android.support.mvp.IViewRouter;
import com.selrorex.app.R;
import com.selrorex.model.application.ILocation;
import com.selrorex.presenter.IMainTypePresenter;
import com.selrorex.view.ILocationView;
import com.selrorex.view.IMainTypeView;
import com.selrorex.view.ISettingsView;

import javax.inject.Inject;

public abstract class MainTypeFragment<P extends IMainTypePresenter> extends BaseFragment implements IMainTypeView
{

    @Inject
    protected P presenter;

    @BindView(R.id.vpn_header)
    protected View vHeader;

    @BindView(R.id.btn_location)
    protected Button btnLocation;

    @BindView(R.id.btn_connect)
    protected ToggleButton btnConnect;

    @BindView(R.id.tv_error)
    protected TextView tvError;

    @BindView(R.id.layout_options)
    protected LinearLayout layoutOptions;

    /**
     * Returned by the bind in onViewCreated; unbinding in onDestroyView nulls the view fields, and
     * unbinding twice throws.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is never called and its menu items
        // don't appear.
        setHasOptionsMenu(true);
        presenter.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        Button btn = view.findViewById(R.id.btn_what_is_my_ip);
        // Wrapped in <u> so the IP button text renders underlined.
        btn.setText(Html.fromHtml("<u>" + getString(R.string.show_ip_address) + "</u>"));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        presenter.detachView(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Subclasses call this after inflating their own menu, which adds vpn_basic's items to the
        // same menu.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.vpn_basic, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Two share items exist in the menu, and both trigger the same share call; the settings
        // item routes through the host activity instead of the presenter.
        if (R.id.menu_share == item.getItemId()
                || R.id.menu_share_2 == item.getItemId()) {
            presenter.share();
            return true;
        }
        else if (R.id.menu_what_is_my_ip == item.getItemId()) {
            presenter.whatIsMyIp();
            return true;
        }
        else if (R.id.menu_encourage_us == item.getItemId()) {
            presenter.encourageUs();
            return true;
        }
        else if (R.id.menu_settings == item.getItemId()) {
            ((IViewRouter) getContext()).openView(ISettingsView.class, null);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onVpnConnected()
    {
        // Connected: the header uses the 'on' toolbar colour, the location can't be changed, the
        // options show and any earlier error text hides.
        vHeader.setBackgroundResource(R.color.main_toolbar_on);
        btnLocation.setEnabled(false);
        btnConnect.setChecked(true);
        layoutOptions.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void onVpnDisconnected()
    {
        vHeader.setBackgroundResource(R.color.main_toolbar_off);
        btnLocation.setEnabled(true);
        btnConnect.setChecked(false);
        layoutOptions.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Does nothing here; MainFreeFragment adds its own handling on top.
     */
    @Override
    public void onVpnConnecting(@NonNull String status)
    {

    }

    @Override
    public void onVpnError(@NonNull VpnState.Error error)
    {
        // Same look as disconnected, except that the message from getErrorMessage is shown instead
        // of hidden.
        vHeader.setBackgroundResource(R.color.main_toolbar_off);
        btnLocation.setEnabled(true);
        btnConnect.setChecked(false);
        layoutOptions.setVisibility(View.GONE);
        tvError.setText(getErrorMessage(error));
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationChanged(@Nullable ILocation location)
    {
        // A null location shows the select-location prompt instead of a name.
        btnLocation.setText(location == null
                ? getString(R.string.select_location) : location.getName());
    }

    @OnClick(R.id.btn_what_is_my_ip)
    protected final void onWhatIsMyIpClick()
    {
        presenter.whatIsMyIp();
    }

    @OnClick(R.id.btn_location)
    protected final void onLocationClick()
    {
        ((IViewRouter) getContext()).openView(ILocationView.class, null);
    }

    @OnCheckedChanged(R.id.btn_connect)
    protected final void onConnectChanged(boolean isChecked)
    {
        // Runs on user taps and also when onVpnConnected, onVpnDisconnected or onVpnError change
        // btnConnect with setChecked, because a CompoundButton notifies its listener whenever the
        // checked state actually changes.
        if (isChecked) {
            presenter.connect();
        }
        else {
            presenter.disconnect();
        }
    }

    /**
     * Maps known connection errors to messages; authentication and no-connection errors share the
     * server-not-available text, and any other type returns null, leaving tvError with no text.
     * Subclasses extend it and fall back here.
     */
    protected CharSequence getErrorMessage(@NonNull VpnState.Error error)
    {
        if (error instanceof EmptyAddressError) {
            return getString(R.string.error_location_not_selected);
        }
        else if (error instanceof NoNetworkError) {
            return getString(R.string.error_no_network);
        }
        else if (error instanceof AuthenticationError) {
            return getString(R.string.error_server_not_available);
        }
        else if (error instanceof NoConnectionError) {
            return getString(R.string.error_server_not_available);
        }
        else {
            return null;
        }
    }

}
