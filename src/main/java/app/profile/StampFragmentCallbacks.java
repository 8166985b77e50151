package app.profile;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.ApiHelper;
import app.codes.HomeDataConsumer;
import app.codes.HomeViewModel;
import disposal.TaskHandle;
import sdk.profile.ErrorConsumers;
import tasks.ResultListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks of the home fragment for a received token and an activity result.
 */
public final class StampFragmentCallbacks
    implements ResultListener, ActivityResultCallback {
    /**
     * The home fragment.
     */
    public final HomeFragment fragment;

    /**
     * Constructs the fragment callbacks.
     *
     * @param fragment The fragment.
     */
    public StampFragmentCallbacks(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends the received notification token to the server.
     *
     * @param output The token.
     */
    @Override
    public void onResult(final Object output) {
        // The caller must deliver a String token; anything else fails the cast.
        final HomeFragment fragment = this.fragment;
        final String token = (String)output;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final HomeViewModel homeViewModel = fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(token, "it");
        // The token is posted to the server, and the subscription is kept with the home view
        // model's disposables.
        final TaskHandle disposable = ApiHelper.schedule(ApiHelper.getService().postNotificationToken(token))
            .subscribe(new HomeDataConsumer(homeViewModel, 2), ErrorConsumers.TOKEN_ERROR);
        homeViewModel.addDisposable(disposable);
    }

    /**
     * Called when an activity you launched exits.
     *
     * @param output The activity result.
     */
    @Override
    public void onActivityResult(final Object output) {
        final HomeFragment fragment = this.fragment;
        final ActivityResult result = (ActivityResult)output;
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
