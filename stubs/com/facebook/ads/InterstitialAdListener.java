// Stand-in for Facebook Audience Network (not served here): callbacks of a full-screen ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
