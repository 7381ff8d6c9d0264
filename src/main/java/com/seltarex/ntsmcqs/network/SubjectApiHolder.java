package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.network.api.SubjectApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubjectApiHolder extends Lambda<SubjectApi> implements Function0<SubjectApi> {
    public static final SubjectApiHolder INSTANCE = new SubjectApiHolder();

    SubjectApiHolder() {
        super(0);
    }

    /**
     * Yields SubjectApi, which RetrofitClient exposes through getSubjectApi(). It uses the same
     * Retrofit value as every other API.
     */
    @Override
    public SubjectApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).create(SubjectApi.class);
    }
}
