/*
 * Hands out the profile request already wrapped in ApiHelper's schedulers.
 */
package profile;

import analytics.ApiHelper;
import app.api.ProfileResponse;
import io.reactivex.Observable;

/**
 * GET profile for the profile screens; the number only tells the instances apart.
 */
public final class ProfileRepository {
    public final int kind;

    public ProfileRepository(int kind) {
        this.kind = kind;
    }

    public final Observable<ProfileResponse> fetchProfile() {
        // The service is looked up on every call, and kind plays no part in the request.
        return ApiHelper.applySchedulers(ApiHelper.getService().profile());
    }
}
