/*
 * Process-wide holder for the HTTP stack. Each field is a kotlin Lazy fed by a holder object, so
 * the OkHttpClient, the Gson, the Retrofit and each API proxy are built on first use and then
 * reused. Asking for any API forces retrofit, and RetrofitHolder in turn forces okHttpClient and
 * gson through the static access methods. All API proxies therefore share one base URL, one
 * timeout setting and one interceptor pair.
 */
package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.api.SubjectApi;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitClient {

    /**
     * The fields are static, so this instance carries no state; it exists only to be passed to the
     * access methods and getters.
     */
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    // --- Internal singletons ---
    private static final Lazy okHttpClient =
            LazyKt.lazy(OkHttpClientHolder.INSTANCE);

    private static final Lazy gson =
            LazyKt.lazy(GsonHolder.INSTANCE);

    private static final Lazy retrofit =
            LazyKt.lazy(RetrofitHolder.INSTANCE);

    private static final Lazy repeatMcqApi =
            LazyKt.lazy(RepeatMcqApiHolder.INSTANCE);

    private static final Lazy subjectApi =
            LazyKt.lazy(SubjectApiHolder.INSTANCE);

    private static final Lazy authApi =
            LazyKt.lazy(AuthApiHolder.INSTANCE);

    private static final Lazy reportApi =
            LazyKt.lazy(ReportApiHolder.INSTANCE);

    private static final Lazy userApi =
            LazyKt.lazy(UserApiHolder.INSTANCE);

    private static final Lazy fcmApi =
            LazyKt.lazy(FcmApiHolder.INSTANCE);

    private RetrofitClient() {}

    // --- Accessors used by the lazy holders ---
    public static final Gson accessGson(RetrofitClient client) {
        // The static access methods let the package-private holders reach the private getters
        // through the shared instance.
        return client.getGson();
    }

    public static final OkHttpClient accessOkHttpClient(RetrofitClient client) {
        return client.getOkHttpClient();
    }

    public static final Retrofit accessRetrofit(RetrofitClient client) {
        return client.getRetrofit();
    }

    // --- Java-friendly getters ---
    public SubjectApi getSubjectApi() {
        // The Lazy fields are raw, so each getter casts. A holder producing the wrong type would
        // fail here with ClassCastException.
        return (SubjectApi) subjectApi.getValue();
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
    private OkHttpClient getOkHttpClient() {
        // The first call builds the client, which also reads MyApplication's instance for the
        // connectivity check.
        return (OkHttpClient) okHttpClient.getValue();
    }

    private Gson getGson() {
        return (Gson) gson.getValue();
    }

    private Retrofit getRetrofit() {
        // Used only by the holders; it triggers the okHttpClient and gson lazies the first time it
        // runs.
        return (Retrofit) retrofit.getValue();
    }

    public ReportApi getReportApi() {
        return (ReportApi) reportApi.getValue();
    }

    public  ApiService getFcmApi(){
        return (ApiService) fcmApi.getValue();
    }
}
