/*
 * Gson fills one flag. A reply without the registered key leaves the primitive at false, so an
 * absent key reads as not registered.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST device/check: whether a user is already registered for the device id.
 */
public final class DeviceCheckResponse {
    @SerializedName("registered")
    private boolean registered;

    public boolean getRegistered() {
        return registered;
    }
}
