/*
 * Builds and enqueues WorkManager requests that need a connected network: a single version check,
 * and a chain in which the report sync runs before the repeat-MCQs sync. Each is unique work, so
 * scheduling again replaces any pending work of the same name.
 */
package com.seltarex.ntsmcqs.network.worker;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OneTimeWorkRequestBuilder;
import androidx.work.WorkManager;

object SyncWorker {
    fun scheduleAppVersionCheck(ctx: Context){
        WorkManager.getInstance(ctx)
            .beginUniqueWork("AppVersionChecker", ExistingWorkPolicy.REPLACE, buildAppVersionRequest())
            .enqueue()
    }

    fun buildAppVersionRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<AppVersionWorker>()
            .setConstraints(buildNetworkConstraints())
            .addTag("AppVersionWorker")
            .build()
    }

    /**
     * Used by the version request, while scheduleReportSync builds an equal constraint itself.
     */
    fun buildNetworkConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    fun scheduleReportSync(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val reportWorker = OneTimeWorkRequestBuilder<ReportSyncWorker>()
            .setConstraints(constraints)
            .addTag("ReportWorker")
            .build()

        val repeatWorker = OneTimeWorkRequestBuilder<RepeatMcqsWorker>()
            .setConstraints(constraints)
            .addTag("RepeatSyncWorker")
            .build()

        // The repeat worker starts only after the report worker succeeds, so a failed report sync
        // keeps the repeat sync from running.
        WorkManager.getInstance(context)
            .beginUniqueWork("NTSWorkManager", ExistingWorkPolicy.REPLACE, reportWorker)
            .then(listOf(repeatWorker))
            .enqueue()
    }
}
