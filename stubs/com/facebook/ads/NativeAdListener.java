// Stand-in for Facebook Audience Network (not served here): callbacks of a native ad load.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
