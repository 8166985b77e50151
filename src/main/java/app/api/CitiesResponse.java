/*
 * Gson fills one list of city names, which ProfileCitiesAction posts unchanged to the view model's
 * cities, a null list included.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET cities: the city names of one prefecture.
 */
public final class CitiesResponse {
    @SerializedName("cities")
    private List<String> cities;

    public List<String> getCities() {
        return cities;
    }
}
