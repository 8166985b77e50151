/*
 * Delivers two asynchronous results to one HomeFragment. A token from a Play services task is
 * posted to the server through the fragment's HomeViewModel, which owns the resulting
 * subscription. The result of a launched activity either re-checks the location settings or marks
 * location as unavailable. The instance holds nothing but the fragment, so the same object can be
 * registered for both callbacks.
 */
package app.profile;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.ApiHelper;
import app.codes.HomeDataConsumer;
import app.codes.HomeViewModel;
import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.disposables.Disposable;
import sdk.profile.SuccessConsumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of the home fragment for a received token and an activity result.
 */
public final class HomeFragmentCallbacks
    implements OnSuccessListener<String>, ActivityResultCallback<ActivityResult> {
    /**
     * The home fragment.
     */
    public final HomeFragment fragment;

    /**
     * Constructs the fragment callbacks.
     *
     * @param fragment The fragment.
     */
    public HomeFragmentCallbacks(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends the received notification token to the server.
     *
     * @param token The token.
     */
    @Override
    public void onSuccess(final String token) {
        final HomeFragment fragment = this.fragment;
        // These Kotlin runtime checks throw NullPointerException if the fragment or the token is
        // null, before any request is built.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final HomeViewModel homeViewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(token, "it");
        // The token is posted to the server, and the subscription is kept with the home view
        // model's disposables.
        final Disposable disposable = ApiHelper.applySchedulers(ApiHelper.getService().postNotificationToken(token))
            .subscribe(new HomeDataConsumer(homeViewModel, 2), SuccessConsumer.INSTANCE);
        // Registering the subscription with the view model ties the request's lifetime to the view
        // model rather than to this callback object.
        homeViewModel.addDisposable(disposable);
    }

    /**
     * Called when an activity you launched exits.
     *
     * @param result The activity result.
     */
    @Override
    public void onActivityResult(final ActivityResult result) {
        final HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any result other than RESULT_OK, including a cancel, is treated as location being
        // unavailable. Only OK re-checks the location settings.
        if (result.getResultCode() != Activity.RESULT_OK) {
            fragment.onLocationAvailabilityChanged(false);
        } else {
            fragment.checkLocationSettings();
        }
    }
}
