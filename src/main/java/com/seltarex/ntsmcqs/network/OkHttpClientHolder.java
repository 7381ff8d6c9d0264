/*
 * Lazy initializer for the one OkHttpClient behind the shared Retrofit. It sets 60-second read and
 * write timeouts and adds the connectivity check, then the Authorization header, in that order.
 */
package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.extras.MyApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

final class OkHttpClientHolder extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

    public static final OkHttpClientHolder INSTANCE = new OkHttpClientHolder();

    OkHttpClientHolder() {
        super(0);
    }

    @Override
    public OkHttpClient invoke() {
        return (new OkHttpClient.Builder())
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new ConnectivityInterceptor(
                        MyApplication.Companion.getInstance()
                ))
                .addInterceptor(new AuthInterceptor())
                .build();
    }
}
