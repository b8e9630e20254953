/*
 * Gives presenters a banner ad wrapper to place in their views.
 */
package com.selrorex.model.ads;

public interface IAdsUseCase {

    IBannerAdView getBanner();
}
