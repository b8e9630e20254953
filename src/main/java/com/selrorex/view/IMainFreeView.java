/*
 * A location-aware VPN-state view that can also show or hide a session timer and its removal
 * control, take timer ticks in milliseconds, and show a banner ad.
 */
package com.selrorex.view;

import com.selrorex.model.ads.IBannerAdView;

public interface IMainFreeView extends IMainTypeView {

    void showRemoveTimer(boolean show);

    void showTimer(boolean show);

    void onTimerTick(long millis);

    void showBanner(IBannerAdView bannerAd);
}
