package com.seltarex.ntsmcqs.network;

public final class ApiConfig {

    // Single source of truth for base URL
    private static String baseUrl = "https://api.quizserver.example/";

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
