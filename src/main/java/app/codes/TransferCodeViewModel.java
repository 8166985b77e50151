/*
 * Keeps the transfer code state and the inquiry code in two LiveData values, each saved and
 * restored under its own key, so the two survive process death independently.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import app.model.TransferCodeState;

public final class TransferCodeViewModel extends ErrorLoadingViewModel<TransferCodeViewModel.TransferCodeObserver> {
    // Filled from GET transfer_code and GET inquiry_code; the view resets each to null once used.
    public final MutableLiveData<TransferCodeState> transferCodeLive = new MutableLiveData<>();
    public final MutableLiveData<String> inquiryCodeLive = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        // Both values are set on restore, so a key that was never saved restores null.
        this.transferCodeLive.setValue(bundle.getParcelable("transfer_code_key"));
        this.inquiryCodeLive.setValue(bundle.getString("inquiry_code_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        // A null value is stored as null under its key and comes back as null.
        bundle.putParcelable("transfer_code_key", this.transferCodeLive.getValue());
        bundle.putString("inquiry_code_key", this.inquiryCodeLive.getValue());
    }

    public interface TransferCodeObserver extends ErrorLoadingViewModel.BaseObserver {
        void onTransferCodeResult(TransferCodeState state);

        void onInquiryCode(String code);
    }
}
