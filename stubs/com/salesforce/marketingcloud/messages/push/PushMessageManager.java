package com.salesforce.marketingcloud.messages.push;

import android.app.ActivityThread;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PushMessageManager of the Salesforce Marketing Cloud SDK (not served by Maven
 * Central). A Marketing Cloud push is one whose "_sid" is "SFMC"; such a message handed over is kept
 * and shown as a system notification (its "alert" as the text), whose tap starts the app's launcher
 * activity with the NotificationMessage ("_m" its id, "_od" its URL) that
 * NotificationManager.extractMessage reads; any other message is refused. The real SDK is given the
 * app's context by SFMCSdk.configure, which this app does not call, so this one takes the process's
 * Application.
 */
public final class PushMessageManager {

    private static final String CHANNEL_ID = "marketing_cloud_channel";

    private final List<RemoteMessage> handled = new ArrayList<>();

    public static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && "SFMC".equalsIgnoreCase(data.get("_sid"));
    }

    public synchronized boolean handleMessage(RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (!isMarketingCloudPush(data)) {
            return false;
        }
        handled.add(message);
        Log.i("PushMessageManager", "Marketing Cloud push handled: " + data);
        Application app = ActivityThread.currentApplication();
        Intent open = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra(NotificationManager.EXTRA_MESSAGE, new NotificationMessage(data.get("_m"), data.get("_od")));
        int id = (int) SystemClock.uptimeMillis();
        CharSequence appName = app.getApplicationInfo().loadLabel(app.getPackageManager());
        NotificationManagerCompat notifications = NotificationManagerCompat.from(app);
        notifications.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(appName).build());
        notifications.notify(id, new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(appName)
                .setContentText(data.get("alert"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(app, id, open,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE))
                .build());
        return true;
    }

    /** The Marketing Cloud messages handed over so far, oldest first. */
    public synchronized List<RemoteMessage> getHandledMessages() {
        return new ArrayList<>(handled);
    }
}
