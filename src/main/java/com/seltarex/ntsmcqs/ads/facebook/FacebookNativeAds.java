/*
 * Requests a Facebook native banner ad and, once it loads, inflates a layout for it into a
 * NativeAdLayout. loadNativeAd builds the ad and a listener, starts the load and returns at once.
 * Later, onAdLoaded hands the ad, container and context to bindNativeAd, which fills the text,
 * icon, call-to-action and AdChoices views and registers them for clicks. The other callbacks only
 * log, so a failed load leaves the container unchanged.
 */
package com.seltarex.ntsmcqs.ads.facebook;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.GraphRequest;
import com.seltarex.ntsmcqs.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAds {

    public static NativeBannerAd loadNativeAd(final Context context, String placementId, final NativeAdLayout container) {

        // Declared final so the listener can capture it and compare it with the ad passed to each
        // callback.
        final NativeBannerAd nativeAd = new NativeBannerAd(context, placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(GraphRequest.TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(GraphRequest.TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                    // Native ad is loaded and ready to be displayed
                    Log.d(GraphRequest.TAG, "Native ad is loaded and ready to be displayed!");
                    // Binds only when the callback is for this request's own ad, so a callback for
                    // any other ad object leaves the container alone.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    bindNativeAd(nativeAd, container, context);



            }

            @Override
            public void onAdClicked(Ad ad) {
                // Log the native ad click
                Log.d(GraphRequest.TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(GraphRequest.TAG, "Native ad impression logged!");
            }
        };

        // request an ad
        nativeAd.loadAd(
            nativeAd
                    .buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .build());

                // The ad is returned before any callback has run. The caller gets the object at
                // once, while view binding happens only if onAdLoaded fires later.
                return nativeAd;
            }

    /**
     * Expects an ad that has finished loading, since it reads the advertiser name, call to action
     * and other assets from it.
     */
    private static void bindNativeAd(NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout, Context context) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Native Ad to the Native Ad Layout
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad View.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_ad, nativeAdLayout, false);
        // Inflated with attachToRoot false and then added explicitly, so the container supplies
        // the layout params while the cast to LinearLayout applies to the inflated root itself.
        nativeAdLayout.addView(adView);

        // Add the AdChoices view.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        // Cleared first so the container holds only this ad's AdChoices view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        // Icon view of the ad.
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the title and call to action as clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the call-to-action button are listed as clickable. The icon view is
        // passed separately for the ad's icon image.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    }


}
