package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.api.SubjectApi;

import i.b0.c.a;

final class SettingsApiHolder extends i.b0.d.j_2<SubjectApi> implements a<SubjectApi> {
    public static final SettingsApiHolder INSTANCE = new SettingsApiHolder();

    SettingsApiHolder() {
        super(0);
    }

    /**
     * Yields SubjectApi, which RetrofitClient exposes through getSettingsApi(). It uses the same
     * Retrofit value as every other API.
     */
    @Override
    public SubjectApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).b(SubjectApi.class);
    }
}
