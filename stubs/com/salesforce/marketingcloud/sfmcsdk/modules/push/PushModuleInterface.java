package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

/** Stand-in for the Marketing Cloud SDK's PushModuleInterface: the push module's message manager. */
public interface PushModuleInterface {
    PushMessageManager getPushMessageManager();
}
