/*
 * Holds the home screen state for a HomeView: a HomeState, a nearby stores list and a refresh
 * event. HomeConfigConsumer and HomeDataConsumer post into these fields; home and stores are saved
 * to the Bundle, but refreshEvent is not, so a pending refresh is lost on process death.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import app.model.HomeState;
import app.model.NearbyStoreDetail;
import repository.ApiRepository;

import java.util.ArrayList;
import java.util.List;

public final class HomeViewModel extends ErrorLoadingViewModel<HomeViewModel.HomeView> {
    public final ApiRepository repository = new ApiRepository(15);
    public final MutableLiveData<HomeState> home = new MutableLiveData<>();
    public final MutableLiveData<Unit> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<List<NearbyStoreDetail>> stores = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        this.home.setValue(bundle.getParcelable("home_state_key"));
        this.stores.setValue(bundle.getParcelableArrayList("stores_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("home_state_key", this.home.getValue());
        // The cast succeeds for null or for the ArrayList that HomeDataConsumer posts.
        bundle.putParcelableArrayList("stores_key", (ArrayList) this.stores.getValue());
    }

    public interface HomeView extends ErrorLoadingViewModel.BaseObserver {
        void onLoadingFinished();

        void showHome(HomeState homeState);

        void showStores(List<NearbyStoreDetail> list);
    }
}
