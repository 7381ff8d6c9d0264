/*
 * Requests a Facebook Audience Network native ad for a list row and, once it loads, inflates and
 * fills an ad layout inside the row's container. loadAd starts the request with a listener.
 * onAdLoaded checks that the response belongs to the request still held in nativeAd. Then
 * populateAdViews copies the ad's text into the layout and registers the views for interaction.
 * Errors and other events are only logged under a fixed tag.
 */
package com.seltarex.ntsmcqs.viewholders;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.seltarex.ntsmcqs.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the most recent request; a newer loadAd call replaces it, so onAdLoaded ignores
     * callbacks from the older ad.
     */
    private NativeAd nativeAd;
    private NativeAdLayout adContainer;
    private LinearLayout adView;
    private final String tag = "Native Ad View Holder";

    public NativeAdViewHolder(View view) {
        super(view);
    }

    public void loadAd() {
        loadNativeAd(itemView.getContext());
    }

    private void loadNativeAd(final Context context) {
        nativeAd = new NativeAd(context, context.getString(R.string.fb_main_native_ad));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(tag, "Native ad finished downloading all assets.");
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(tag, "Native ad failed to load: " + adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Skips a load result that is not for the current nativeAd, such as one from a
                // request that has since been replaced.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateAdViews(nativeAd, context, itemView);
            }
            @Override
            public void onAdClicked(Ad ad) {
                Log.d(tag, "Native ad clicked!");
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(tag, "Native ad impression logged!");
            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private void populateAdViews(NativeAd ad, Context context, View view) {
        // Clears any earlier interaction registration for this ad before the freshly inflated
        // views are registered below.
        ad.unregisterView();
        adContainer = view.findViewById(R.id.native_ad_container);
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly on the next line.
        adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_ad_layout,
                adContainer, false);
        adContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view is built against the outer container and inserted at index 0 of the
        // choices slot after that slot is cleared.
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button are listed as clickable; the media and icon
        // views are passed separately as the ad's media and icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
