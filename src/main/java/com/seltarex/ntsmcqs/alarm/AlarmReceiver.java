/*
 * Receives alarm broadcasts and passes the context and intent of each one to submitWork on a newly
 * created NotificationService, doing no work of its own.
 */
package com.seltarex.ntsmcqs.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                new NotificationService().submitWork(context, intent);
            }

    
}
