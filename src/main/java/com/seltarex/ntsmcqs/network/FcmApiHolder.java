package com.seltarex.ntsmcqs.network;

import i.b0.c.a;

final class FcmApiHolder extends i.b0.d.j_2<ApiService> implements a<ApiService> {

    public static final FcmApiHolder INSTANCE = new FcmApiHolder();

    FcmApiHolder() {
        super(0);
    }


    /**
     * Derived from the shared Retrofit value, so it inherits its client and base URL.
     */
    @Override
    public ApiService invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).b(ApiService.class);
    }
}
