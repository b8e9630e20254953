/*
 * Creates a banner ad view for a context and wraps it so that every banner() call returns that
 * same view.
 */
package com.selrorex.app;

import android.content.Context;
import android.view.View;

import com.android.lib_ads.AdView;
import com.selrorex.model.ads.IBannerAdView;

public final class AppAdsFactory {

    public IBannerAdView createBanner(Context context) {
        final View banner = new AdView(context);
        return new IBannerAdView() {
            @Override
            public View banner() {
                return banner;
            }
        };
    }
}
