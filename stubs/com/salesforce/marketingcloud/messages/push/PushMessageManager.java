package com.salesforce.marketingcloud.messages.push;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PushMessageManager of the Salesforce Marketing Cloud SDK (not served by Maven
 * Central). A Marketing Cloud push is one whose "_sid" is "SFMC"; such a message handed over is kept
 * (the real SDK shows it as a notification), any other message is refused.
 */
public final class PushMessageManager {

    private final List<RemoteMessage> handled = new ArrayList<>();

    public static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && "SFMC".equalsIgnoreCase(data.get("_sid"));
    }

    public synchronized boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message.getData())) {
            return false;
        }
        handled.add(message);
        Log.i("PushMessageManager", "Marketing Cloud push handled: " + message.getData());
        return true;
    }

    /** The Marketing Cloud messages handed over so far, oldest first. */
    public synchronized List<RemoteMessage> getHandledMessages() {
        return new ArrayList<>(handled);
    }
}
