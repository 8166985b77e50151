/*
 * Gson fills region and city from the post code lookup reply, and ProfileCitiesConsumer copies
 * both into the current user profile.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET search/address: the prefecture and city of a post code.
 */
public final class AddressSearchResponse {
    @SerializedName("address_state_province_region")
    private String region;
    @SerializedName("address_city")
    private String city;

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }
}
