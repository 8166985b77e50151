package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by Maven
 * Central): keeps the recorded non-fatal exceptions and the user id in memory and writes them to
 * the log instead of sending crash reports.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        // Works without a FirebaseApp; the real getInstance throws when no default FirebaseApp is
        // initialized.
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "Non-fatal exception recorded for user " + userId, throwable);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    /** The exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }

    public synchronized String getUserId() {
        return userId;
    }
}
