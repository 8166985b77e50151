/*
 * Gives every screen's view model two LiveData channels, one for a wrapped API error and one for
 * the loading flag, along with the calls that feed them. A view calls bind with its lifecycle
 * owner, and both channels then reach it. Request code calls setLoading and handleError, which use
 * postValue and so may run on any thread. clearError uses setValue and therefore belongs on the
 * main thread.
 */
package app.codes;

import analytics.ApiHelper;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.callbacks.MultiCallback;
import app.model2.WrapError;

/**
 * Adds the error and loading state every screen shows: a view binds itself and receives both
 * through BaseObserver.
 */
public abstract class ErrorLoadingViewModel<T> extends BaseViewModel<T> {
    public final MutableLiveData<WrapError> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    // The observer must be a BaseObserver; null values are not delivered.
    public void bind(LifecycleOwner owner, T observer) {
        this.error.observe(owner, new MultiCallback(observer, 1));
        this.loading.observe(owner, new MultiCallback(observer, 29));
    }

    public final void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    // Called once the view has shown the error, so a re-bound view does not show it again.
    public final void clearError() {
        this.error.setValue(null);
    }

    public final void handleError(Throwable throwable) {
        // The Throwable is resolved by ApiHelper.resolveError and wrapped before it is posted.
        this.error.postValue(new WrapError(ApiHelper.resolveError(throwable), 1));
    }

    public interface BaseObserver {
        void onError(WrapError error);

        void onLoading(boolean loading);
    }
}
