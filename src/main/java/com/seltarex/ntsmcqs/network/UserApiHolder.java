/*
 * Lazy initializer run by RetrofitClient's userApi field to create the UserApi proxy from the
 * shared Retrofit instance.
 */
package com.seltarex.ntsmcqs.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserApiHolder extends Lambda<UserApi> implements Function0<UserApi> {

    public static final UserApiHolder INSTANCE = new UserApiHolder();

    UserApiHolder() {
        super(0);
    }

    @Override
    public UserApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).create(UserApi.class);
    }
}
