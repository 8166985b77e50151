/*
 * Consumer that covers three HomeViewModel callbacks by kind: 0 posts a resolved error, 1 posts at
 * most two nearby stores to stores, and any other kind posts Unit to refreshEvent. Every branch
 * uses postValue, so the callbacks may run off the main thread.
 */
package app.codes;

import analytics.ApiHelper;
import androidx.lifecycle.MutableLiveData;
import app.model2.WrapError;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.model.Error;
import app.model.NearbyStoreDetail;

import java.util.ArrayList;
import java.util.List;

public final class HomeDataConsumer implements Consumer<Object> {
    // Selects which callback this instance performs.
    public final int kind;
    public final HomeViewModel owner;

    public HomeDataConsumer(HomeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ErrorLoadingViewModel viewModel = this.owner;
                Throwable throwable = (Throwable) obj;
                Error err = ApiHelper.resolveError(throwable);
                WrapError wrapError = new WrapError(err, 1);
                viewModel.error.postValue(wrapError);
                return;
            case 1:
                HomeViewModel homeViewModel = this.owner;
                List list = (List) obj;
                MutableLiveData<List<NearbyStoreDetail>> mutableLiveData = homeViewModel.stores;
                // A null list is posted as null. The first two stores are copied into an ArrayList, which
                // saveData needs.
                List shownStores = list != null ? new ArrayList<>(CollectionsKt.take(list, 2)) : null;
                // Example: five stores post the first two, one store posts a one-element list, and
                // an empty list posts an empty ArrayList.
                mutableLiveData.postValue(shownStores);
                return;
            default:
                HomeViewModel homeViewModel2 = this.owner;
                // The argument is ignored; only the fact that this callback ran matters.
                homeViewModel2.refreshEvent.postValue(Unit.INSTANCE);
                return;
        }
    }
}
