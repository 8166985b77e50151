package com.renviza.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.renviza.R
import com.renviza.model.api.model.NotificationData
import com.salesforce.marketingcloud.d_2
import com.salesforce.marketingcloud.messages.push.a_2

class FirebaseMessagingService: com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Log.e("firebase", "token: $token")
    }

    private fun isAppInForeground(): Boolean {
        val activityManager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses: List<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses

        // Only the first process running under this package decides
        val appProcess = appProcesses
            .filter { it.processName == packageName }
            .firstOrNull()

        // Only IMPORTANCE_FOREGROUND counts, so a visible but not foreground process is treated as
        // background.
        return appProcess != null && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

    }

    /**
     * Holds the message until d_2 calls back with an instance, then passes it to sdk.e().
     */
    private class RemoteMessageHandler(private val remoteMessage: RemoteMessage) : d_2.b_2 {
        override fun a(sdk: d_2) {
            sdk.e().a(remoteMessage)
        }
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.getData()
        // Receivers must filter on the action "notification".
        var i = Intent("notification")

        // Each branch reads its own keys: "_od", "_m" and "alert" here, and "transition", "id" and
        // the notification body below.
        if (a_2.a(data)) {
            if (isAppInForeground()) {
                val modelId = data["_od"]
                i.putExtra(
                    "notification_data",
                    NotificationData(
                        if (data.containsKey("_m")) "m_" + data["_m"] else null,
                        getString(R.string.app_name),
                        data["alert"],
                        modelId)
                )
                i.putExtra("transition", modelId)
                LocalBroadcastManager.getInstance(this).sendBroadcast(i)
            } else {
                // In the background the marketing SDK shows the push itself
                d_2.a(RemoteMessageHandler(remoteMessage))
            }
        } else {
            // No foreground check on this path; the broadcast is sent whatever the app state.
            val modelId = data["transition"]
            i.putExtra(
                "notification_data",
                NotificationData(
                    if (data.containsKey("id")) "f_" + data["id"] else null,
                    getString(R.string.app_name),
                    remoteMessage.getNotification()?.body,
                    modelId)
            )
            i.putExtra("transition", modelId)
            LocalBroadcastManager.getInstance(this).sendBroadcast(i)
        }
    }

    companion object
}
