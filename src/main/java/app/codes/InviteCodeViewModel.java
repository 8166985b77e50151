/*
 * Keeps the invite code string in a LiveData that the screen observes, and saves it to and
 * restores it from the state Bundle under one key so it survives process death.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

public final class InviteCodeViewModel extends ErrorLoadingViewModel<InviteCodeViewModel.InviteCodeObserver> {
    // Filled from GET invite_code (MultiCallback accept 8).
    public final MutableLiveData<String> inviteCodeLive = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        // getString returns null for a missing key, so a first start sets null.
        this.inviteCodeLive.setValue(bundle.getString("invite_code_key"));
    }

    @Override
    public void saveData(Bundle bundle) {
        bundle.putString("invite_code_key", this.inviteCodeLive.getValue());
    }

    public interface InviteCodeObserver extends ErrorLoadingViewModel.BaseObserver {
        void onInviteCodeChanged(String inviteCode);
    }
}
