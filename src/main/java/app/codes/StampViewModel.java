/*
 * Holds the stamp response and a completion event for a StampView. StampConsumer fills stamp, and
 * StampDeductConsumer lowers its count and fires stampDone; only stamp is saved to the Bundle, so
 * stampDone is gone after process death.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import app.model.GetStampsResponse;
import repository.ApiRepository;

public final class StampViewModel extends ErrorLoadingViewModel<StampViewModel.StampView> {
    public final ApiRepository repository = new ApiRepository(20);
    public final MutableLiveData<GetStampsResponse> stamp = new MutableLiveData<>();
    public final MutableLiveData<Unit> stampDone = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        this.stamp.setValue(bundle.getParcelable("stamp_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("stamp_key", this.stamp.getValue());
    }

    public interface StampView extends ErrorLoadingViewModel.BaseObserver {
        void showDone();

        void showStamp(GetStampsResponse getStampsResponse);
    }
}
