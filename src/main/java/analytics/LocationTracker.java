package analytics;

import android.app.Activity;
import android.location.Location;

import androidx.lifecycle.q_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import sdk.profile.s_2;
import sdk.profile.t_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import v4.l;

import w3.o_2;

public final class LocationTracker {

    public interface LocationCallback {
        void onLocationChanged(double latitude, double longitude);
        void onLocationAvailabilityChanged(boolean isLocationAvailable);
    }

    public final Activity activity;
    public final v4.a_2 fusedClient;
    public final v4.f_2 locationCallback;
    public final LocationCallback callback;

    public LocationTracker(Activity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.fusedClient = new v4.a_2(activity);

        this.locationCallback = new v4.f_2() {
            @Override
            public void a(LocationResult locationResult) {
                // Updates are stopped before the callback runs, so each requestLocation delivers
                // at most one fix.
                Location loc = locationResult.getLastLocation();
                stopUpdates();
                callback.onLocationChanged(loc.getLatitude(), loc.getLongitude());
            }
        };
    }

    public final void requestLocation(androidx.activity.result.c<androidx.activity.result.e_2> activityLauncher) {
        // balanced power accuracy, 60 s interval, 5 s fastest interval
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.l = true;
        locationRequest.L0(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.M0(1000 * 60);
        locationRequest.e = 1000 * 60;
        // The derived value is 1000 * 60 / 6 = 10000 ms, used only while g is false. g is set
        // below, so f ends at 5000.
        if (!locationRequest.g)
            locationRequest.f = 1000 * 60 / 6;
        locationRequest.M0(5000);
        locationRequest.g = true;
        locationRequest.f = 5000;

        // check the location settings before requesting updates
        l client = new l(activity);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);
        v4.h_2 settingsRequest = new v4.h_2(requests, false, false, null);
        o_2.a_2 callBuilder = new o_2.a_2<>();
        callBuilder.a = new q_2(settingsRequest, 11);
        callBuilder.d = 2426;
        e5.i_2 availability = client.b(0, callBuilder.a());

        Executor executor = e5.k_2.a;
        // A settings check that succeeds continues in t_2 with this request. A failure goes to s_2
        // with activityLauncher, so the caller must pass a launcher.
        availability.g(executor, new t_2(this, locationRequest, 12));
        availability.e(executor, new s_2(activityLauncher, this, 8));
    }

    public final void stopUpdates() {
        // Also called from the result callback, which ends updates after the first location.
        fusedClient.c(locationCallback);
    }
}
