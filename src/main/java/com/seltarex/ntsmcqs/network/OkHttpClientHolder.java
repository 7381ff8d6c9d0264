package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.extras.MyApplication;

import i.b0.c.a;

import java.util.concurrent.TimeUnit;

import k.d0;

final class OkHttpClientHolder extends i.b0.d.j_2<d0> implements a<d0> {

    public static final OkHttpClientHolder INSTANCE = new OkHttpClientHolder();

    OkHttpClientHolder() {
        super(0);
    }

    @Override
    public d0 invoke() {
        // The connectivity check is added before the auth step, so an offline device fails before
        // the session token is read. MyApplication's instance must exist when this is first built.
        return (new d0.a())
                .G(60L, TimeUnit.SECONDS)
                .H(60L, TimeUnit.SECONDS)
                .a(new ConnectivityInterceptor(
                        MyApplication.Companion.getInstance()
                ))
                .a(new AuthInterceptor())
                .b();
    }
}
