/*
 * Receives Firebase pushes and routes them by origin. Marketing Cloud pushes that arrive while the
 * app's process is in the foreground, and every other push, become a NotificationData sent as a
 * local "notification" broadcast. Background Marketing Cloud pushes are held by
 * RemoteMessageHandler until the SDK is ready. New tokens are only logged.
 */
package com.renviza.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.toridoll.renviza.android.R
import app.model.NotificationData
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.push.PushMessageManager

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

        // Only exact IMPORTANCE_FOREGROUND counts, so a merely visible process takes the SDK path.
        return appProcess != null && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

    }

    /**
     * Holds the message until MarketingCloudSdk calls back with an instance, then passes it to
     * its push manager.
     */
    private class RemoteMessageHandler(private val remoteMessage: RemoteMessage) : MarketingCloudSdk.WhenReadyListener {
        override fun ready(sdk: MarketingCloudSdk) {
            // Runs only from the ready callback, so the message reaches the push manager only once
            // the SDK has an instance.
            sdk.pushMessageManager.handleMessage(remoteMessage)
        }
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.getData()
        var intent = Intent("notification")

        if (PushMessageManager.isMarketingCloudPush(data)) {
            if (isAppInForeground()) {
                val transition = data["_od"]
                // The id is the "_m" value with an "m_" prefix, so "_m" = "42" gives "m_42".
                // Firebase ids get "f_" instead, which keeps the two sources apart. A missing key
                // gives a null id.
                intent.putExtra(
                    "notification_data",
                    NotificationData(
                        if (data.containsKey("_m")) "m_" + data["_m"] else null,
                        getString(R.string.app_name),
                        data["alert"],
                        transition)
                )
                // The transition is sent on its own as well as inside NotificationData.
                intent.putExtra("transition", transition)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            } else {
                // In the background the marketing SDK shows the push itself
                MarketingCloudSdk.requestSdk(RemoteMessageHandler(remoteMessage))
            }
        } else {
            // Non-Marketing Cloud pushes read "transition" from the data. The body comes from the
            // notification payload, so it is null for data-only messages.
            val transition = data["transition"]
            intent.putExtra(
                "notification_data",
                NotificationData(
                    if (data.containsKey("id")) "f_" + data["id"] else null,
                    getString(R.string.app_name),
                    remoteMessage.getNotification()?.body,
                    transition)
            )
            intent.putExtra("transition", transition)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    companion object
}
