/*
 * Creates a Facebook Audience Network banner and appends it to the container. It returns the view
 * without calling loadAd, leaving loading to the caller.
 */
package com.seltarex.ntsmcqs.ads.facebook;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBannerAds {


    public static AdView addBannerAd(Context context, String placementId, AdSize adSize, LinearLayout container) {

        AdView adView = new AdView(context, placementId, adSize);
        container.addView(adView);
        return adView;
    }
}
