// Stand-in for Google Mobile Ads (not served here): the lifecycle calls of a rewarded video ad.
package com.google.android.gms.ads.reward;

import android.content.Context;

public interface RewardedVideoAd {

    void resume(Context context);

    void pause(Context context);

    void destroy(Context context);
}
