/*
 * IOException subclass whose message is fixed, thrown by ConnectivityInterceptor.
 */
package com.seltarex.ntsmcqs.network;

import java.io.IOException;

public class NoNetworkException extends IOException {
    @Override
    public String getMessage() {
        return "No Network Found!";
    }
}
