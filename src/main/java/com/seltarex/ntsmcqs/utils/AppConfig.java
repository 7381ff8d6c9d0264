package com.seltarex.ntsmcqs.utils;

import com.seltarex.ntsmcqs.R;
import com.seltarex.ntsmcqs.extras.MyApplication;

/**
 * Build switches.
 */
public final class AppConfig {

    private AppConfig() {}

    /** Whether MainActivity starts a Branch session: when a Branch key is set. */
    public static boolean isBranchEnabled() {
        return !MyApplication.Companion.getInstance().getString(R.string.branch_key).isEmpty();
    }
}
