/*
 * Callback with two hooks: showMessage receives a text string, and onComplete takes no arguments.
 */
package com.seltarex.ntsmcqs.callbacks;

public interface MessageCallback {
    void showMessage(String message);
    void onComplete();
}
