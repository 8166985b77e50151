package com.salesforce.marketingcloud.sfmcsdk.modules.push;

/** Stand-in for the Marketing Cloud SDK's PushModuleReadyListener: told when push is ready. */
public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);
}
