/*
 * OkHttp interceptor that adds a bearer Authorization header from the current LoginSession token
 * to each request. OkHttpClientHolder installs it after ConnectivityInterceptor.
 */
package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.login.LoginSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        String token = LoginSession.INSTANCE.getTokenKey();
        // With a null token the request is sent without the header rather than with "Bearer null".
        if (token != null) {
            builder.addHeader("Authorization", "Bearer " + token);
        }

        return chain.proceed(builder.build());
    }
}
