package com.seltarex.ntsmcqs.network;

import i.b0.c.a;

final class ReportApiHolder extends i.b0.d.j_2<ReportApi> implements a<ReportApi> {

    public static final ReportApiHolder INSTANCE = new ReportApiHolder();

    ReportApiHolder() {
        super(0);
    }

    /**
     * Created from the shared Retrofit value, so report calls share its client and base URL.
     */
    @Override
    public ReportApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE)
                .b(ReportApi.class);
    }
}
