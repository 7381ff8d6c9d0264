// Stand-in for Facebook Audience Network (not served here): what every ad unit has in common.
package com.facebook.ads;

public interface Ad {

    void destroy();

    /** True once the ad can no longer be used; here that is after destroy(). */
    boolean isAdInvalidated();
}
