package com.salesforce.marketingcloud.sfmcsdk.components.identity;

/**
 * Stand-in for Identity of the Salesforce Marketing Cloud SDK: keeps the contact key (profile id)
 * the app sets, which the real SDK sends to Marketing Cloud.
 */
public final class Identity {

    private String profileId;

    public synchronized void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public synchronized String getProfileId() {
        return profileId;
    }
}
