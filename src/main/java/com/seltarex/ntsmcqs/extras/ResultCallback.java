/*
 * Callback that receives one result of any type as a plain Object.
 */
package com.seltarex.ntsmcqs.extras;

public interface ResultCallback {
	void onResult(Object res);
}
