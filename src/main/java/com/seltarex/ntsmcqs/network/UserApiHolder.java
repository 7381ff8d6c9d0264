package com.seltarex.ntsmcqs.network;

import i.b0.c.a;

final class UserApiHolder extends i.b0.d.j_2<UserApi> implements a<UserApi> {

    public static final UserApiHolder INSTANCE = new UserApiHolder();

    UserApiHolder() {
        super(0);
    }

    /**
     * Created from the shared Retrofit value, so profile calls also pass both interceptors.
     */
    @Override
    public UserApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).b(UserApi.class);
    }
}
