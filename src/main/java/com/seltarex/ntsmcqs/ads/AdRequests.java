/*
 * Supplies AdMob ad requests that all carry the same fixed list of targeting keywords, plus a
 * switch that reports ads as enabled.
 */
package com.seltarex.ntsmcqs.ads;

import com.google.android.gms.ads.AdRequest;

public class AdRequests {

    public AdRequests() {}

    /**
     * Returned unbuilt so callers can add more settings before calling build. Its keyword list
     * must stay in step with the one in buildAdRequest.
     */
    public static AdRequest.Builder newAdRequestBuilder() {
        return new AdRequest.Builder().addKeyword("Insurance").addKeyword("Gas/Electricity").addKeyword("Mortgage").addKeyword("Attorney").addKeyword("Hosting").addKeyword("Transfer").addKeyword("Treatment").addKeyword("Software").addKeyword("Classes").addKeyword("Recovery").addKeyword("Trading").addKeyword("Donate").addKeyword("Loans").addKeyword("Lawyer").addKeyword("Conference Call").addKeyword("Credit");
    }

    public static AdRequest buildAdRequest() {

        return new AdRequest.Builder().addKeyword("Insurance").addKeyword("Gas/Electricity").addKeyword("Mortgage").addKeyword("Attorney").addKeyword("Hosting").addKeyword("Transfer").addKeyword("Treatment").addKeyword("Software").addKeyword("Classes").addKeyword("Recovery").addKeyword("Trading").addKeyword("Donate").addKeyword("Loans").addKeyword("Lawyer").addKeyword("Conference Call").addKeyword("Credit").build();
    }

    /**
     * Always true, so any caller that checks it shows ads.
     */
    public static boolean isAdsEnabled() {
        return true;
    }
}
