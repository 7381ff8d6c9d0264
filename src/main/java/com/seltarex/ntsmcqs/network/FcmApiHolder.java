/*
 * Lazy initializer run by RetrofitClient's fcmApi field to create the ApiService proxy from the
 * shared Retrofit instance.
 */
package com.seltarex.ntsmcqs.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FcmApiHolder extends Lambda<ApiService> implements Function0<ApiService> {

    public static final FcmApiHolder INSTANCE = new FcmApiHolder();

    FcmApiHolder() {
        super(0);
    }


    @Override
    public ApiService invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).create(ApiService.class);
    }
}
