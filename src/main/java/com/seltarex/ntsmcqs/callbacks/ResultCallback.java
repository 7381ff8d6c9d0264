/*
 * Callback reporting an outcome as text: onSuccess carries a message, and onFailure carries an
 * error string.
 */
package com.seltarex.ntsmcqs.callbacks;

public interface ResultCallback {
    void onSuccess(String message);
    void onFailure(String error);
}
