/*
 * Wraps an ad banner so callers can get it as an Android View.
 */
package com.selrorex.model.ads;

import android.view.View;

public interface IBannerAdView {

    View banner();
}
