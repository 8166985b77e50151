/*
 * Reacts to a change in the gender radio group by replacing the view model's profile with a copy
 * that holds the chosen gender. The gender is stored as a string resource value, not as a view id.
 * Nothing changes when no profile is loaded.
 */
package app.profile;

import android.widget.RadioGroup;

import app.codes.ProfileCitiesViewModel;
import app.model.UserProfile;

import com.toridoll.renviza.android.R;

public final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProfileFragment fragment;

    public GenderChangeListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        UserProfile profile = fragment.getViewModel().getProfile();
        if (profile != null) {
            ProfileCitiesViewModel viewModel;
            String gender;
            if (checkedId != R.id.female) {
                if (checkedId != R.id.male) {
                    // Any other id leaves the profile as it is, including -1, which RadioGroup
                    // passes when the selection is cleared.
                    return;
                }
                viewModel = fragment.getViewModel();
                gender = fragment.getString(R.string.common_male_value);
            } else {
                viewModel = fragment.getViewModel();
                gender = fragment.getString(R.string.common_female_value);
            }
            // Mask 62 keeps every field except the gender
            viewModel.setProfile(UserProfile.copy(profile, gender, null, null, null, null, null, 62));
        }
    }
}
