/*
 * Holds one UserProfile for a UserProfileView and saves it to the Bundle, so it survives process
 * death once saveState has run.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import app.model.UserProfile;
import profile.ProfileRepository;

public final class UserProfileViewModel extends ErrorLoadingViewModel<UserProfileViewModel.UserProfileView> {
    public final ProfileRepository repository = new ProfileRepository(7);
    public final MutableLiveData<UserProfile> profile = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        // This key string is the same one ProfileCitiesViewModel uses for its profile.
        this.profile.setValue(bundle.getParcelable("user_profile_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("user_profile_key", this.profile.getValue());
    }

    public interface UserProfileView extends ErrorLoadingViewModel.BaseObserver {
        void showProfile(UserProfile userProfile);
    }
}
