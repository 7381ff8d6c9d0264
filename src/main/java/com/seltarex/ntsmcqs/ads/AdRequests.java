package com.seltarex.ntsmcqs.ads;

import com.google.android.gms.ads.f_2;

public class AdRequests {

    public AdRequests() {}

    /**
     * Returns the builder unbuilt so callers can add more before building. It carries the same
     * sixteen strings as buildAdRequest.
     */
    public static f_2.a newAdRequestBuilder() {
        f_2.a builder = new f_2.a().a("Insurance").a("Gas/Electricity").a("Mortgage").a("Attorney").a("Hosting").a("Transfer").a("Treatment").a("Software").a("Classes").a("Recovery").a("Trading").a("Donate").a("Loans").a("Lawyer").a("Conference Call").a("Credit");
        return builder;
    }

    public static f_2 buildAdRequest() {

        // Keep this list in step with newAdRequestBuilder.
        f_2 adRequest = (new f_2.a()).a("Insurance").a("Gas/Electricity").a("Mortgage").a("Attorney").a("Hosting").a("Transfer").a("Treatment").a("Software").a("Classes").a("Recovery").a("Trading").a("Donate").a("Loans").a("Lawyer").a("Conference Call").a("Credit").d();
        return adRequest;
    }

    /**
     * Always returns true.
     */
    public static boolean isAdsEnabled() {
        return true;
    }
}
