package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for FirebaseMessaging of Firebase Cloud Messaging. The real package
 * (com.google.firebase:firebase-messaging) is served, but it only starts inside a configured
 * Firebase project (FirebaseApp options from google-services, which this app does not have) and
 * its token and topic calls go to Google's servers, out of reach here. This one makes the
 * registration token of this installation itself (a random id, kept for the process, until a new
 * token is handed to FirebaseMessagingService) and keeps the subscribed topics.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        // The Task is complete at once; the real one finishes later and can fail.
        return Tasks.forResult(token);
    }

    /** The token handed to FirebaseMessagingService.onNewToken is from then on this installation's. */
    synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        // Any string, null included, is stored here; the real subscribeToTopic rejects invalid
        // topic names.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed to so far. */
    public synchronized Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(topics);
    }
}
