package com.salesforce.marketingcloud.notifications;

import android.content.Intent;

/**
 * Stand-in for NotificationManager of the Salesforce Marketing Cloud SDK (not served by Maven
 * Central): reads the Marketing Cloud message that the intent opened from a push notification
 * carries, or null for any other intent.
 */
public final class NotificationManager {

    public static final String EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE";

    private NotificationManager() {
    }

    public static NotificationMessage extractMessage(Intent intent) {
        return intent == null ? null : (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
    }
}
