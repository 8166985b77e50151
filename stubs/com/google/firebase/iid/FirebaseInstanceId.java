package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for FirebaseInstanceId (firebase-iid, removed from Firebase; not served): the
 * installation's token, which is the one FirebaseMessaging hands out.
 */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Never null here; the real getToken returns null until a token is fetched.
        return FirebaseMessaging.getInstance().getToken().getResult();
    }
}
