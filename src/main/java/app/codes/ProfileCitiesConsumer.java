/*
 * Handles the replies of the profile screen's requests for ProfileCitiesViewModel, and kind picks
 * the branch. The branches cover the loaded profile, a resolved error, the coupon from a profile
 * update, and a post code lookup merged into the current profile. Each branch casts its argument
 * to the reply type it expects, so an instance must be subscribed to the matching request or the
 * cast throws ClassCastException. Every result is posted, so the consumer may run off the main
 * thread.
 */
package app.codes;

import analytics.ApiHelper;
import app.model2.WrapError;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import app.model.CouponSummary;
import app.model.Error;
import app.model.ProfileIncentiveSummary;
import app.model.UserProfile;
import app.api.AddressSearchResponse;
import app.api.ProfileResponse;
import app.api.ProfileUpdateResponse;

public final class ProfileCitiesConsumer implements Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final ProfileCitiesViewModel owner;

    public ProfileCitiesConsumer(ProfileCitiesViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        ProfileIncentiveSummary copy;
        // Kind 0 posts the profile, kind 1 posts errors with code 1, kind 2 posts the location
        // summary, and any other kind applies a profile update.
        switch (this.kind) {
            case 0:
                ProfileCitiesViewModel profileCitiesViewModel = this.owner;
                // For kind 0 the argument must be a ProfileResponse.
                ProfileResponse userProfileResponse = (ProfileResponse) obj;
                UserProfile userProfile = userProfileResponse.getUserProfile();
                // A response without a profile leaves the current profile untouched.
                if (userProfile != null) {
                    profileCitiesViewModel.profile.postValue(userProfile);
                    return;
                }
                return;
            case 1:
                ErrorLoadingViewModel viewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                // The same resolve, wrap and post path that ProfileCitiesAction uses for its error
                // kinds.
                Error err = ApiHelper.resolveError(throwable);
                WrapError wrapError = new WrapError(err, 1);
                viewModel.error.postValue(wrapError);
                return;
            case 2:
                ProfileCitiesViewModel profileCitiesViewModel2 = this.owner;
                ProfileUpdateResponse profileUpdateResponse = (ProfileUpdateResponse) obj;
                CouponSummary couponSummary = profileUpdateResponse.getCouponSummary();
                if (couponSummary != null) {
                    // Copies the coupon fields into a summary with its flag false. Without a
                    // coupon summary, null is posted and location is cleared.
                    copy = new ProfileIncentiveSummary(couponSummary.getCouponId(), couponSummary.getCouponName(), couponSummary.getCouponDiscount(), couponSummary.getImageUrl(), false);
                } else {
                    copy = null;
                }
                // location is posted in both cases, so a later update without a coupon replaces an
                // earlier summary with null.
                profileCitiesViewModel2.location.postValue(copy);
                return;
            default:
                ProfileCitiesViewModel profileCitiesViewModel3 = this.owner;
                // For the default kind the argument must be an AddressSearchResponse.
                AddressSearchResponse addressSearchResponse = (AddressSearchResponse) obj;
                // getValue does not see a postValue that is still pending, so the update starts
                // from the last applied profile. With no profile loaded, null is posted.
                // loadedEvent fires either way.
                UserProfile value = profileCitiesViewModel3.profile.getValue();
                // UserProfile.copy receives the current profile and the reply's region and city.
                // Example: with a profile loaded and a reply of region A and city B, a profile
                // built from both is posted; with no profile loaded, the same reply posts null.
                UserProfile updatedProfile = value != null
                        ? UserProfile.copy(value, null, null, null, null, addressSearchResponse.getRegion(), addressSearchResponse.getCity(), 15)
                        : null;
                profileCitiesViewModel3.profile.postValue(updatedProfile);
                profileCitiesViewModel3.loadedEvent.postValue(Unit.INSTANCE);
                return;
        }
    }
}
