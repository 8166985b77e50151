/*
 * Keeps the present code reply of the invite code screen in a LiveData and carries it across
 * process death, saving it to and restoring it from the state Bundle under one key.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import app.model.PostApplyPresentCode;

public final class InviteCodeInputViewModel extends ErrorLoadingViewModel<InviteCodeInputViewModel.InviteCodeInputObserver> {
    public final MutableLiveData<PostApplyPresentCode> inviteCode = new MutableLiveData<>();

    // The reply of POST present_code/apply.
    public final void onCodeApplied(PostApplyPresentCode presentCode) {
        // setValue must run on the main thread and notifies active observers at once.
        this.inviteCode.setValue(presentCode);
    }

    @Override
    public void restoreData(Bundle bundle) {
        // A Bundle without the key yields null, and null is then set as the value.
        this.inviteCode.setValue(bundle.getParcelable("invite_code_state_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putParcelable("invite_code_state_key", this.inviteCode.getValue());
    }

    public interface InviteCodeInputObserver extends ErrorLoadingViewModel.BaseObserver {
        void onInviteCodeInput(PostApplyPresentCode presentCode);
    }
}
