/*
 * Adds a reload event and one request flow, registerUnread, to the error and loading channels. The
 * flow subscribes to the caller's source first, and runs the unread stamp check on ApiHelper's
 * schedulers only after that source completes. The combined subscription is handed to
 * addDisposable, and reloadEvent is observed through bind like the other channels.
 */
package app.codes;

import android.os.Bundle;

import analytics.ApiHelper;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.callbacks.MultiCallback;
import app.model.UserState;
import io.reactivex.Observable;
import kotlin.Unit;
import sdk.profile.SuccessConsumer;

/**
 * View model of the screens that register a user: after the registration source, the unread
 * stamps are checked and reloadEvent tells the view (onUnreadChecked).
 */
public abstract class UnreadViewModel<T> extends ErrorLoadingViewModel<T> {
    // Set by ErrorConsumer from the registration reply, or by a transfer; not observed.
    public UserState userState;
    public final MutableLiveData<Unit> reloadEvent = new MutableLiveData<>();

    @Override
    public void bind(LifecycleOwner owner, T observer) {
        super.bind(owner, observer);
        // super.bind runs first, so error and loading are observed before the reload event.
        this.reloadEvent.observe(owner, new MultiCallback(observer, 28));
    }

    /**
     * Runs source, then GET stamps/check_unread (stored as "unread_stamp"). Errors go to error;
     * reloadEvent fires only when both complete.
     */
    public final void registerUnread(Observable<?> source, boolean showLoading) {
        // Loading is set before anything is subscribed, and the doFinally callback runs on
        // completion, error or disposal alike.
        setLoading(showLoading);
        Observable<?> unread = ApiHelper.applySchedulers(ApiHelper.getService().checkUnreadStamps()).doOnNext(new MultiCallback(this, 17));
        // Observable.concat subscribes to the stamp check only after source completes, so when
        // source fails the check never runs and the failure goes to ErrorConsumer.
        addDisposable(Observable.concat(source, unread).doFinally(new MultiCallback(this, 29))
                .subscribe(SuccessConsumer.INSTANCE, new ErrorConsumer(this, 0), new MultiCallback(this, 23)));
    }

    // Nothing of its own is kept across process death.
    @Override
    public void restoreData(Bundle bundle) {
    }

    /**
     * userState is not written here, so after process death it stays null until a registration or
     * transfer sets it again.
     */
    @Override
    public void saveData(Bundle bundle) {
    }

    public interface UnreadObserver extends ErrorLoadingViewModel.BaseObserver {
        void onUnreadChecked();
    }
}
