package com.seltarex.ntsmcqs.network;

import com.seltarex.ntsmcqs.login.LoginSession;

import java.io.IOException;

import k.a0;
import k.f0;
import k.h0;

public final class AuthInterceptor implements a0 {

    @Override
    public h0 a(a0.a chain) throws IOException {
        f0.a builder = chain.request().h();

        String token = LoginSession.Companion.getTokenKey();
        // With no session token the request proceeds without an Authorization value, so login and
        // register still go out.
        if (token != null) {
            builder.a("Authorization", "Bearer " + token);
        }

        return chain.a(builder.b());
    }
}
