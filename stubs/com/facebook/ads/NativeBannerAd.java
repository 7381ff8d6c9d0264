// Stand-in for Facebook Audience Network (not served here): a native banner ad that never loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Ignored, as the real SDK ignores it for an ad that is not loaded; and none loads here. */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
