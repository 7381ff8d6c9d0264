/*
 * Lazy initializer for the shared Retrofit. It takes the OkHttpClient and Gson from
 * RetrofitClient's other lazies and reads the base URL from ApiConfig once, when first built.
 */
package com.seltarex.ntsmcqs.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class RetrofitHolder extends Lambda<Retrofit> implements Function0<Retrofit> {

    public static final RetrofitHolder INSTANCE = new RetrofitHolder();

    RetrofitHolder() {
        super(0);
    }


    @Override
    public Retrofit invoke() {
        return new Retrofit.Builder()
                .client(RetrofitClient.accessOkHttpClient(RetrofitClient.INSTANCE))
                .addConverterFactory(GsonConverterFactory.create(RetrofitClient.accessGson(RetrofitClient.INSTANCE)))
                .baseUrl(ApiConfig.companion.getBaseUrl())
                .build();
    }
}
