/*
 * Background job that scrapes the store listing page for the app's published version, compares it
 * with the installed version, and stores in session preferences whether the two differ.
 * WorkManager runs doWork on a coroutine. On success the scraped version is also returned as
 * output data under the key "version". Execution and IO errors are logged and end the work as
 * failed.
 */
package com.seltarex.ntsmcqs.network.worker;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.seltarex.ntsmcqs.extras.SessionPreferences;
import com.seltarex.ntsmcqs.util.ToastUtil;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.jsoup.Jsoup;

class AppVersionWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        return try {
            val packageName = applicationContext.packageName
            // Reads the published version from the Play Store listing page, whose address's base
            // the system property ntsmcqs.storeUrl can set
            val store = System.getProperty("ntsmcqs.storeUrl", "https://play.google.com/")
            // The base must end with a slash, because the path is appended to it directly.
            val updatedVersion = Jsoup.connect("${store}store/apps/details?id=$packageName&hl=en")
                .timeout(15000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                .referrer("http://www.google.com")
                .get()
                .select(".hAyfc .htlgb").get(7)
                .ownText()
            val currentVersion = ToastUtil.getAppVersion(applicationContext)
            // Any difference counts as an update, even when the store version is older than the
            // installed one.
            SessionPreferences.getInstance(applicationContext).setUpdateVersion(updatedVersion != currentVersion)
            Log.i("MyWorker", "app new version found $updatedVersion and old  $currentVersion")
            Result.success(Data.Builder().putString("version", updatedVersion).build())
        }catch (e: ExecutionException){
            Log.i("MyWorker", "App Version Worker: ${e.message}")
            Result.failure()
        }catch (e: IOException){
            Log.i("MyWorker", "App Version Worker (IO): ${e.message}")
            Result.failure()
        }
    }
}
