/*
 * Lazy initializer run by RetrofitClient's authApi field to create the AuthApi proxy from the
 * shared Retrofit instance.
 */
package com.seltarex.ntsmcqs.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AuthApiHolder extends Lambda<AuthApi> implements Function0<AuthApi> {

    public static final AuthApiHolder INSTANCE = new AuthApiHolder();

    AuthApiHolder() {
        super(0);
    }


    @Override
    public AuthApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).create(AuthApi.class);
    }
}
