// Stand-in for Facebook Audience Network (not served here): the one outcome of every load here.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * No ad network is reachable, so every load ends as the real SDK ends one without an ad: with
 * onError, delivered later on the main thread, and not at all once the ad is destroyed.
 */
final class NoFill {

    private NoFill() {
    }

    static void report(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ad.isAdInvalidated()) {
                    listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }
}
