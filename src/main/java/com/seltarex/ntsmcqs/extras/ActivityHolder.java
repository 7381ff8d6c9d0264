/*
 * Holds an Activity together with a step counter that starts at 1.
 */
package com.seltarex.ntsmcqs.extras;

import android.app.Activity;

public final class ActivityHolder {
	private final Activity activity;
	private int step;

	public ActivityHolder(Activity activity) {
		this.activity = activity;
		this.step = 1;
	}
}
