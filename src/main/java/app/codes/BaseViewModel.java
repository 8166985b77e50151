package app.codes;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModel<Observer> extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        // Disposes every subscription added through addDisposable. Anything added to the composite
        // after this is disposed at once.
        this.disposables.dispose();
    }

    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public abstract void restoreData(Bundle savedInstanceState);

    public abstract void saveData(Bundle outState);

    // Restores only when this view model's marker was written by saveState.
    public final void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(getClass().getSimpleName())) {
            restoreData(savedInstanceState);
        }
    }

    // Nothing is saved while the activity is only recreated for a configuration change.
    public final void saveState(Activity activity, Bundle bundle) {
        if (activity.isChangingConfigurations()) {
            return;
        }
        // The marker key is the simple class name, so two classes with the same simple name in one
        // bundle would restore each other's data.
        bundle.putByte(getClass().getSimpleName(), (byte) 1);
        saveData(bundle);
    }
}
