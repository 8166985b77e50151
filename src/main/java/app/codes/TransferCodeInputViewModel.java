/*
 * Handles the result of applying a transfer code. onTransferred records the user taken over and
 * publishes the state, and that state is kept across process death through the saved Bundle.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import app.model.InputTransferCodeState;
import app.model.UserState;

public final class TransferCodeInputViewModel extends UnreadViewModel<TransferCodeInputViewModel.TransferCodeInputObserver> {
    public final MutableLiveData<InputTransferCodeState> transferCodeState = new MutableLiveData<>();

    // The reply of POST try_transfer: the user taken over, also kept as userState for the view.
    public final void onTransferred(InputTransferCodeState state) {
        // userState is set before setValue, so an observer that setValue notifies at once already
        // sees the new user. The third UserState argument is null.
        this.userState = new UserState(state.userId, state.userToken, null);
        this.transferCodeState.setValue(state);
    }

    @Override
    public void restoreData(Bundle bundle) {
        // Only the published state comes back from the Bundle, so userState stays unset until
        // onTransferred runs again.
        this.transferCodeState.setValue(bundle.getParcelable("transfer_code_state_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("transfer_code_state_key", this.transferCodeState.getValue());
    }

    public interface TransferCodeInputObserver extends UnreadViewModel.UnreadObserver {
        void onTransferCodeInput(InputTransferCodeState state);
    }
}
