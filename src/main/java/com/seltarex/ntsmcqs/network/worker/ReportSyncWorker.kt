/*
 * Sends every stored report to the server in one background WorkManager run and, when the response
 * is successful, deletes on the device the report list that the server returns in its body.
 */
package com.seltarex.ntsmcqs.network.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.seltarex.ntsmcqs.network.RetrofitClient
import com.seltarex.ntsmcqs.helpers.ReportDao

class ReportSyncWorker(
    private val ctx: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        try{
            val reports = ReportDao().allReports
            if (reports.isNullOrEmpty()) {
                Log.i("MyWorker", "no reported mcqs found...")
            } else {
                val response = RetrofitClient.INSTANCE.reportApi.submitReports(reports)
                if (response.isSuccessful) {
                    Log.i("MyWorker", "synced to server...done ${reports.size}")
                    // Delete reports on the device
                    try {
                        val list = response.body()
                        // The response body goes straight to deleteReports; a null body makes the
                        // !! throw, which the surrounding catch logs without failing the work.
                        ReportDao().deleteReports(list!!)
                    }catch (e: Exception){
                        Log.e("MyWorker", "error in deletion of synced reports", e)
                    }
                } else {
                    Log.i("MyWorker", "synced to server...failed")
                }

            }
            // Non-successful responses also return success; Result.failure() comes only from an
            // exception outside the deletion block.
            return Result.success()
        }catch (e: Throwable){
            Log.i("MyWorker", "work failed, error: ${e.message}")
            return Result.failure()
        }
    }
}
