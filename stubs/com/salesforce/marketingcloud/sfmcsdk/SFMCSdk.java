package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

/**
 * Stand-in for SFMCSdk of the Salesforce Marketing Cloud SDK (served only by Salesforce's own
 * repository, not by Maven Central): one SDK instance, handed to each ready listener at once, with
 * the contact's identity and the push module.
 */
public final class SFMCSdk {

    /** Kotlin companion of the real class, for Java callers writing SFMCSdk.Companion.requestSdk. */
    public static final class Companion {
        private Companion() {
        }

        public void requestSdk(SFMCSdkReadyListener listener) {
            SFMCSdk.requestSdk(listener);
        }
    }

    public static final Companion Companion = new Companion();

    private static final SFMCSdk INSTANCE = new SFMCSdk();

    private final Identity identity = new Identity();

    private SFMCSdk() {
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Hands the push module (the Marketing Cloud SDK) to the listener. */
    public void mp(PushModuleReadyListener listener) {
        MarketingCloudSdk.requestSdk(listener::ready);
    }
}
