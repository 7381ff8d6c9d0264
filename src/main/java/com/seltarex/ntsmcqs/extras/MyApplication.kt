package com.seltarex.ntsmcqs.extras

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch

/**
 * The app's Application: keeps the instance for code without a Context, starts the Facebook SDK,
 * Firebase and Branch from their settings, makes the notification channel the question notifications
 * use, and lets WorkManager initialise on first use.
 */
class MyApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        FirebaseApp.initializeApp(this)
        // the system property ntsmcqs.branchUrl points Branch at another link server (https only)
        System.getProperty("ntsmcqs.branchUrl")?.let { Branch.setAPIUrl(it) }
        Branch.getAutoInstance(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("com.seltarex.nts2018", "Questions", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        lateinit var instance: MyApplication
            private set
    }
}
