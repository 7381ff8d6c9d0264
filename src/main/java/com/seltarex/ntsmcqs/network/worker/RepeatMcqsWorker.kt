/*
 * Uploads the locally stored repeat MCQs not yet synced in one background WorkManager run, then
 * marks as synced only the question ids the server returns in its response body.
 */
package com.seltarex.ntsmcqs.network.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.seltarex.ntsmcqs.network.RetrofitClient
import com.seltarex.ntsmcqs.database.repeatmcqs.RepeatMcqDao

class RepeatMcqsWorker (
    private val ctx: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        try{
            val mcqs = RepeatMcqDao().getUnsynced()

            // Null and empty lists both skip the upload and still finish as success.
            if (mcqs.isNullOrEmpty()) {
                Log.i("MyWorker", "no Repeated mcqs found...")
            } else {

                val response = RetrofitClient.INSTANCE.repeatMcqApi.uploadRepeatMcqs(mcqs)
                if (response.isSuccessful) {
                    Log.i("MyWorker", "Repeated mcqs synced to server...done ${mcqs.size}")
                    // Delete synced mcqs on the device
                    try {
                        val list = response.body()
                        // A null body leaves every uploaded MCQ unmarked, and an error while
                        // marking is only logged, so the run still returns success.
                        list?.let {
                            RepeatMcqDao().markSynced(it.quesIds)
                        }
                    }catch (e: Exception){
                        Log.e("MyWorker", "error in deletion of synced Repeated mcqs", e)
                    }
                } else {
                    Log.i("MyWorker", "Repeated mcqs synced to server...failed")
                }

            }

            // An HTTP error response also ends here as success; only an exception from the DAO
            // read or the upload call reaches the failure branch.
            return Result.success()
        }catch (e: Throwable){
            Log.i("MyWorker", "Repeated mcqs work failed, error: ${e.message}")
            return Result.failure()
        }
    }
}
