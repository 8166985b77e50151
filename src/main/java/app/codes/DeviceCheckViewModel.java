/*
 * Holds a device check result and an error for a DeviceCheckView, and saves only the check flag
 * across process death.
 */
package app.codes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import device.DeviceCheckRepository;
import app.model2.WrapError;

public final class DeviceCheckViewModel extends UnreadViewModel<DeviceCheckViewModel.DeviceCheckView> {
    public final DeviceCheckRepository checker = new DeviceCheckRepository();
    public final MutableLiveData<Boolean> deviceCheck = new MutableLiveData<>();
    public final MutableLiveData<WrapError> errorMessage = new MutableLiveData<>();

    @Override
    public void restoreData(Bundle bundle) {
        // getBoolean returns false when the key is absent.
        this.deviceCheck.setValue(Boolean.valueOf(bundle.getBoolean("device_check_state_key")));
    }

    @Override
    public void saveData(Bundle bundle) {
        Boolean value = this.deviceCheck.getValue();
        // A flag that was never set is saved as false, so after a restore deviceCheck holds FALSE,
        // not null: null becomes false and true stays true.
        if (value == null) {
            value = Boolean.FALSE;
        }
        bundle.putBoolean("device_check_state_key", value.booleanValue());
    }

    public interface DeviceCheckView extends UnreadViewModel.UnreadObserver {
        void showDeviceCheck(boolean checked);

        void showError(WrapError wrapError);
    }
}
