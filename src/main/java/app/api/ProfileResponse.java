/*
 * Gson wraps one UserProfile, and ProfileCitiesConsumer kind 0 posts it only when it is not null.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import app.model.UserProfile;

/**
 * Reply of GET profile; the profile is null until the user has saved one.
 */
public final class ProfileResponse {
    @SerializedName("user_profile")
    private UserProfile userProfile;

    public UserProfile getUserProfile() {
        return userProfile;
    }
}
