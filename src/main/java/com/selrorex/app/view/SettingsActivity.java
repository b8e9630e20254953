/*
 * Shows the app version and two radio groups, one for the VPN client type and one for the
 * transport protocol, and writes each change straight to the settings use case. onCreate reads the
 * current Settings once to preset the checked buttons, then registers this activity as the
 * listener for both groups. onCheckedChanged tells the two groups apart by view id.
 */
package com.selrorex.app.view;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.lib_vpn.Protocol;
import com.selrorex.app.R;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.settings.ISettingsUseCase;
import com.selrorex.model.settings.Settings;
import com.selrorex.view.ISettingsView;

public final class SettingsActivity extends BaseActivity implements ISettingsView, RadioGroup.OnCheckedChangeListener {

    private ISettingsUseCase settingsUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_settings);

        // Kept in a field because onCheckedChanged needs it after onCreate returns.
        settingsUseCase = getApplicationComponent().settingsUseCase();
        final Settings settings = settingsUseCase.getSettings();

        ((TextView) findViewById(R.id.tv_version)).setText(settings.getVersion());
        ((RadioButton) findViewById(R.id.rb_open_vpn)).setText(VpnClientType.getLabel(VpnClientType.OPEN_VPN));
        ((RadioButton) findViewById(R.id.rb_ipsec)).setText(VpnClientType.getLabel(VpnClientType.IPSEC));

        final RadioGroup clientType = (RadioGroup) findViewById(R.id.rg_client_type);
        // check runs before setOnCheckedChangeListener, so presetting the button does not write
        // the same value back to settings; any client type other than IPSEC presets the OpenVPN
        // button.
        clientType.check(VpnClientType.IPSEC == settings.getVpnClientType() ? R.id.rb_ipsec : R.id.rb_open_vpn);
        clientType.setOnCheckedChangeListener(this);

        final RadioGroup protocol = (RadioGroup) findViewById(R.id.rg_protocol);
        // Same order as above; any protocol other than TCP presets the UDP button.
        protocol.check(Protocol.TCP == settings.getProtocol() ? R.id.rb_tcp : R.id.rb_udp);
        protocol.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only two groups report here, so any group whose id is not rg_client_type is treated as
        // the protocol group; a third group added to this listener would be read as a protocol
        // change.
        if (R.id.rg_client_type == group.getId()) {
            settingsUseCase.setVpnClientType(R.id.rb_ipsec == checkedId ? VpnClientType.IPSEC : VpnClientType.OPEN_VPN);
        } else {
            settingsUseCase.setProtocol(R.id.rb_tcp == checkedId ? Protocol.TCP : Protocol.UDP);
        }
    }
}
