/*
 * Keeps one coupon summary in LiveData and saves it to the Bundle under a single key; the
 * repository field is created with the view model but no code here uses it.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import app.model.CouponSummary;
import repository.ApiRepository;

public final class CouponSummaryViewModel extends ErrorLoadingViewModel<CouponSummaryViewModel.CouponSummaryView> {
    public final ApiRepository repository = new ApiRepository(19);
    public final MutableLiveData<CouponSummary> summary = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        // setValue, not postValue, so observers see the summary at once; a summary saved as null
        // restores as null.
        this.summary.setValue(bundle.getParcelable("coupon_summary_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("coupon_summary_key", this.summary.getValue());
    }

    public interface CouponSummaryView extends ErrorLoadingViewModel.BaseObserver {
        void showSummary(CouponSummary couponSummary);
    }
}
