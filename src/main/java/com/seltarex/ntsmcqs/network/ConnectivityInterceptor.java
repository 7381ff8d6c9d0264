package com.seltarex.ntsmcqs.network;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;

import k.a0;
import k.f0;
import k.h0;

public class ConnectivityInterceptor implements a0 {

    private Context context;


    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public h0 a(a0.a chain) throws IOException {

        // Fails before any request is built when the device reports no network.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            throw new NoNetworkException();
        }


        f0.a builder = chain.request().h();
        try {
            return chain.a(builder.b());
        } catch (SocketTimeoutException e) {
            throw new NoNetworkException();
        }

    }
}
