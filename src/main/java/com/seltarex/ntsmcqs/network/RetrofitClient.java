package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.api.SubjectApi;

import k.d0;

import n.v;

/**
 * Process-wide home of one HTTP client, one Gson, one Retrofit and the API objects built from
 * them.
 */
public final class RetrofitClient {

    /**
     * Declared before the holder fields because every holder's invoke() reads
     * RetrofitClient.INSTANCE. Moving it below them could leave it null while a value is built.
     */
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    // --- Internal singletons ---
    private static final i.h_2 okHttpClient =
            i.i_2.a(OkHttpClientHolder.INSTANCE);

    private static final i.h_2 gson =
            i.i_2.a(GsonHolder.INSTANCE);

    /**
     * RetrofitHolder pulls okHttpClient and gson through the accessors below, so those two are
     * built before Retrofit is.
     */
    private static final i.h_2 retrofit =
            i.i_2.a(RetrofitHolder.INSTANCE);

    private static final i.h_2 repeatMcqApi =
            i.i_2.a(RepeatMcqApiHolder.INSTANCE);

    private static final i.h_2 settingsApi =
            i.i_2.a(SettingsApiHolder.INSTANCE);

    private static final i.h_2 authApi =
            i.i_2.a(AuthApiHolder.INSTANCE);

    private static final i.h_2 reportApi =
            i.i_2.a(ReportApiHolder.INSTANCE);

    private static final i.h_2 userApi =
            i.i_2.a(UserApiHolder.INSTANCE);

    /**
     * Built from the same Retrofit value as the other APIs, so it shares the base URL and both
     * interceptors.
     */
    private static final i.h_2 fcmApi =
            i.i_2.a(FcmApiHolder.INSTANCE);

    private RetrofitClient() {}

    // --- Accessors used by the lazy holders ---
    public static final e.g.d.f_2 accessGson(RetrofitClient client) {
        return client.getGson();
    }

    public static final d0 accessOkHttpClient(RetrofitClient client) {
        return client.getOkHttpClient();
    }

    public static final v accessRetrofit(RetrofitClient client) {
        return client.getRetrofit();
    }

    // --- Java-friendly getters ---
    public SubjectApi getSettingsApi() {
        return (SubjectApi) settingsApi.getValue();
    }

    public AuthApi getAuthApi() {
        return (AuthApi) authApi.getValue();
    }

    public RepeatMcqApi getRepeatMcqApi() {
        return (RepeatMcqApi) repeatMcqApi.getValue();
    }

    public UserApi getUserApi() {
        return (UserApi) userApi.getValue();
    }

    // --- Internal access ---
    private d0 getOkHttpClient() {
        return (d0) okHttpClient.getValue();
    }

    private e.g.d.f_2 getGson() {
        return (e.g.d.f_2) gson.getValue();
    }

    private v getRetrofit() {
        return (v) retrofit.getValue();
    }

    public ReportApi getReportApi() {
        return (ReportApi) reportApi.getValue();
    }

    public  ApiService getFcmApi(){
        return (ApiService) fcmApi.getValue();
    }
}
