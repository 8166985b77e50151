/*
 * One class carries the city and profile request callbacks of ProfileCitiesViewModel, and kind
 * picks the callback. As a Consumer it posts an error event, a city list or a resolved error. As
 * an Action it turns loading off. Every path uses postValue, so these callbacks may run on
 * whichever thread RxJava calls them on, and one instance can act both as a Consumer and as the
 * final Action of the same request.
 */
package app.codes;

import analytics.ApiHelper;
import app.model2.WrapError;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import app.model.Error;
import app.api.CitiesResponse;

public final class ProfileCitiesAction implements Action, Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final ProfileCitiesViewModel owner;

    public ProfileCitiesAction(ProfileCitiesViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * As a Consumer, kind 0 posts errorEvent and ignores its argument, and kind 1 posts the city
     * list. Other kinds post a WrapError with code 1.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileCitiesViewModel profileCitiesViewModel = this.owner;
                // The argument is never read, so any value triggers the event. LiveData merges
                // several posts made before the main thread runs into one delivery.
                profileCitiesViewModel.errorEvent.postValue(Unit.INSTANCE);
                return;
            case 1:
                ProfileCitiesViewModel profileCitiesViewModel2 = this.owner;
                // For kind 1 the argument must be a CitiesResponse, or the cast throws.
                CitiesResponse citiesResponse = (CitiesResponse) obj;
                // getCities() is posted as it is, so a null list reaches cities unchanged.
                profileCitiesViewModel2.cities.postValue(citiesResponse.getCities());
                return;
            case 2:
                // Kind 2 and every other kind share one path, so the argument must be a Throwable
                // or the cast throws ClassCastException.
                ErrorLoadingViewModel viewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                // ApiHelper.resolveError turns the Throwable into the app's Error before it is
                // wrapped and posted.
                Error err = ApiHelper.resolveError(throwable);
                WrapError wrapError = new WrapError(err, 1);
                viewModel.error.postValue(wrapError);
                return;
            default:
                ErrorLoadingViewModel viewModel2 = this.owner;
                Throwable throwable2 = (Throwable) obj;
                Error err2 = ApiHelper.resolveError(throwable2);
                WrapError wrapError2 = new WrapError(err2, 1);
                viewModel2.error.postValue(wrapError2);
                return;
        }
    }

    @Override
    public void run() {
        // As an Action, every kind turns loading off, so any instance can end any request.
        switch (this.kind) {
            case 0:
                ErrorLoadingViewModel viewModel = this.owner;
                // setLoading uses postValue, so it may run off the main thread.
                viewModel.setLoading(false);
                return;
            case 1:
                ErrorLoadingViewModel viewModel2 = this.owner;
                viewModel2.setLoading(false);
                return;
            default:
                ErrorLoadingViewModel viewModel3 = this.owner;
                viewModel3.setLoading(false);
                return;
        }
    }
}
