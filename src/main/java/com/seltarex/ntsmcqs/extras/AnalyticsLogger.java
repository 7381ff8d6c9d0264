/*
 * Sends one Firebase Analytics event named flow_event, which carries the screen name and the move
 * as the activity_name and to_move string parameters.
 */
package com.seltarex.ntsmcqs.extras;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {
	public static void logFlowEvent(Context context, String activityWithFocus, String toMove) {
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
		Bundle bundle = new Bundle();
		bundle.putString("activity_name", activityWithFocus);
		bundle.putString("to_move", toMove);
		analytics.logEvent("flow_event", bundle);
	}
}
