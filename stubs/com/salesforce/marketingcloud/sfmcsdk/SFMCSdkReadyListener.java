package com.salesforce.marketingcloud.sfmcsdk;

/** Stand-in for the Marketing Cloud SDK's SFMCSdkReadyListener: told when the SDK is ready. */
public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}
