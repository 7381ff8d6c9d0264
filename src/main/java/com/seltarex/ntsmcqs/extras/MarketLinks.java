package com.seltarex.ntsmcqs.extras;

import android.content.Context;

import com.seltarex.ntsmcqs.R;

/**
 * Addresses of the app's pages elsewhere.
 */
public final class MarketLinks {

    private MarketLinks() {}

    /** The app's Facebook page. */
    public static String getPageUrl(Context context) {
        return context.getString(R.string.fb_page_url);
    }
}
