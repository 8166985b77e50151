/*
 * Gson fills one string, and the field stays null when the reply has no invite_code key.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET invite_code: the user's own code to hand to friends.
 */
public final class InviteCodeResponse {
    @SerializedName("invite_code")
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
