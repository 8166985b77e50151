/*
 * Turns each incoming GCM message into a NotificationData and routes it by whether the app is in
 * front. When the app's own process is foreground, the data goes to in-app receivers as a local
 * broadcast named "notification". Otherwise a system notification is posted whose tap opens
 * SplashActivity. In both cases the "_od" value travels as the "transition" extra. handleIntent
 * screens intents before the base class sees them.
 */
package com.renviza.service

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.app.NotificationCompat
import com.toridoll.renviza.android.R
import app.model.NotificationData
import com.renviza.ui.activity.SplashActivity

class GcmListenerService : com.google.android.gms.gcm.GcmListenerService() {

    public override fun onMessageReceived(from: String, data: Bundle){
        val transition = data.getString("_od", null)
        // If "_m" is missing, the id is null.
        val notificationData = NotificationData(
                if (data.containsKey("_m")) "m_" + data.getString("_m") else null,
                getString(R.string.app_name),
                data.getString("alert"),
                transition)

        if(isAppForeground()) {
            val intent = Intent("notification").apply {
                putExtra("notification_data", notificationData)
                putExtra("transition", transition)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        } else {
            val intent = Intent(this, SplashActivity::class.java).apply {
                // The whole push payload is copied, so the splash screen also receives the raw
                // keys alongside the built data.
                putExtras(data)
                putExtra("notification_data", notificationData)
                putExtra("transition", transition)
            }

            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT)

            val notificationBuilder = NotificationCompat.Builder(this)
                    .setSmallIcon(com.toridoll.renviza.android.R.drawable.notificationicon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(data.getString("alert"))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

           // Only the presence of "sound" matters; its value is ignored and the default
           // notification tone is used.
           if (data.containsKey("sound")) {
                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                notificationBuilder.setSound(defaultSoundUri)
            }

            val notificationManager =
                    applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The fixed id 0 means a new notification replaces one still showing.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }

    // Messages that carry a notification payload are not passed on for handling here
    override fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val extras = intent.extras
            // Intents with no extras, or with a notification body, are dropped without reaching
            // the base class.
            if (extras != null && !extras.containsKey("gcm.notification.body")) {
                super.handleIntent(intent)
            }
        }
    }

    companion object {

        /**
         * Matches the process named after the package; if none is listed, firstOrNull yields null
         * and the result is false.
         */
        private fun GcmListenerService.isAppForeground(): Boolean {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            return activityManager.runningAppProcesses
                    .filter { it.processName == packageName }
                    .firstOrNull()?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
