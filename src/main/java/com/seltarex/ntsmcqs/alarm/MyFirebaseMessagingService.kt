/*
 * Handles Firebase Cloud Messaging callbacks. Each new registration token is posted to the server
 * as a JSON object with an fcm_token field, and incoming messages are only logged.
 */
package com.seltarex.ntsmcqs.alarm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.seltarex.ntsmcqs.network.RetrofitClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val logTag = "FMS"

    private val tokenLogTag = "firebase_token"

    /**
     *
     * Posts Fcm token to Server
     */
    private fun sendTokenToServer(fcmToken: String) {
        // Runs on GlobalScope, so the upload is not tied to the service's lifetime. An IOException
        // is dropped, and nothing here retries the upload.
        GlobalScope.launch {
            val map = JsonObject()
            map.addProperty("fcm_token", fcmToken)
            try {
                RetrofitClient.INSTANCE.fcmApi.saveFcmToken(map)
            } catch (ignore: IOException) {
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Logs only the data payload; no notification is shown.
        Log.d(logTag, "From: ${remoteMessage.data}")
    }

    override fun onNewToken(token: String) {
        sendTokenToServer(token)
        Log.d(tokenLogTag, token)
    }
}
