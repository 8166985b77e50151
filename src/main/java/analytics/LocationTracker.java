/*
 * Gets a single location fix for an Activity through the fused location provider. requestLocation
 * first checks the device's location settings for a balanced-power request; success starts
 * updates, and the first result stops them and reports latitude and longitude to the caller's
 * callback. A resolvable settings failure is handed to an activity-result launcher, and any other
 * failure reports the location as unavailable.
 */
package analytics;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class LocationTracker {

    /**
     * Caller-facing callback, separate from the Play Services LocationCallback of the same name
     * used internally.
     */
    public interface LocationCallback {
        void onLocationChanged(double latitude, double longitude);
        void onLocationAvailabilityChanged(boolean isLocationAvailable);
    }

    public final Activity activity;
    public final FusedLocationProviderClient fusedClient;
    /**
     * Single instance used both to request and to remove updates, so stopUpdates cancels exactly
     * the registration made by requestLocation.
     */
    public final com.google.android.gms.location.LocationCallback locationCallback;
    public final LocationCallback callback;

    public LocationTracker(Activity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.fusedClient = LocationServices.getFusedLocationProviderClient(activity);

        this.locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the most recent location in the batch is used.
                Location loc = locationResult.getLastLocation();
                // Updates stop before the caller is told, so each successful requestLocation
                // yields one report even with a 60 s interval.
                stopUpdates();
                callback.onLocationChanged(loc.getLatitude(), loc.getLongitude());
            }
        };
    }

    public final void requestLocation(ActivityResultLauncher<IntentSenderRequest> activityLauncher) {
        // balanced power accuracy, 60 s interval, 5 s fastest interval
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(1000 * 60)
                .setFastestInterval(5000);

        // check the location settings before requesting updates
        SettingsClient client = LocationServices.getSettingsClient(activity);
        // The settings builder takes a collection, so the one request is wrapped in a list.
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        Task<LocationSettingsResponse> availability = client.checkLocationSettings(settingsRequest);

        // Both listeners run on the main thread, so the launcher and the callback are invoked
        // there.
        Executor executor = TaskExecutors.MAIN_THREAD;
        // A settings check that succeeds requests updates with this request. A failure that can be
        // resolved goes to activityLauncher, so the caller must pass a launcher; any other failure
        // reports no location.
        availability.addOnSuccessListener(executor, response ->
                fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper()));
        availability.addOnFailureListener(executor, e -> {
            if (e instanceof ResolvableApiException) {
                // Launches the system dialog that lets the user change location settings; nothing
                // here requests updates again once it returns.
                activityLauncher.launch(new IntentSenderRequest.Builder(((ResolvableApiException) e).getResolution()).build());
            } else {
                callback.onLocationAvailabilityChanged(false);
            }
        });
    }

    /**
     * Removing updates for a callback with no active registration is accepted by the fused client.
     */
    public final void stopUpdates() {
        fusedClient.removeLocationUpdates(locationCallback);
    }
}
