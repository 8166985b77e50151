/*
 * Loads the coupon list from the API service and exposes it through LiveData. loadCoupons flags
 * loading, subscribes with ApiHelper's schedulers and hands each result to ListForwarder, which
 * posts it to coupons. The list survives process death as an ArrayList in the Bundle.
 */
package app.codes;

import android.os.Bundle;

import analytics.ApiHelper;
import androidx.lifecycle.MutableLiveData;
import app.callbacks.MultiCallback;
import com.renviza.model.api.model.Coupon;
import io.reactivex.disposables.Disposable;
import repository.ApiRepository;

import java.util.ArrayList;
import java.util.List;

public final class CouponsViewModel extends ErrorLoadingViewModel<CouponsViewModel.CouponsView> {
    public final ApiRepository repository = new ApiRepository(14);
    public final MutableLiveData<List<Coupon>> coupons = new MutableLiveData<>();

    public final void loadCoupons() {
        setLoading(true);
        // doFinally runs its callback after success, after error and on disposal, so it fires
        // whichever way the request ends.
        Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().coupons())
                .doFinally(new MultiCallback(this, 22))
                .subscribe(new ListForwarder(this, 0), new MultiCallback(this, 9));
        // Registering the disposable lets onCleared cancel a request that is still running when
        // the view model is cleared.
        addDisposable(disposable);
    }

    @Override
    public void restoreData(Bundle bundle) {
        this.coupons.setValue(bundle.getParcelableArrayList("coupons_state_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelableArrayList("coupons_state_key", (ArrayList) this.coupons.getValue());
    }

    public interface CouponsView extends ErrorLoadingViewModel.BaseObserver {
        void showCoupons(List<? extends Coupon> list);
    }
}
