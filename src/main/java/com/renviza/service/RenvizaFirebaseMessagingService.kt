/*
 * Routes incoming FCM messages and token refreshes. Marketing Cloud pushes are handed to the SFMC
 * SDK through SdkRequestCallback when the app's process is not in the foreground, and the method
 * then returns. In every other case the payload becomes a NotificationData and a "transition"
 * string, which are sent in a local "notification" broadcast. Marketing Cloud and plain FCM
 * messages read different payload keys for the same fields. A token refresh only resets the stored
 * "device_token_registered" flag to false.
 */
package com.renviza.service

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.toridoll.renviza.android.R
import app.model.NotificationData
import sdk.SdkRequestCallback
import prefs.AppPreferences

class RenvizaFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data: Map<String, String> = remoteMessage.data
        val notificationIntent = Intent("notification")
        var title: String?
        var transition: String?

        if (PushMessageManager.isMarketingCloudPush(data)) {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val processes = activityManager.runningAppProcesses
            val iterator = processes.iterator()
            val matchingProcesses = ArrayList<RunningAppProcessInfo>()
            while (iterator.hasNext()) {
                val process = iterator.next()
                if (process.processName == packageName) {
                    matchingProcesses.add(process)
                }
            }
            // Only the first process whose name equals the package is checked. No match at all, or
            // any importance other than IMPORTANCE_FOREGROUND (for example IMPORTANCE_VISIBLE),
            // counts as background.
            val background = matchingProcesses.iterator().let {
                !it.hasNext() || it.next().importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
            if (background) {
                // Marketing Cloud SDKで通知を処理
                SFMCSdk.requestSdk(SdkRequestCallback(remoteMessage))
                // Returning here skips the local broadcast, so a background Marketing Cloud push
                // is left entirely to the SDK.
                return
            } else {
                // Marketing Cloud SDKから来た通知をBroadcastで送る
                transition = data["_od"]
                // The prefix separates Marketing Cloud ids ("m_") from FCM ids ("f_"); id is
                // null when the key is absent.
                val id = if (data.containsKey("_m")) "m_" + data["_m"] else null
                title = getString(R.string.app_name)
                val body = data["alert"]
                notificationIntent.putExtra("notification_data", NotificationData(id, title, body, transition))
                notificationIntent.putExtra("transition", transition)
            }
        } else {
            // FCMから来た通知をBroadcastで送る
            transition = data["transition"]
            val id = if (data.containsKey("id")) "f_" + data["id"] else null
            title = getString(R.string.app_name)
            // The body comes from the notification payload, not the data map, so it is null for
            // data-only FCM messages.
            val body = remoteMessage.notification?.body
            notificationIntent.putExtra("notification_data", NotificationData(id, title, body, transition))
            notificationIntent.putExtra("transition", transition)
        }
        // Both foreground paths end here. LocalBroadcastManager delivers the intent only to
        // receivers registered in this app's process for the "notification" action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(notificationIntent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("firebase", "token refreshed")
        // apply() saves the cleared flag asynchronously; the new token itself is not stored here.
        AppPreferences.preference
            .edit()
            .putBoolean("device_token_registered", false)
            .apply()
    }
}
