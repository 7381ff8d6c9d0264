/*
 * Lazy initializer run by RetrofitClient's repeatMcqApi field to create the RepeatMcqApi proxy
 * from the shared Retrofit instance.
 */
package com.seltarex.ntsmcqs.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RepeatMcqApiHolder extends Lambda<RepeatMcqApi> implements Function0<RepeatMcqApi> {

    public static final RepeatMcqApiHolder INSTANCE = new RepeatMcqApiHolder();

    RepeatMcqApiHolder() {
        super(0);
    }


    @Override
    public RepeatMcqApi invoke() {
        return RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE).create(RepeatMcqApi.class);
    }
}
