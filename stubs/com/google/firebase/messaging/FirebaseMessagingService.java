package com.google.firebase.messaging;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for FirebaseMessagingService of Firebase Cloud Messaging (see FirebaseMessaging for why
 * the real package is not used). Like the real one it handles the intents it is started with: a
 * "com.google.firebase.messaging.NEW_TOKEN" intent makes its "token" extra the installation's token
 * and hands it to onNewToken. Any other intent with extras is a received message: one with a
 * notification part that arrives while the app's process is not in the foreground is posted as a
 * system notification, whose tap starts the app's launcher activity with the message's data as
 * extras; every other message is handed to onMessageReceived.
 */
public abstract class FirebaseMessagingService extends Service {

    private static final String CHANNEL_ID = "fcm_default_channel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                String token = intent.getStringExtra("token");
                FirebaseMessaging.getInstance().setToken(token);
                onNewToken(token);
            } else if (extras != null) {
                RemoteMessage message = new RemoteMessage(extras);
                if (message.getNotification() != null && !inForeground()) {
                    postNotification(message);
                } else {
                    onMessageReceived(message);
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private boolean inForeground() {
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    private void postNotification(RemoteMessage message) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            launch.putExtra(entry.getKey(), entry.getValue());
        }
        int id = (int) SystemClock.uptimeMillis();
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(appName).build());
        // The title is always the app name here; the real service uses the notification's own
        // title, icon and channel when the message sets them.
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(appName)
                .setContentText(message.getNotification().getBody())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, launch,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
