/*
 * Callback contract for a login outcome: success with the server's response, or a plain failure.
 */
package com.seltarex.ntsmcqs.login;

import com.seltarex.ntsmcqs.network.response.LoginResponse;

public interface LoginListener {
    void onLoginResult(LoginResponse loginResponse);

    void onLoginStarted();
}
