/*
 * Each call builds a fresh interstitial for the placement id in the fb_inters_ad string and starts
 * loading it. The load callback shows the ad, so it appears whenever loading finishes. The ad is
 * destroyed after the user dismisses it or when loading fails, and the other callbacks do nothing.
 */
package com.seltarex.ntsmcqs.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.seltarex.ntsmcqs.R;

/**
 * Loads an interstitial ad and shows it once it has loaded; when none loads, nothing is shown.
 */
public final class AdManager {

    /**
     * Only the static show is used; no instance is made.
     */
    private AdManager() {}

    public static void show(Context context) {
        final InterstitialAd ad = new InterstitialAd(context, context.getString(R.string.fb_inters_ad));
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                ad.show();
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                ad.destroy();
            }

            @Override
            public void onError(Ad failed, AdError error) {
                ad.destroy();
            }

            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad logged) {
            }
        }).build());
    }
}
