/*
 * Holds a user's profile, the city choices, a location summary and two one-shot events for a
 * ProfileView. Only profile and cities go into the Bundle; location, loadedEvent and errorEvent
 * start empty again after process death. ObserverAdapter and UserObserverAdapter pass these values
 * on to the view.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import app.model.ProfileIncentiveSummary;
import app.model.UserProfile;
import profile.ProfileRepository;

import java.util.ArrayList;
import java.util.List;

public final class ProfileCitiesViewModel extends ErrorLoadingViewModel<ProfileCitiesViewModel.ProfileView> {
    public final ProfileRepository repository = new ProfileRepository(5);
    public final MutableLiveData<UserProfile> profile = new MutableLiveData<>();
    public final MutableLiveData<List<String>> cities = new MutableLiveData<>();
    public final MutableLiveData<ProfileIncentiveSummary> location = new MutableLiveData<>();
    public final MutableLiveData<Unit> loadedEvent = new MutableLiveData<>();
    public final MutableLiveData<Unit> errorEvent = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        this.profile.setValue(bundle.getParcelable("user_profile_key"));
        this.cities.setValue(bundle.getStringArrayList("cities_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("user_profile_key", this.profile.getValue());
        // cities must hold an ArrayList or null for this cast to succeed.
        bundle.putStringArrayList("cities_key", (ArrayList) this.cities.getValue());
    }

    /**
     * postValue queues the change for the main thread, so a getProfile call right after may still
     * return the previous profile.
     */
    public final void setProfile(UserProfile userProfile) {
        this.profile.postValue(userProfile);
    }

    public final UserProfile getProfile() {
        return this.profile.getValue();
    }

    public interface ProfileView extends ErrorLoadingViewModel.BaseObserver {
        void onCitiesLoaded();

        void onProfileSaved();

        void showCities(List<String> list);

        void showLocation(ProfileIncentiveSummary profileIncentiveSummary);

        void showProfile(UserProfile userProfile);
    }
}
