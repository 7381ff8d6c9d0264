package com.seltarex.ntsmcqs.extras

import android.app.Application
import androidx.work.Configuration

/**
 * The app's Application: keeps the instance for code without a Context, and lets WorkManager
 * initialise on first use.
 */
class MyApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        lateinit var instance: MyApplication
            private set
    }
}
