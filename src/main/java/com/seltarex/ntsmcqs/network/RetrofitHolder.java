package com.seltarex.ntsmcqs.network;

import i.b0.c.a;

import n.v;

final class RetrofitHolder extends i.b0.d.j_2<v> implements a<v> {

    public static final RetrofitHolder INSTANCE = new RetrofitHolder();

    RetrofitHolder() {
        super(0);
    }


    @Override
    public v invoke() {
        // The base URL comes from ApiConfig. Every API object built from this shares this client,
        // converter and URL.
        return new v.b_2()
                .f(RetrofitClient.accessOkHttpClient(RetrofitClient.INSTANCE))
                .a(n.a0.a.a.f(RetrofitClient.accessGson(RetrofitClient.INSTANCE)))
                .b(ApiConfig.companion.getBaseUrl())
                .d();
    }
}
