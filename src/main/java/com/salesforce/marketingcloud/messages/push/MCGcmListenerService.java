package com.salesforce.marketingcloud.messages.push;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.MCService;

/**
 * <p>This service extends {@link GcmListenerService}</p>  This service is used
 * to receive inbound data messages from Google Cloud Messaging and hand them to {@link MCService}.
 */
final public class MCGcmListenerService extends GcmListenerService {
    private static final String logTag = Logger.tag(MCGcmListenerService.class);

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender
     * @param data Data bundle containing message data as key/value pairs
     */
    @Override
    public final void onMessageReceived(String from, Bundle data) {
        Logger.debug(logTag, "onMessageReceived - %s", from);
        // The bundle goes to MCService unchanged. No check on the sender ID is made here, so
        // messages from every sender are forwarded.
        startService(MCService.createMessageIntent(this, data));
    }
}
