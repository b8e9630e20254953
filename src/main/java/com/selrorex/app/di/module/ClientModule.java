/*
 * Creates the VPN client use case from a context; DaggerApplicationComponent calls it once and
 * shares the result.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.model.client.IVpnClientUseCase;
import com.selrorex.model.client.VpnClientUseCase;

public final class ClientModule {

    public IVpnClientUseCase provideClientUseCase(Context context) {
        return new VpnClientUseCase(context);
    }
}
