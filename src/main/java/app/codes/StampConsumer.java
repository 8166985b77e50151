/*
 * Consumer for StampViewModel callbacks: kind 0 posts a GetStampsResponse to stamp and replaces
 * any earlier value, and any other kind resolves a Throwable to an Error, wraps it with tag 1 and
 * posts it to the owner's error LiveData.
 */
package app.codes;

import analytics.ApiHelper;
import app.model2.WrapError;
import io.reactivex.functions.Consumer;
import app.model.Error;
import app.model.GetStampsResponse;

public final class StampConsumer implements Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final StampViewModel owner;

    public StampConsumer(StampViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                StampViewModel stampViewModel = this.owner;
                GetStampsResponse getStampsResponse = (GetStampsResponse) obj;
                stampViewModel.stamp.postValue(getStampsResponse);
                return;
            default:
                // The owner is typed as ErrorLoadingViewModel only to reach the error field it
                // inherits.
                ErrorLoadingViewModel stampViewModel2 = this.owner;
                Throwable throwable = (Throwable) obj;
                Error err = ApiHelper.resolveError(throwable);
                WrapError wrapError = new WrapError(err, 1);
                stampViewModel2.error.postValue(wrapError);
                return;
        }
    }
}
