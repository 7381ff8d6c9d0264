package com.seltarex.ntsmcqs.network;

public final class ApiConfig {

    // Single source of truth for base URL; the system property ntsmcqs.baseUrl points the app at
    // another server (such as the back-end stand-in on this machine)
    private static String baseUrl = System.getProperty("ntsmcqs.baseUrl", "https://api.quizserver.example/");

    public static final class Companion {
        private Companion() {}

        /**
         * The URL ends with a slash, so relative endpoint paths like auth/login append after it.
         */
        public final String getBaseUrl() {
            return ApiConfig.baseUrl;
        }

    }

    public static final Companion companion = new Companion();
}
