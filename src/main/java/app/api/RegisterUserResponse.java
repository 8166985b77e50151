/*
 * Gson fills the registration reply. The boxed Long and Boolean stay null when their keys are
 * missing, so unboxing a getter result without a check throws NullPointerException.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST users: the user id, its token and whether the user was created by this call.
 */
public final class RegisterUserResponse {
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("user_token")
    private String userToken;
    @SerializedName("initial")
    private Boolean initial;

    public Long getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public Boolean getInitial() {
        return initial;
    }
}
