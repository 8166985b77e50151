/*
 * Keeps the pass code input result in a LiveData and carries it across process death through the
 * state Bundle under pass_code_state_key. stateHolder is created once with each view model.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import app.model.InputPassCodeState;
import repository.ApiRepository;

public final class PassCodeInputViewModel extends ErrorLoadingViewModel<PassCodeInputViewModel.PassCodeInputObserver> {
    public final ApiRepository stateHolder = new ApiRepository(6);
    // Set from the PUT transfer/passcode reply with changePassCode true (MultiCallback accept 3).
    public final MutableLiveData<InputPassCodeState> passCodeState = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        // A missing key restores null, and null is then set as the value.
        this.passCodeState.setValue(bundle.getParcelable("pass_code_state_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("pass_code_state_key", this.passCodeState.getValue());
    }

    public interface PassCodeInputObserver extends ErrorLoadingViewModel.BaseObserver {
        void onPassCodeInput(InputPassCodeState state);
    }
}
