/*
 * Holds a push message until the Marketing Cloud SDK reports that it is ready.
 */
package sdk;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

/**
 * Hands a Marketing Cloud push that arrived while the app is in the background to the Marketing
 * Cloud SDK's push manager once the SDK is ready; the SDK shows it.
 */
public final class SdkRequestCallback implements SFMCSdkReadyListener {
    /**
     * The message is kept from construction until ready is called, which can be later than the
     * push arrived.
     */
    private final RemoteMessage remoteMessage;

    public SdkRequestCallback(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    @Override
    public void ready(SFMCSdk sdk) {
        // mp gives the push module, whose manager receives the stored message once.
        sdk.mp(module -> module.getPushMessageManager().handleMessage(remoteMessage));
    }
}
