/*
 * Supplies the ads use case, asking AppAdsFactory for one banner on each provider call.
 */
package com.selrorex.app.di.module;

import android.content.Context;

import com.selrorex.app.AppAdsFactory;
import com.selrorex.model.ads.IAdsUseCase;
import com.selrorex.model.ads.IBannerAdView;

public final class AdsModule {

    private final AppAdsFactory adsFactory;

    public AdsModule(AppAdsFactory adsFactory) {
        this.adsFactory = adsFactory;
    }

    /**
     * The banner is created here, not lazily, so every getBanner on the returned use case yields
     * the same view, tied to the given context.
     */
    public IAdsUseCase provideAdsUseCase(Context context) {
        final IBannerAdView banner = adsFactory.createBanner(context);
        return new IAdsUseCase() {
            @Override
            public IBannerAdView getBanner() {
                return banner;
            }
        };
    }
}
