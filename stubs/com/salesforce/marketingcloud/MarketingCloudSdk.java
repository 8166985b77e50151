package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

/**
 * Stand-in for MarketingCloudSdk of the Salesforce Marketing Cloud SDK (not served by Maven
 * Central): the push module, handed to each ready listener at once.
 */
public final class MarketingCloudSdk implements PushModuleInterface {

    /** Told when the SDK is ready. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final PushMessageManager pushMessageManager = new PushMessageManager();

    private MarketingCloudSdk() {
    }

    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(INSTANCE);
    }

    @Override
    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
