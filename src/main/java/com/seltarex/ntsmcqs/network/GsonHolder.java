/*
 * Lazy initializer for the Gson that RetrofitHolder hands to the converter. It sets lenient
 * parsing and registers LongAdapter and BooleanAdapter for the primitive long and boolean types.
 */
package com.seltarex.ntsmcqs.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonHolder extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonHolder INSTANCE = new GsonHolder();

    GsonHolder() {
        super(0);
    }

    @Override
    public Gson invoke() {
        return new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(long.class, LongAdapter.createLongAdapter())
                .registerTypeAdapter(boolean.class, new BooleanAdapter())
                .create();
    }
}
