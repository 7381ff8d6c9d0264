/*
 * OkHttp interceptor that fails a call with NoNetworkException in two cases: when NetworkUtils
 * reports no network before sending, and when the socket times out during the call. Callers
 * therefore see one exception type for both.
 */
package com.seltarex.ntsmcqs.network;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {

    private Context context;


    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            throw new NoNetworkException();
        }


        Request.Builder builder = chain.request().newBuilder();
        try {
            return chain.proceed(builder.build());
        } catch (SocketTimeoutException e) {
            // The timeout is reported as the same no-network error, so its original cause is not
            // kept.
            throw new NoNetworkException();
        }

    }
}
