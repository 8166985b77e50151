/*
 * Bridges LiveData changes to a ProfileView by kind: 0 shows a non-null UserProfile, 1 shows a
 * location summary even when it is null, and any other kind calls onCitiesLoaded for a non-null
 * Unit. Together with ObserverAdapter it reaches all five ProfileView methods.
 */
package app.codes;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import app.model.ProfileIncentiveSummary;
import app.model.UserProfile;

public final class UserObserverAdapter implements Observer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final ProfileCitiesViewModel.ProfileView observer;

    public UserObserverAdapter(ProfileCitiesViewModel.ProfileView observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileCitiesViewModel.ProfileView profileView = this.observer;
                UserProfile userProfile = (UserProfile) obj;
                if (userProfile != null) {
                    profileView.showProfile(userProfile);
                    break;
                }
                break;
            case 1:
                ProfileCitiesViewModel.ProfileView profileView2 = this.observer;
                ProfileIncentiveSummary profileIncentiveSummary = (ProfileIncentiveSummary) obj;
                // Unlike the other kinds, null passes through here. ProfileCitiesConsumer posts null to
                // location when a response has no coupon summary.
                profileView2.showLocation(profileIncentiveSummary);
                break;
            default:
                ProfileCitiesViewModel.ProfileView profileView3 = this.observer;
                // A null Unit is skipped, so no load callback fires for an event LiveData that was
                // never posted.
                Unit unit = (Unit) obj;
                if (unit != null) {
                    profileView3.onCitiesLoaded();
                    break;
                }
                break;
        }
    }
}
