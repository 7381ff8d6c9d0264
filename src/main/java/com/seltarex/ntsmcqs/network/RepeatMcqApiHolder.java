package com.seltarex.ntsmcqs.network;

import i.b0.c.a;

final class RepeatMcqApiHolder extends i.b0.d.j_2<RepeatMcqApi> implements a<RepeatMcqApi> {

    public static final RepeatMcqApiHolder INSTANCE = new RepeatMcqApiHolder();

    RepeatMcqApiHolder() {
        super(0);
    }


    /**
     * Created from the shared Retrofit value, so repeat-MCQ calls share its client and base URL.
     */
    @Override
    public RepeatMcqApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).b(RepeatMcqApi.class);
    }
}
