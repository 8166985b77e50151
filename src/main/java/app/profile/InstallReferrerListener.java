package app.profile;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsTracker;
import app.callbacks.BundleBuilder;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

/**
 * A listener that logs the install referrer once the referrer connection is set up.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    /**
     * Referrer Client
     */
    public final InstallReferrerClient referrerClient;

    /**
     * Constructs the listener.
     *
     * @param referrerClient The referrer client.
     */
    public InstallReferrerListener(final InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    /**
     * Callback when the setup is finished.
     *
     * @param responseCode The response code.
     */
    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        // Only a successful setup is handled; every other response code is ignored.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established.
                try {
                    // Get the referrer details.
                    ReferrerDetails response = this.referrerClient.getInstallReferrer();
                    String referrer = response.getInstallReferrer();
                    // A null referrer string throws a NullPointerException here rather than
                    // logging an empty event.
                    Intrinsics.checkNotNullExpressionValue(referrer, "referrer");

                    // Send the referrer to the tracker.
                    FirebaseAnalytics analytics = AnalyticsTracker.firebaseAnalytics;
                    // The tracker must be initialized before this callback runs, or this throws.
                    if (analytics == null) {
                        throw new UninitializedPropertyAccessException("firebaseAnalytics");
                    }
                    analytics.logEvent("referrer", BundleBuilder.build("referrer", referrer));
                } catch (final RemoteException ignored) {
                }
                break;
        }
        // End the connection, whatever the response code.
        this.referrerClient.endConnection();
    }

    /**
     * Callback when the disconnection is finished.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
