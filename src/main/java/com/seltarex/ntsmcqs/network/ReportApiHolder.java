/*
 * Lazy initializer run by RetrofitClient's reportApi field to create the ReportApi proxy from the
 * shared Retrofit instance.
 */
package com.seltarex.ntsmcqs.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportApiHolder extends Lambda<ReportApi> implements Function0<ReportApi> {

    public static final ReportApiHolder INSTANCE = new ReportApiHolder();

    ReportApiHolder() {
        super(0);
    }

    @Override
    public ReportApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE)
                .create(ReportApi.class);
    }
}
