package com.seltarex.ntsmcqs.utils;

/**
 * Build switches.
 */
public final class AppConfig {

    private AppConfig() {}

    /** Whether MainActivity starts a Branch session; off, since no Branch key is configured. */
    public static boolean isBranchEnabled() {
        return false;
    }
}
