package com.seltarex.ntsmcqs.network;

import i.b0.c.a;

final class AuthApiHolder extends i.b0.d.j_2<AuthApi> implements a<AuthApi> {

    public static final AuthApiHolder INSTANCE = new AuthApiHolder();

    AuthApiHolder() {
        super(0);
    }


    /**
     * Created from the shared Retrofit value, so auth calls also pass both interceptors.
     */
    @Override
    public AuthApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).b(AuthApi.class);
    }
}
